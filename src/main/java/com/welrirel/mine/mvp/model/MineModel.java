/*
 * The profile screen's two reads, neither taking an argument: exam statistics from getUserExamStat
 * and the student's info from getStudentInfo. Both Observables are returned unsubscribed for the
 * presenter to subscribe. Its Disposables are kept in the public CompositeDisposable that
 * clearDisposables empties.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.UserStatisticsModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UserQuestionStatistics;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class MineModel implements UserStatisticsModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<UserQuestionStatistics>> fetchUserStatistics() {
        return RetrofitClient.INSTANCE.getService().getUserExamStat();
    }

    @Override
    public Observable<HttpResult<StudentInfo>> fetchStudentInfo() {
        return RetrofitClient.INSTANCE.getService().getStudentInfo();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * clear() keeps the container usable for the next subscriptions.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
