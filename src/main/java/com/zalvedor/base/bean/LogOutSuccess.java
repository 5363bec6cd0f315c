package com.zalvedor.base.bean;

/**
 * 描述 退出登录成功
 */

public final class LogOutSuccess {
}
