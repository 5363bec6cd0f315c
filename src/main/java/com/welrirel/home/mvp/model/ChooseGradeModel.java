/*
 * Fetches the home selection dictionary, a list of GradeBean, from the service of
 * RetrofitClient.INSTANCE and returns it for the caller to subscribe to. It holds registered
 * subscriptions until clearDisposables drops them.
 */
package com.welrirel.home.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract.GradeModel;

import com.zalvedor.common.bean.GradeBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 选择年级M层: the periods with their grades.
 */
public class ChooseGradeModel implements GradeModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<GradeBean>>> loadGrades() {
        return RetrofitClient.INSTANCE.getService().getHomeSelectDictionary();
    }

    @Override
    public void clearDisposables() {
        // Unlike dispose(), clear() leaves the container usable, so a request made after clearing
        // can still be registered.
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
