/*
 * Wraps Glide loads into ImageViews with fixed placeholders and cache choices. The enabled flag is
 * computed once at class load and gates every method except loadAvatar; when it is false they do
 * nothing.
 */
package app.gzip;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.keyboard.AppConfig;
import app.keyboard.NetworkUtils;
import app.base.config.PrimaryDrawableIds;
import app.base.config.SecondaryDrawableIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalvedor.base.base.BaseApplication;

public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();
    /**
     * True in non-debug builds; in debug builds it holds whether the network was connected when
     * the class loaded, and it is never recomputed.
     */
    public static final boolean enabled = !AppConfig.instance.isDebug() || NetworkUtils.instance.isConnected(BaseApplication.Companion.getContext());

    /**
     * Uses the default avatar both while loading and on error, and caches the source data on disk;
     * a null imageView throws IllegalArgumentException instead of being ignored.
     */
    public final void loadAvatar(Context context, String url, ImageView imageView) {
        if (imageView != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(SecondaryDrawableIds.ic_default_avatar);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            requestOptions.error(SecondaryDrawableIds.ic_default_avatar);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
            return;
        }
        throw new IllegalArgumentException("argument error".toString());
    }

    public final void loadImage(Context context, String url, ImageView imageView) {
        // A null imageView or disabled loader returns silently, while a null context throws
        // NullPointerException.
        if (enabled && imageView != null) {
            if (context != null) {
                // Clearing the view's previous request first keeps an older load from finishing
                // into a view that is now showing another url.
                Glide.with(context).clear(imageView);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                requestOptions.placeholder(PrimaryDrawableIds.bg_placeholder);
                Glide.with(context).load(url).transition(new DrawableTransitionOptions().crossFade()).apply(requestOptions).into(imageView);
                return;
            }
            throw new NullPointerException();
        }
    }

    public final void loadRounded(Context context, String url, int radius, ImageView imageView) {
        if (enabled) {
            RequestOptions requestOptions = new RequestOptions();
            // Crops to fill the view, then rounds the corners by radius in pixels; the result is
            // loaded as a Bitmap without animation.
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(radius));
            requestOptions.placeholder(PrimaryDrawableIds.bg_placeholder);
            // A null context or imageView throws NullPointerException, but only when enabled.
            if (context != null) {
                RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url).apply(requestOptions).dontAnimate();
                if (imageView != null) {
                    builder.into(imageView);
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        }
    }

    public final void loadWithOptions(Context context, String url, RequestOptions requestOptions, ImageView imageView) {
        if (enabled && imageView != null) {
            if (context != null) {
                Glide.with(context).clear(imageView);
                // Sets the AUTOMATIC disk strategy on the supplied options, then loads with a
                // cross-fade after clearing the view's earlier request.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(context).load(url).transition(new DrawableTransitionOptions().crossFade()).apply(requestOptions).into(imageView);
                return;
            }
            throw new NullPointerException();
        }
    }
}
