package com.zalvedor.evaluation;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The GIF library's native decoder, which is built for Android devices only: here the host's GIF reader
 * (javax.imageio) decodes the frames, as the device's library would. Tests that show a GIF use it with
 * {@code @Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = ShadowGifInfoHandle.class)}.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    static final class Gif {
        final List<BufferedImage> frames = new ArrayList<>();
        int next;
    }

    static final Map<Long, Gif> GIFS = new ConcurrentHashMap<>();
    static final AtomicLong HANDLES = new AtomicLong();

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @RealObject
    Object realHandle;

    /** Opens a GIF resource (the descriptor is the app's resource file, at the GIF's offset), decoding its frames. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        Gif gif = new Gif();
        FileInputStream in = new FileInputStream(afd.getFileDescriptor());
        in.getChannel().position(afd.getStartOffset());
        try (ImageInputStream stream = ImageIO.createImageInputStream(in)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(stream);
            for (int i = 0; i < reader.getNumImages(true); i++) {
                gif.frames.add(reader.read(i));
            }
        }
        long handle = HANDLES.incrementAndGet();
        GIFS.put(handle, gif);
        ReflectionHelpers.setField(realHandle, "gifInfoPtr", handle);
    }

    /** Draws the next frame into the bitmap; the next one is due in 100 ms. */
    @Implementation
    protected static long renderFrame(long ptr, Bitmap bitmap) {
        Gif gif = GIFS.get(ptr);
        BufferedImage frame = gif.frames.get(gif.next);
        gif.next = (gif.next + 1) % gif.frames.size();
        int width = Math.min(frame.getWidth(), bitmap.getWidth());
        int height = Math.min(frame.getHeight(), bitmap.getHeight());
        int[] pixels = frame.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return gif.frames.size() > 1 ? 100 : -1;
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return GIFS.get(ptr).frames.get(0).getWidth();
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return GIFS.get(ptr).frames.get(0).getHeight();
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return GIFS.get(ptr).frames.size();
    }

    @Implementation
    protected static void free(long ptr) {
        GIFS.remove(ptr);
    }
}
