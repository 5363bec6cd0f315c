/*
 * Empty contract extending BasePresenter2 with Object as its type argument.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface PresenterBase extends BasePresenter2<Object>{
}
