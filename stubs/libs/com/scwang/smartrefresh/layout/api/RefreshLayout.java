/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout the refresh callbacks receive.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
