/*
 * Message list requests: getMessageList returns a page of MessageBean, with page number and size
 * passed through; deleteMessage removes one message by id; clearMessages calls readAllNews. Each
 * returns the Observable without subscribing, and subscriptions are kept in the public
 * CompositeDisposable.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.MessageManageModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class MineMessageModel implements MessageManageModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * clearMessages takes no arguments and goes to readAllNews.
     */
    @Override
    public Observable<HttpResult<Object>> clearMessages() {
        return RetrofitClient.INSTANCE.getService().readAllNews();
    }

    @Override
    public Observable<HttpResult<Object>> deleteMessage(int msgId) {
        return RetrofitClient.INSTANCE.getService().deleteMessage(msgId);
    }

    /**
     * page and size reach getMessageList unchanged; no bounds are checked here.
     */
    @Override
    public Observable<HttpResult<MessageBean>> fetchMessagePage(int page, int size) {
        return RetrofitClient.INSTANCE.getService().getMessageList(page, size);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
