/*
 * Carries a status code and an error message as strings. Both stay null until set.
 */
package com.zalvedor.common.bean;

public class BaseBean {

    private String statusCode;
    private String errorMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
