/*
 * Declares no members; it is BasePresenter2 with Object as the type argument.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface MajorViewBase extends BasePresenter2<Object> {

}
