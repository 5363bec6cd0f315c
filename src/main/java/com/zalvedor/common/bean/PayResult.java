/*
 * Copies resultStatus and result out of a string map once, in the constructor, into final fields,
 * so later changes to the map do not reach this object.
 */
package com.zalvedor.common.bean;

import java.util.Map;

/** The map that Alipay's PayTask.payV2 answers, read by key. */
public class PayResult {

    private final String resultStatus;
    private final String result;

    /**
     * A null map throws NullPointerException; a missing key leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
