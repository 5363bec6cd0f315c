/*
 * Pages uploaded answer images in an androidx ViewPager, one page per imageList entry. Pages reuse
 * ImageViews from a pool filled at construction. instantiateItem takes the head of the pool, loads
 * the entry's image through ImageLoader and wires clicks to the optional ItemClickListener.
 * destroyItem clears the view and hands it back to the pool. A null imageList counts as zero
 * pages.
 */
package app.exam.imagepager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.gzip.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import com.zalvedor.common.bean.UploadAnswerImgBean;

import java.util.ArrayList;
import java.util.List;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final Context context;

    public final List<ImageView> imageViews;

    public List<? extends UploadAnswerImgBean> imageList;

    public interface ItemClickListener {

        void onItemClick();
    }

    public ItemClickListener itemClickListener;

    /** Fills the pool of reusable image views. */
    public final void initImageViews() {
        // i runs from 0 through 3, so the pool starts with four views, matching the capacity of 4
        // set in the constructor.
        for (int i = 0; i <= 3; i++) {
            ImageView imageView = new ImageView(this.context);
            this.imageViews.add(imageView);
        }
    }

    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");

        // Only ImageViews go back to the pool. Dropping the drawable first means a reused view
        // holds no stale image, and appending keeps the longest-idle view at the head.
        if (object instanceof ImageView) {
            ((ImageView) object).setImageDrawable(null);
            this.imageViews.add((ImageView) object);
            container.removeView((ImageView) object);

        }
    }

    @Override
    public int getCount() {
        return this.imageList == null ? 0 : this.imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Needs a pooled view: on an empty pool remove(0) throws IndexOutOfBoundsException, so no
        // more pages can be alive at once than the pool holds.
        final ImageView imageView = this.imageViews.remove(0);
        if (this.imageList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        UploadAnswerImgBean uploadAnswerImgBean = this.imageList.get(position);
        String imageUrl = uploadAnswerImgBean.getImagePath();
        // The fixed base URL is joined directly to getImagePath with no separator added; a null
        // path appends the text null.
        StringBuilder sb = new StringBuilder("https://media.example/");
        sb.append(imageUrl);

        ImageLoader.instance.loadImage(this.context, sb.toString(), imageView);
        container.addView(imageView);
        // The listener field is read at click time, so setItemClickListener also affects pages
        // already shown; with no listener set, a click does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (ImagePagerAdapter.this.itemClickListener != null) {
                    ItemClickListener itemClickListener = ImagePagerAdapter.this.itemClickListener;
                    if (itemClickListener == null) {
                        Intrinsics.throwNpe();
                    }
                    itemClickListener.onItemClick();
                }
            }
        });
        return imageView;
    }

    /**
     * Because of POSITION_NONE, notifyDataSetChanged destroys and reinstantiates every page, which
     * reloads all images after imageList is replaced.
     */
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(object, "object");
        return view == object;
    }


    public ImagePagerAdapter(Context mContext, List<? extends UploadAnswerImgBean> imageList) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
        this.imageViews = new ArrayList<>(4);
        this.initImageViews();
        this.imageList = imageList;
    }
}
