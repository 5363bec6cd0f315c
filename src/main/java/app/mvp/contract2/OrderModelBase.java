/*
 * Declares no members and only inherits DisposableView's contract.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

public interface OrderModelBase extends DisposableView{

}
