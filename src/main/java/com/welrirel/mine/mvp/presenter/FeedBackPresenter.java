package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.UploadModel;
import app.mvp.contract2.UploadPresenter;
import app.mvp.contract2.UploadView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UpLoadImageResult;
import com.welrirel.mine.mvp.model.FeedBackModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\u0011\u0010\u0012J#\u0010\b\u001a\u00020\u00072\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ\u0011\u0010\u000b\u001a\u0004\u0018\u00010\nH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0017\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\rH\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0013"}, d2 = {"Lcom/welrirel/mine/mvp/presenter/FeedBackPresenter;", "Lb/v/c/j/a/h0;", "Lcom/zalvedor/base/base/BasePresenter;", "", "", "", "map", "", "addSuggestions", "(Ljava/util/Map;)V", "Lcom/welrirel/mine/mvp/contract/FeedBackContract$Model;", "createModel", "()Lcom/welrirel/mine/mvp/contract/FeedBackContract$Model;", "Lokhttp3/MultipartBody$Part;", "file", "uploadImg", "(Lokhttp3/MultipartBody$Part;)V", "<init>", "()V", "module-mine_release"}, k = 1, mv = {1, 1, 15})
public final class FeedBackPresenter extends BasePresenter<UploadModel, UploadView> implements UploadPresenter {
    @Override
    public UploadModel createModel() {
        return new FeedBackModel();
    }

    @Override
    public void saveProfile(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        UploadModel model = getModel();
        if (model == null) {
            return;
        }
        Observable saveProfile = model.saveProfile(map);
        if (saveProfile == null) {
            return;
        }
        final class SaveProfileCallback extends Lambda<Unit> implements Function1<HttpResult<Object>, Unit> {
            SaveProfileCallback() {
                super(1);
            }

            public void handle(HttpResult<Object> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                UploadView view = FeedBackPresenter.this.getView();
                if (view != null) {
                    view.onProfileSaved(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<Object> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(saveProfile, getModel(), getView(), false, new SaveProfileCallback());
    }

    @Override
    public void uploadImage(MultipartBody.Part file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        UploadModel model = getModel();
        if (model == null) {
            return;
        }
        Observable uploadImage = model.uploadImage(file);
        if (uploadImage == null) {
            return;
        }
        final class UploadImageCallback extends Lambda<Unit> implements Function1<HttpResult<UpLoadImageResult>, Unit> {
            UploadImageCallback() {
                super(1);
            }

            public void handle(HttpResult<UpLoadImageResult> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                UploadView view = FeedBackPresenter.this.getView();
                if (view != null) {
                    view.onImageUploaded(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<UpLoadImageResult> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(uploadImage, getModel(), getView(), true, new UploadImageCallback());
    }
}
