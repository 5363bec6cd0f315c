/*
 * Receives WeChat's reply to a payment. onCreate makes the SDK's IWXAPI, and handleIntent routes
 * the launching intent to onResp. onResp posts the pay result code on the default EventBus and
 * closes the screen. A reply delivered to an instance that is already running arrives through
 * onNewIntent and takes the same path.
 */
package com.zalvedor.evaluation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvedor.common.event.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for payments (the SDK opens <app package>.wxapi.WXPayEntryActivity):
 * it hands WeChat's answer on as a WxPayEvent to the screen that asked to pay, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest reply rather than the one that first
        // launched the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; any other response type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is passed on unchanged, so listeners read success, failure or cancellation
            // from WeChat's own codes.
            EventBus.getDefault().post(new WxPayEvent(resp.errCode));
        }
        // finish runs for every response, so the screen never stays open after a reply.
        finish();
    }
}
