/*
 * Model contract with no methods beyond those of DisposableView.
 */
package app.mvp.contract;

import app.ui.base.DisposableView;

public interface ProfileModel extends DisposableView {
}
