/*
 * Serves a StudentVersionView with three requests against a StudentModel2: loading the student's
 * info, checking the app version for a given type, and logging out. Each method returns without
 * effect if the model or its Observable is null. Otherwise it subscribes through
 * ApiObserverKt.subscribeSafely and hands the HttpResult to the view found at delivery time,
 * skipping delivery when there is none. Unlike the two school presenters, every call here passes
 * false as the fourth argument to subscribeSafely.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.StudentModel2;
import app.mvp.contract2.StudentPresenter2;
import app.mvp.contract2.StudentVersionView;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;
import com.welrirel.mine.mvp.model.SettingModel;

import io.reactivex.Observable;

public final class SettingPresenter extends BasePresenter<StudentModel2, StudentVersionView> implements StudentPresenter2 {
    @Override
    public void loadStudentInfo() {

        StudentModel2 studentModel = getModel();
        if(studentModel==null) return;
        Observable<HttpResult<StudentInfo>> observable = studentModel.loadStudentInfo();
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<StudentInfo>, Unit>() {
            @Override
            public Unit invoke(HttpResult<StudentInfo> studentInfoHttpResult) {

                StudentVersionView iStudentVersionView = getView();
                // The view is read again when the result arrives, so a view released while the
                // request was running receives nothing.
                if(iStudentVersionView==null) return Unit.INSTANCE;

                iStudentVersionView.onStudentInfo(studentInfoHttpResult);
                return Unit.INSTANCE;
            }
        });

    }

    @Override
    public void checkAppVersion(int type) {

        StudentModel2 studentModel = getModel();
        if(studentModel==null) return;
        // The type value is forwarded to the model untouched; no range or value is checked here.
        Observable<HttpResult<AppVersion>> observable = studentModel.checkAppVersion(type);
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<AppVersion>, Unit>() {
            @Override
            public Unit invoke(HttpResult<AppVersion> appVersionHttpResult) {

                StudentVersionView iStudentVersionView = getView();
                if(iStudentVersionView==null) return Unit.INSTANCE;

                iStudentVersionView.onAppVersion(appVersionHttpResult);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void logout() {
        StudentModel2 studentModel = getModel();
        if(studentModel==null) return;
        // Logout has no local side effect in this presenter; its only outcome is the result passed
        // to onUpdateDone.
        Observable<HttpResult<Object>> observable = studentModel.logout();
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<Object>, Unit>() {
            @Override
            public Unit invoke(HttpResult<Object> objectHttpResult) {

                StudentVersionView iStudentVersionView = getView();
                if(iStudentVersionView==null) return Unit.INSTANCE;
                iStudentVersionView.onUpdateDone(objectHttpResult);

                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Builds a new SettingModel on each call.
     */
    @Override
    public StudentModel2 createModel() {
        return new SettingModel();
    }
}
