/*
 * Presenter contract with no methods of its own, typed on Object as its view.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface PlaceholderPresenter extends BasePresenter2<Object> {
}
