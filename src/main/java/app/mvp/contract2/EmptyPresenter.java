/*
 * Presenter with no methods of its own that parameterizes BasePresenter2 with Object, so any
 * reference type fits the parameter.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface EmptyPresenter extends BasePresenter2<Object> {
    
}
