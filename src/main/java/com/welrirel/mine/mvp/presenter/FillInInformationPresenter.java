package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.StudentPresenterQuery;
import app.mvp.contract2.StudentQueryModel;
import app.mvp.contract2.StudentQueryView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;
import com.welrirel.mine.mvp.model.FillInInformationModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010%\n\u0002\u0010\u0000\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\u0012\u0010\bJ\u0011\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u000b\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\tH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ#\u0010\u0010\u001a\u00020\u00062\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u000e0\rH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0013"}, d2 = {"Lcom/welrirel/mine/mvp/presenter/FillInInformationPresenter;", "Lb/v/c/j/a/k0;", "Lcom/zalvedor/base/base/BasePresenter;", "Lcom/welrirel/mine/mvp/contract/FillInInformationContract$Model;", "createModel", "()Lcom/welrirel/mine/mvp/contract/FillInInformationContract$Model;", "", "getStudentInfo", "()V", "", "schoolId", "listStage", "(Ljava/lang/String;)V", "", "", "map", "updateStudentInfo", "(Ljava/util/Map;)V", "<init>", "module-mine_release"}, k = 1, mv = {1, 1, 15})
public final class FillInInformationPresenter extends BasePresenter<StudentQueryModel, StudentQueryView> implements StudentPresenterQuery {
    @Override
    public StudentQueryModel createModel() {
        return new FillInInformationModel();
    }

    @Override
    public void fetchStudentInfo() {
        StudentQueryModel model = getModel();
        if (model == null) {
            return;
        }
        Observable fetchStudentInfo = model.fetchStudentInfo();
        if (fetchStudentInfo == null) {
            return;
        }
        final class FetchStudentInfoCallback extends Lambda<Unit> implements Function1<HttpResult<StudentInfo>, Unit> {
            FetchStudentInfoCallback() {
                super(1);
            }

            public void handle(HttpResult<StudentInfo> studentInfoHttpResult) {
                Intrinsics.checkParameterIsNotNull(studentInfoHttpResult, "it");
                StudentQueryView view = FillInInformationPresenter.this.getView();
                if (view != null) {
                    view.onStudentInfo(studentInfoHttpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<StudentInfo> studentInfoHttpResult) {
                handle(studentInfoHttpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(fetchStudentInfo, getModel(), getView(), false, new FetchStudentInfoCallback());
    }

    @Override
    public void fetchStageAndLevel(String schoolId) {
        Intrinsics.checkParameterIsNotNull(schoolId, "schoolId");
        StudentQueryModel model = getModel();
        if (model == null) {
            return;
        }
        Observable fetchStageAndLevel = model.fetchStageAndLevel(schoolId);
        if (fetchStageAndLevel == null) {
            return;
        }
        final class FetchStageLevelsCallback extends Lambda<Unit> implements Function1<HttpResult<List<StageAndLevelBean>>, Unit> {
            FetchStageLevelsCallback() {
                super(1);
            }

            public void handle(HttpResult<List<StageAndLevelBean>> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                StudentQueryView view = FillInInformationPresenter.this.getView();
                if (view != null) {
                    view.onStageLevels(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<List<StageAndLevelBean>> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(fetchStageAndLevel, getModel(), getView(), false, new FetchStageLevelsCallback());
    }

    @Override
    public void saveStudentInfo(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        StudentQueryModel model = getModel();
        if (model == null) {
            return;
        }
        Observable saveStudentInfo = model.saveStudentInfo(map);
        if (saveStudentInfo == null) {
            return;
        }
        final class SaveStudentInfoCallback extends Lambda<Unit> implements Function1<HttpResult<Object>, Unit> {
            SaveStudentInfoCallback() {
                super(1);
            }

            public void handle(HttpResult<Object> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                StudentQueryView view = FillInInformationPresenter.this.getView();
                if (view != null) {
                    view.onStudentSaved(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<Object> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(saveStudentInfo, getModel(), getView(), true, new SaveStudentInfoCallback());
    }
}
