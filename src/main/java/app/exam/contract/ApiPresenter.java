/*
 * Empty presenter contract: BasePresenter2 typed to Object, with no methods of its own.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface ApiPresenter extends BasePresenter2<Object> {
}
