/*
 * Serves the major-choice screen with four calls on the shared service: the full major list, the
 * user's chosen majors, the newest occupation report, and submitting a choice. Each returns an
 * Observable left unsubscribed. One CompositeDisposable keeps the caller's subscriptions until
 * clearDisposables cancels them.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.MajorApi;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAllMajorByUserBean;
import com.zalvedor.common.bean.ExamReportNewestBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 意向专业选择M层
 */
public final class ProfessionalInteresTestModel implements MajorApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<MajorSelectGetAllMajorBean>>> getAllMajors() {
        return RetrofitClient.INSTANCE.getService().listAllMajors();
    }

    /** Submits the chosen majors' codes, comma-separated. */
    @Override
    public Observable<BaseBean> postMajorSelect(String majorId) {
        // The id string goes as is, with no JSON body wrapping, unlike the uploads of the other
        // interest models.
        return RetrofitClient.INSTANCE.getService().submitLikeMajor(majorId);
    }

    @Override
    public Observable<HttpResult<ExamAllMajorByUserBean>> getSelectedMajors() {
        return RetrofitClient.INSTANCE.getService().listSelectedMajors();
    }

    @Override
    public Observable<HttpResult<ExamReportNewestBean>> getNewestReport() {
        // Takes no arguments; the service decides which report counts as newest.
        return RetrofitClient.INSTANCE.getService().getNewestOccupationReport();
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
