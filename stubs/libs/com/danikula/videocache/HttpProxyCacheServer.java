/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by any registry): caches each
 * URL's bytes in a file under the app's cache folder. A URL not cached yet is played from the
 * network while a background copy fills its cache file; listeners hear the progress. A cached
 * URL is played from its file.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpProxyCacheServer {
    private final File dir;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    private File file(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public boolean isCached(String url) {
        return file(url).exists();
    }

    public String getProxyUrl(String url) {
        if (isCached(url)) {
            return Uri.fromFile(file(url)).toString();
        }
        new Thread(() -> fill(url), "video-cache").start();
        return url;
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        if (isCached(url)) {
            listener.onCacheAvailable(file(url), url, 100);
            return;
        }
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(url, list);
        }
        list.add(listener);
    }

    private void fill(String url) {
        File target = file(url);
        File part = new File(dir, target.getName() + ".download");
        try {
            dir.mkdirs();
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    notify(url, part, total > 0 ? (int) (done * 100 / total) : 0);
                }
            }
            part.renameTo(target);
            notify(url, target, 100);
        } catch (Exception e) {
            part.delete();
        }
    }

    private synchronized void notify(String url, File file, int percents) {
        List<CacheListener> list = listeners.get(url);
        if (list != null) {
            for (CacheListener listener : new ArrayList<>(list)) {
                listener.onCacheAvailable(file, url, percents);
            }
        }
    }
}
