package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * Presenter whose view type is MajorSelectView.
 */
public interface MajorSelectPresenter extends BasePresenter2<MajorSelectView> {

    void loadMajorList();

    void selectMajor(String userId);
}
