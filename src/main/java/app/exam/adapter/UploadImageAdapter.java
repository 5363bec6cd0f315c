/*
 * Shows uploaded answer images as thumbnails with a delete button, and reports taps as preview or
 * delete requests through OnImageActionListener. convert caches the two image views in fields,
 * loads the thumbnail, then attaches click handlers. Each step reads the fields that findViews set
 * for the row being bound.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.UploadAnswerImgBean;

import java.util.List;

import app.anim.ViewIds;
import app.gzip.ImageLoader;

public final class UploadImageAdapter extends BaseQuickAdapter<UploadAnswerImgBean, BaseViewHolder> {
    public OnImageActionListener listener;
    public ImageView avatarView;
    public ImageView deleteView;

    public final void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final BaseViewHolder helper, UploadAnswerImgBean item) {
        this.findViews(helper);
        this.loadImage(item);
        this.bindClicks(helper);
    }

    public final void loadImage(UploadAnswerImgBean item) {
        // The stored path is appended to a fixed base address to form the URL, which ImageLoader
        // loads into the thumbnail with rounding value 8.
        String url = "https://images.example/" + item.getImagePath();
        ImageLoader.instance.loadRounded(this.getContext(), url, 8, this.avatarView);
    }

    public final void bindClicks(final BaseViewHolder helper) {
        // Both handlers read the row's position when tapped, not when bound; with no listener set,
        // taps are ignored.
        this.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (listener != null) {
                    listener.onDelete(helper.getAdapterPosition());
                }
            }
        });

        this.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (listener != null) {
                    listener.onPreview(helper.getAdapterPosition());
                }
            }
        });
    }

    public final void findViews(BaseViewHolder helper) {
        this.avatarView = (ImageView)helper.getView(ViewIds.iv_avatar);
        this.deleteView = (ImageView)helper.getView(ViewIds.iv_delete);
    }

    public UploadImageAdapter(int layoutRes, List<UploadAnswerImgBean> dataList) {
        super(layoutRes, dataList);
    }

    public interface OnImageActionListener {

        void onPreview(int position);

        void onDelete(int position);
    }
}
