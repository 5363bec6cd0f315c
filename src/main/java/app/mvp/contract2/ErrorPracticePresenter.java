/*
 * Extends BasePresenter2 with ErrorPracticeView and has one void method that takes a String.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface ErrorPracticePresenter extends BasePresenter2<ErrorPracticeView> {
    void fetchErrorPractice(String limambs);
}
