/*
 * Holds the token string from a register reply; it is null until set.
 */
package com.zalvedor.common.bean;

public class RegisterResultBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
