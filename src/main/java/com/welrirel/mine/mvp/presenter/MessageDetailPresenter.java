/*
 * Fetches one message and marks it read through MessageDetailModel, delivering each HttpResult to
 * the view unchanged. Both requests follow the same path. Each takes the model, gets an Observable
 * keyed by userMessageId, and subscribes through ApiObserverKt.subscribeSafely with a callback
 * that reads the view again through viewOf. Both calls pass true as the fourth argument to
 * subscribeSafely. Neither request waits for the other, and the presenter keeps no state between
 * them.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.MessageModel;
import app.mvp.contract2.MessagePresenter;
import app.mvp.contract2.MessageView;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageInfo;
import com.welrirel.mine.mvp.model.MessageDetailModel;

import io.reactivex.Observable;

/**
 * Coordinator for retrieving a single message detail.
 */
public final class MessageDetailPresenter extends BasePresenter<MessageModel, MessageView>
        implements MessagePresenter {

    @Override
    public void fetchMessage(int userMessageId) {
        // Without an attached model, no request is made and onMessageFetched is never called.
        MessageModel model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<MessageInfo>> observable = model.fetchMessage(userMessageId);
        // A null Observable ends the call in the same way as a missing model.
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true,
            new Function1<HttpResult<MessageInfo>, Unit>() {
                @Override
                public Unit invoke(HttpResult<MessageInfo> result) {
                    MessageView view = viewOf(MessageDetailPresenter.this);
                    if (view != null) {
                        view.onMessageFetched(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void markMessageRead(int userMessageId) {
        MessageModel model = getModel();
        if (model == null) {
            return;
        }
        // The userMessageId is forwarded as is, and zero or negative ids are not checked here.
        Observable<HttpResult<Object>> observable = model.markMessageRead(userMessageId);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    // The view is looked up when the result arrives. If it is null at that point,
                    // the result is discarded.
                    MessageView view = viewOf(MessageDetailPresenter.this);
                    if (view != null) {
                        view.onMessageMarked(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public MessageModel createModel() {
        // Supplies the MessageDetailModel used by both requests.
        return new MessageDetailModel();
    }

    private static MessageView viewOf(MessageDetailPresenter presenter) {
        return presenter.getView();
    }
}
