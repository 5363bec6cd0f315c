/*
 * Billing stand-in for Alipay's PayTask: there is no Alipay wallet here, so every payment answers
 * unpaid (resultStatus 6001, the wallet's "not paid" answer). Nothing is ever marked paid here.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the order string unpaid, in the map shape the wallet answers. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "no wallet: not paid");
        return result;
    }
}
