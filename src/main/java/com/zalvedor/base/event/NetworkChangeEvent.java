/*
 * Event object that holds whether the network is connected. The public flag can also be read and
 * changed through the final accessors.
 */
package com.zalvedor.base.event;

/**
 * description: 网络状态改变事件
 */
public final class NetworkChangeEvent {

    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public final boolean isConnected() {
        return isConnected;
    }

    public final void setConnected(boolean connected) {
        isConnected = connected;
    }
}
