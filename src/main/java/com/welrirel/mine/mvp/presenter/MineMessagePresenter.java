/*
 * Manages the message inbox through MineMessageModel and sends the results to MessageManageView.
 * It deletes one message, pages through messages and clears them all. Each method reads the model,
 * obtains an Observable and returns silently if either is null. It then subscribes through
 * ApiObserverKt.subscribeSafely with a callback that reads the view again through viewOf. The
 * paging call passes true as the fourth argument, while the delete and clear calls pass false. The
 * presenter keeps no paging state, so the caller must track which pageNum to ask for next.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.MessageManagePresenter;
import app.mvp.contract2.MessageManageView;
import app.mvp.contract2.MessageManageModel;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageBean;
import com.welrirel.mine.mvp.model.MineMessageModel;

import io.reactivex.Observable;

/**
 * Controls message inbox interactions.
 */
public final class MineMessagePresenter extends BasePresenter<MessageManageModel, MessageManageView>
        implements MessageManagePresenter {

    @Override
    public void deleteMessage(int userMessageId) {
        // Without a model, the delete is skipped and onMessageDeleted is never called.
        MessageManageModel model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<Object>> observable = model.deleteMessage(userMessageId);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    MessageManageView view = viewOf(MineMessagePresenter.this);
                    if (view != null) {
                        view.onMessageDeleted(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void fetchMessagePage(int pageNum, int pageSize) {
        MessageManageModel model = getModel();
        if (model == null) {
            return;
        }
        // pageNum and pageSize are forwarded unchanged, with no check for zero or negative values.
        // Whether pages count from zero or one is left to the model.
        Observable<HttpResult<MessageBean>> observable = model.fetchMessagePage(pageNum, pageSize);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true,
            new Function1<HttpResult<MessageBean>, Unit>() {
                @Override
                public Unit invoke(HttpResult<MessageBean> result) {
                    // The view is resolved when the page arrives. If getView returns null then,
                    // the page is discarded.
                    MessageManageView view = viewOf(MineMessagePresenter.this);
                    if (view != null) {
                        view.onMessagePage(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void clearMessages() {
        MessageManageModel model = getModel();
        if (model == null) {
            return;
        }
        // The call takes no arguments, so the model alone decides which messages are cleared.
        Observable<HttpResult<Object>> observable = model.clearMessages();
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    MessageManageView view = viewOf(MineMessagePresenter.this);
                    if (view != null) {
                        view.onMessagesCleared(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public MessageManageModel createModel() {
        // Supplies the MineMessageModel shared by all three requests.
        return new MineMessageModel();
    }

    private static MessageManageView viewOf(MineMessagePresenter presenter) {
        return presenter.getView();
    }
}
