/*
 * Stand-in for AndroidVideoCache (not served by any registry): told how much of a URL is cached.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
