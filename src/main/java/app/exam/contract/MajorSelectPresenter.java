package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * Presenter whose view type is MajorSelectView.
 */
public interface MajorSelectPresenter extends BasePresenter2<MajorSelectView> {

    void loadData();

    void submitMajorCodes(String majorCodes);

    /** The majors the user chose before, delivered to getAllMajorByUser. */
    void loadSelectedMajors();

    /** The newest career-interest report, delivered to report_newest. */
    void loadDetail();

    /** Records a click point (pointId, type) for the usage statistics. */
    void recordPoint(String pointId, int type);
}
