/*
 * Model contract with no methods of its own; it adds nothing beyond what DisposableView declares.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

public interface GenericModel extends DisposableView {
    
}
