/*
 * Loads and saves a student's profile for the screen. It fetches student info and a school's stage
 * and level list, uploads an avatar as a multipart part, and saves edited fields. Each method gets
 * an Observable from the StudentModel, subscribes with ApiObserverKt.subscribeSafely, and hands
 * the HttpResult to one StudentView callback. A null model or null Observable means no request is
 * made. A view missing when a reply arrives means the reply is dropped.
 */
package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.StudentModel;
import app.mvp.contract2.StudentPresenter;
import app.mvp.contract2.StudentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UpLoadImageResult;
import com.welrirel.mine.mvp.model.PersonalInfoModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Keeps no fields, so all shared state lives in BasePresenter's model and view.
 */
public final class PersonalInfoPresenter extends BasePresenter<StudentModel,StudentView> implements StudentPresenter {

    /**
     * Takes no arguments, so there is no null check. It passes false to subscribeSafely.
     */
    @Override
    public void fetchStudentInfo() {
        StudentModel model = getModel();
        if (model != null) {
            Observable<HttpResult<StudentInfo>> observable = model.fetchStudentInfo();
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends StudentInfo>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends StudentInfo> httpResult) {
                        onResult((HttpResult<StudentInfo>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<StudentInfo> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        StudentView view = getView();
                        if (view != null) {
                            view.onStudentInfo(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * The multipart part is checked for null and handed to the model as is. This is one of the two
     * methods in this class that pass true to subscribeSafely.
     */
    @Override
    public void uploadAvatar(MultipartBody.Part file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        StudentModel model = getModel();
        if (model != null) {
            Observable<HttpResult<UpLoadImageResult>> observable = model.uploadAvatar(file);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<? extends UpLoadImageResult>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends UpLoadImageResult> httpResult) {
                        // An unchecked cast that only narrows the generic type so that
                        // onAvatarUploaded receives HttpResult<UpLoadImageResult>.
                        onResult((HttpResult<UpLoadImageResult>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<UpLoadImageResult> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        StudentView view = getView();
                        if (view != null) {
                            view.onAvatarUploaded(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * schoolId must be non-null, but an empty string is not rejected here and goes to the model.
     */
    @Override
    public void fetchStageAndLevel(String  schoolId) {
        Intrinsics.checkParameterIsNotNull(schoolId,"schoolId");
        StudentModel model = getModel();
        if (model != null) {
            Observable<HttpResult<List<StageAndLevelBean>>> observable = model.fetchStageAndLevel(schoolId);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends List<StageAndLevelBean>>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends List<StageAndLevelBean>> httpResult) {
                        // Narrows HttpResult<? extends List<StageAndLevelBean>> to
                        // HttpResult<List<StageAndLevelBean>>, with no check of the list elements
                        // at run time.
                        onResult((HttpResult<List<StageAndLevelBean>>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<List<StageAndLevelBean>> it) {

                        Intrinsics.checkParameterIsNotNull(it, "it");
                        StudentView view = getView();
                        // getView() is read when the reply arrives, not when the request was made,
                        // so a view that has detached gets nothing.
                        if (view != null) {
                            view.onStageLevels(it);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the map reference is checked, and its entries go to the model unchanged. Like
     * uploadAvatar, it passes true to subscribeSafely.
     */
    @Override
    public void saveStudentInfo(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        StudentModel model = getModel();
        if (model != null) {
            Observable<HttpResult<Object>> observable = model.saveStudentInfo(map);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends Object> httpResult) {
                        onResult(httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<? extends Object> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        StudentView view = getView();
                        if (view != null) {
                            // HttpResult<? extends Object> is cast to HttpResult<Object> without a
                            // run-time check, because onStudentSaved takes the exact type.
                            view.onStudentSaved((HttpResult<Object>) it);
                        }
                    }

                });
            }
        }
    }


    /**
     * Each call makes a new PersonalInfoModel, typed as StudentModel.
     */
    @Override
    public StudentModel createModel() {
        return new PersonalInfoModel();
    }
}
