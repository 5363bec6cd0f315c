package com.zalvedor.base.bean;

/**
 * 描述 登陆成功
 */

public final class LoginSuccess {
}
