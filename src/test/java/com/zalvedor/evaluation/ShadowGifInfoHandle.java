package com.zalvedor.evaluation;

import android.content.res.AssetFileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF library's decoder is native code built for Android devices only; the JVM can't load it.
 * This stands in for its handle: nothing is loaded, and a GIF from the app's resources opens with
 * the size its header gives (frames stay blank).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private int width;
    private int height;

    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected void __constructor__(AssetFileDescriptor file) throws IOException {
        InputStream in = file.createInputStream();          // left open: closing it needs java.io opened to Robolectric
        byte[] header = new byte[10];                       // "GIF89a", then width and height, little-endian
        if (in.read(header) != 10) throw new IOException("not a GIF");
        width = (header[6] & 0xFF) | (header[7] & 0xFF) << 8;
        height = (header[8] & 0xFF) | (header[9] & 0xFF) << 8;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }
}
