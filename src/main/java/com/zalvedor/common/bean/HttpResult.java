/*
 * A generic reply wrapper on top of BaseBean: content carries a payload of type T, success a flag
 * and msg a message.
 */
package com.zalvedor.common.bean;

public class HttpResult<T> extends BaseBean {

    private T content;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean success;
    private String msg;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
