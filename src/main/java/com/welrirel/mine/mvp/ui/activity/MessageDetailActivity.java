/*
 * Displays one message picked by the int extra message_id. initView styles the bars, reads the id
 * and asks the presenter for the message, and start asks again through getMessageDetail. The
 * answer arrives in onMessageFetched, which fills in the title, time and body. If the message is
 * still unread it is marked read, and when that mark succeeds, onMessageMarked posts UpdateMsgList
 * on the default EventBus for its subscribers.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.click.ContextExtKt;
import app.res.color4.ColorResources;
import app.res.color4.DrawableIds;
import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;
import app.mvp.contract2.MessagePresenter;
import app.mvp.contract2.MessageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MessageInfo;
import com.zalvedor.common.event.UpdateMsgList;
import com.welrirel.mine.mvp.presenter.MessageDetailPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 消息详情
 */
@Route(extras = 100086, path = "/mine/MineMessageDetail")
public final class MessageDetailActivity extends BaseMvpActivity<MessageView, MessagePresenter> implements MessageView {

    /**
     * Id sent with each fetch and mark request; 0 means no id was supplied, because getIntExtra
     * returns its default of 0 when the extra is missing.
     */
    public int mMessageId;

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorResources.White)
                .titleBar(ViewIds.ntb)
                .keyboardEnable(true)
                .init();
        NormalTitleBar bar = (NormalTitleBar) findCachedView(ViewIds.ntb);
        bar.setLeftTitle(BaseApplication.Companion.getContext().getResources().getString(StringResources.mine_message_detail));
        bar.setTvLeftColor(ContextExtKt.getCompactColor(this, ColorResources.color_text_333));
        bar.setTvLeftSize(17.0f);
        bar.setBackgroundColor(ContextExtKt.getCompactColor(this, ColorResources.White));
        bar.setLeftImagSrc(DrawableIds.btn_return_black);
        bar.setOnLeftImageListener(view -> MessageDetailActivity.this.finish());

        // With no intent or no id, the title bar is styled but initView sends no fetch.
        if(getIntent()==null){
            return;
        }
        mMessageId=getIntent().getIntExtra("message_id",0);
        if(mMessageId==0){
            return;
        }
        getMessageDetail();

    }

    @Override
    public void start() {
        super.start();
        // This call has no zero check, so it fetches with mMessageId as it stands at that moment.
        getMessageDetail();
    }

    @Override
    public void onMessageMarked(HttpResult<Object> readNewsResult) {
        // A failed mark is ignored, and no event is posted.
        if(readNewsResult.getSuccess()){
            EventBus.getDefault().post(new UpdateMsgList());
        }
    }
    @Override
    public void onMessageFetched(HttpResult<MessageInfo> messageListResult) {
        // A failed fetch leaves all three text views unchanged, and the message is not marked
        // read.
        if(messageListResult.getSuccess()){
            MessageInfo info=messageListResult.getContent();
            ((TextView) findCachedView(ViewIds.tv_msg_type)).setText(info.getTitle());
            ((TextView) findCachedView(ViewIds.tv_msg_time)).setText(info.getTimes());
            ((TextView) findCachedView(ViewIds.tv_msg_content)).setText(info.getMessage());
            // Only isread equal to 0 starts a mark request; for example, isread 1 leaves the
            // message as it is, and no UpdateMsgList follows.
            if(0==info.getIsread()){
                MessagePresenter presenter = getPresenter();
                if(presenter!=null){
                    presenter.markMessageRead(mMessageId);
                }
            }

        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessageDetailPresenter();
    }

    /**
     * Both fetch paths go through here, and the guard skips the request when getPresenter returns
     * null.
     */
    public final void getMessageDetail(){
        MessagePresenter presenter = getPresenter();
        if(presenter!=null){
            presenter.fetchMessage(mMessageId);
        }
    }

    public HashMap viewCache;

    /**
     * Same lazy lookup as in the logout screen: each id is found once, then served from viewCache.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int attachLayoutRes() {
        return LayoutRes.mine_activity_message_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
