/*
 * Drives the home screen. Each public request method asks the model for one Observable (app
 * version, entry status, message count, banners, products or a feedback submission) and subscribes
 * to it through ApiObserverKt.subscribeSafely. The callback forwards the result to the matching
 * HomeView method. A null model or a null Observable makes the method do nothing, and a null view
 * at callback time drops the result. refreshHome combines two of these loaders and reads the
 * product stage from the UserConfig singleton. Every subscription here passes false as the fourth
 * argument.
 */
package com.welrirel.home.mvp.presenter;

import android.annotation.SuppressLint;

import app.module.UserConfig;
import app.net.ApiObserverKt;
import app.mvp.contract.HomeModel2;
import app.mvp.contract.HomePresenter2;
import app.mvp.contract.HomeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HomeProductBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MsgCount;
import com.welrirel.home.mvp.model.HomeModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 描述 ：首页P层
 */
public final class HomePresenter extends BasePresenter<HomeModel2, HomeView> implements HomePresenter2 {

    @Override
    public void checkVersion(int type) {
        HomeModel2 model = getModel();
        if (model!=null){
            Observable<HttpResult<AppVersion>>ob = model.getAppVersion(type);
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, new Function1<HttpResult<AppVersion>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<AppVersion> appVersionHttpResult) {
                        // Fetched again when the result arrives rather than captured before
                        // subscribing, so a view that has become null in between is skipped.
                        HomeView view  = getView();
                        if (view!=null){
                            view.showVersion(appVersionHttpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * Entry status comes back as an untyped HttpResult<Object>, so showLogoutResult has to interpret the
     * content itself.
     */
    @Override
    public void logout() {
        HomeModel2 model = getModel();
        if (model!=null){
            Observable<HttpResult<Object>>ob = model.getEntryStatus();
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, new Function1<HttpResult<Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<Object> entryStatusHttpResult) {
                        HomeView view = getView();
                        if (view!=null){
                            view.showLogoutResult(entryStatusHttpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void loadMsgCount() {
        HomeModel2 model = getModel();
        if (model!=null){
            // The model method is getNewsCount while the view method is showMsgCount; both carry
            // the same MsgCount result.
            Observable<HttpResult<MsgCount>>ob = model.getNewsCount();
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob,getModel(),getView(),false,new Function1<HttpResult<MsgCount>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<MsgCount> msgCountHttpResult) {
                        HomeView view = getView();
                        if (view!=null){
                            view.showMsgCount(msgCountHttpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @NotNull
    @Override
    public HomeModel2 createModel() {
        // Supplies the HomeModel instance behind every request in this presenter.
        return new HomeModel();
    }

    @Override
    public void loadBanners(int source) {
        HomeModel2 model = getModel();
        if (model!=null){
            Observable<HttpResult<List<HomeBannerBean>>> ob = model.loadBanners(source);
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, new Function1<HttpResult<List<HomeBannerBean>>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<List<HomeBannerBean>> listHttpResult) {
                        HomeView view  = getView();
                        if(view!=null){
                            // Unlike the other callbacks, this one unwraps the result with
                            // getContent() and hands only the banner list to the view, so the view
                            // never sees the HttpResult status. Whatever getContent() returns,
                            // including null, is passed through as is.
                            view.showBanners(listHttpResult.getContent());
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void loadProductList(int stageId) {
        HomeModel2 model = getModel();
        if (model!=null){
            Observable<HttpResult<HomeProductBean>>ob = model.loadProduct(stageId);
            if (ob!=null){
                // The stage id reaches loadProduct unchanged, and the view later gets the whole
                // HttpResult rather than its content.
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, new Function1<HttpResult<HomeProductBean>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<HomeProductBean> homeProductBeanHttpResult) {
                        HomeView view = getView();
                        if (view!=null){
                            view.showProduct(homeProductBeanHttpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * CheckResult is the lint check on ignored return values; it is suppressed for this method.
     */
    @SuppressLint("CheckResult")
    @Override
    public void refreshHome() {
        // Source 1 is hard-coded for the refresh, while loadBanners itself accepts any source
        // value.
        loadBanners(1);
        // The stage id is read from the UserConfig singleton at call time, so a stage chosen
        // elsewhere is picked up on the next refresh. Both loads are started here one after the
        // other; this method waits on neither result.
        loadProductList(UserConfig.Companion.getInstance().getHomeChooseStageId());
    }

    @Override
    public void submitFeedback(int productId) {
        HomeModel2 model = getModel();
        if (model!=null){
            // productId is sent as is; no range or sign check happens in this method.
            Observable<HttpResult<Object>> ob = model.submitFeedback(productId);
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, new Function1<HttpResult<Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<Object> httpResult) {
                        HomeView view = getView();
                        if (view!=null){
                            view.showFeedbackResult(httpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }
}
