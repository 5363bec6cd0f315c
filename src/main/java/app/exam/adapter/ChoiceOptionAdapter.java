/*
 * Shows the selectable options of a single-choice question: a key label, HTML content in a web
 * view, and checked or unchecked styling taken from the option's selected flag. Views are looked
 * up into shared fields on every bind, then filled, then given a click handler that reports the
 * row position to the listener set through setOnItemClickListener.
 */
package app.exam.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.anim.DrawableIds;
import app.anim.DrawableIds2;
import app.anim.ViewIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.OptionBean;
import com.zalvedor.common.view.WebviewHeader;

import java.util.List;

/**
 * 单选列表数据
 */
public class ChoiceOptionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OptionBean, BaseViewHolder> {

    public WebviewHeader webView;
    public TextView keyText;
    public ImageView checkIcon;
    public LinearLayout itemLayout;
    public OnOptionClickListener listener;
    public ChoiceOptionAdapter(int layoutResId, List<OptionBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, OptionBean item) {
        bindViews(holder);
        bindContent(item);
        bindClick(holder);
    }

    public final void bindContent(OptionBean item) {
        // Any exception while binding is printed and swallowed, so the views not yet set keep what
        // the recycled row last showed.
        try {
            // A null key leaves the label with its previous text.
            if (item.getKey() != null){
                keyText.setText(item.getKey());
            }
            //禁止长按复制和选择
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });


// 设置背景色透明
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0); // 设置填充透明度：0:透明，255:不透明
            webView.loadDataWithBaseURL(null, item.getVal(), "text/html", "UTF-8",null);
            // Both branches set the row and icon backgrounds, so a recycled row always shows the
            // current option's state.
            if (item.isSelected()){
                itemLayout.setBackgroundResource(DrawableIds.single_question_check_item_shape);
                checkIcon.setBackgroundResource(DrawableIds2.exam_checked);
            }else {
                itemLayout.setBackgroundResource(DrawableIds.single_question_not_check_item_shape);
                checkIcon.setBackgroundResource(DrawableIds2.exam_not_checked);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The position is read when the click happens; without a listener the click is ignored.
     */
    public final void bindClick(BaseViewHolder holder) {
       itemLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(listener!=null)
                   listener.onItemClick(holder.getAdapterPosition());
           }
       });
    }

    public final void bindViews(BaseViewHolder holder) {
        keyText=(TextView)holder.getView(ViewIds.tv_select_name);
        webView = holder.getView(ViewIds.webView);
        checkIcon=(ImageView)holder.getView(ViewIds.iv_check);
        itemLayout=(LinearLayout)holder.getView(ViewIds.ll_question_item);
    }

    public void setOnItemClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ids equal positions, so position 2 has id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnOptionClickListener{
        void onItemClick(int position);
    }
}
