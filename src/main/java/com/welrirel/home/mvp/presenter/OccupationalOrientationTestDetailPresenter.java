/*
 * Loads a product's purchase information through OccupationalOrientationTestDetailModel and shows
 * it on the BuyInfoView. The callback calls getView() again when the result arrives, so a view
 * detached mid-request is skipped.
 */
package com.welrirel.home.mvp.presenter;

import app.mvp.contract.BuyInfoModel;
import app.mvp.contract.BuyInfoPresenter;
import app.mvp.contract.BuyInfoView;
import app.net.ApiObserverKt;

import com.welrirel.home.mvp.model.OccupationalOrientationTestDetailModel;
import com.zalvedor.base.base.BasePresenter;

import kotlin.Unit;

/**
 * 职业定向测试详情P层
 */
public final class OccupationalOrientationTestDetailPresenter extends BasePresenter<BuyInfoModel, BuyInfoView> implements BuyInfoPresenter {

    @Override
    public BuyInfoModel createModel() {
        return new OccupationalOrientationTestDetailModel();
    }

    @Override
    public void loadBuyInfo(int productId) {
        if (getModel() != null) {
            ApiObserverKt.subscribeSafely(getModel().loadBuyInfo(productId), getModel(), getView(), false, result -> {
                // A response with null content is dropped here, so showBuyInfo only receives
                // results that carry content.
                if (getView() != null && result.getContent() != null) {
                    getView().showBuyInfo(result);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
