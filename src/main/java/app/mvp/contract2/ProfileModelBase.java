/*
 * Declares no members and only inherits what DisposableView defines.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

public interface ProfileModelBase extends DisposableView {
}
