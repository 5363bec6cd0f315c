/*
 * Shows the options of a graded question: each row has a key label, option content rendered as
 * HTML in a web view, and a right or wrong marking picked from the option's status. Each bind
 * stores the row views in shared fields, fills them, then attaches a click handler that reports
 * the row position to the listener field when one is set.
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
public class ChoiceAnalysisAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OptionBean, BaseViewHolder> {

    /**
     * These view fields refer to the row bound most recently and are overwritten on every bind.
     */
    public WebviewHeader webView;
    public TextView keyText;
    public ImageView checkIcon;
    public LinearLayout itemLayout;
    public OnOptionClickListener listener;
    public ChoiceAnalysisAdapter(int layoutResId, List<OptionBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, OptionBean item) {
        bindViews(holder);
        bindContent(item);
        bindClick(holder);
    }

    public final void bindContent(OptionBean item) {
        keyText.setText(item.getKey());
        //禁止长按复制和选择
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


// 设置背景色透明
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Setting the color first gives the web view a color background drawable, which this call
        // then makes fully transparent.
        webView.getBackground().setAlpha(0); // 设置填充透明度：0:透明，255:不透明
        // The option value is loaded as UTF-8 HTML with no base address and no history address.
        webView.loadDataWithBaseURL(null, item.getVal(), "text/html", "UTF-8",null);
        // Status 1 uses the right shape and icon, and status 2 uses the wrong ones. Any other
        // value clears both backgrounds.
        if (item.getStatus()==1){
            itemLayout.setBackgroundResource(DrawableIds.single_question_anlaysis_right_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.pic_right_green_big);
        }else if (item.getStatus()==2){
            itemLayout.setBackgroundResource(DrawableIds.single_question_anlaysis_wrong_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.ic__wrong_red_big);
        }else {
            itemLayout.setBackgroundResource(0);
            checkIcon.setBackgroundResource(0);
        }
    }

    /**
     * The position is read at click time, not bind time; with no listener the click does nothing.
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


    /**
     * Ids equal positions, so the row at position 3 has id 3.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnOptionClickListener{
        void onItemClick(int position);
    }
}
