/*
 * Renders each answer choice as its key and value joined by "、", with an icon that reflects
 * whether the choice is selected; the question adapter builds one of these per question.
 */
package app.exam.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.anim.DrawableIds2;
import app.anim.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamCITItemBean;

import java.util.List;

/**
 * 生涯测试
 * 二级列表
 */
public class CareerInterestItemAdapter extends BaseQuickAdapter<ExamCITItemBean, BaseViewHolder> {
    public TextView keyText;
    public ImageView selectIcon;
    public CareerInterestItemAdapter(int layoutResId, List<ExamCITItemBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamCITItemBean item) {
        bindViews(holder);
        bindContent(item);
    }

    public final void bindContent(ExamCITItemBean item) {
      boolean isSelect = item.isSelect();
      // Key "A" and value "Yes" give "A、Yes".
      keyText.setText(item.getKey()+"、"+item.getVal());
      // Both branches set the icon, so a recycled row never keeps the previous choice's state.
      if(isSelect){
          selectIcon.setBackgroundResource(DrawableIds2.exam_cit_select);
      }else{
          selectIcon.setBackgroundResource(DrawableIds2.exam_cit_not_select);
      }
    }

    public final void bindViews(BaseViewHolder holder) {
        keyText=(TextView)holder.getView(ViewIds.tv_content);
        selectIcon=(ImageView)holder.getView(ViewIds.iv_select);
    }

}
