/*
 * Binds each string item to a row holding a single image, loading it as a rounded picture from an
 * address made by putting a fixed base in front of the item.
 */
package app.exam.adapter;

import android.widget.ImageView;

import app.anim.ViewIds;
import app.gzip.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class AvatarAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {

    public ImageView avatarView;

    public AvatarAdapter(int layoutResId, List<String> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindViews(helper);
        loadAvatar(item);
    }

    public final void loadAvatar(String item) {
        // The item is appended to the base unchanged, so it must already be the path part of the
        // address; 8 is passed as the rounding argument.
        ImageLoader.instance.loadRounded(getContext(), "https://exam.example/"+item, 8, avatarView);
    }

    public final void bindViews(BaseViewHolder holder) {
        avatarView=(ImageView)holder.getView(ViewIds.iv_avatar);
    }
}
