/*
 * Stand-in for SmartRefreshLayout 1.x (no registry serves it): the layout the app's lists are
 * pulled in, with only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh and load-more callbacks. */
public interface RefreshLayout {
}
