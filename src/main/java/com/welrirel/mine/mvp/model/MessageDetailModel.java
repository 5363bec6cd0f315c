/*
 * Message detail requests: fetchMessage loads one message's MessageInfo by id from getMessageInfo,
 * and markMessageRead sends the same kind of id to readNews. Both return the call's Observable
 * unsubscribed, and the caller's subscriptions collect in the public CompositeDisposable until
 * clearDisposables.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.MessageModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class MessageDetailModel implements MessageModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<MessageInfo>> fetchMessage(int msgId) {
        return RetrofitClient.INSTANCE.getService().getMessageInfo(msgId);
    }

    @Override
    public Observable<HttpResult<Object>> markMessageRead(int msgId) {
        return RetrofitClient.INSTANCE.getService().readNews(msgId);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Clearing disposes pending calls but keeps the container open for new ones.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
