/*
 * Lists subjects by name, showing a marker icon for every subject whose status is not 0.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.Subject;

import java.util.List;

public class SubjectAdapter2 extends BaseQuickAdapter<Subject, BaseViewHolder> {

    public TextView contentText;
    public ImageView selectIcon;

    public SubjectAdapter2(int layoutResId, List<Subject> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, Subject item) {
        bindViews(holder);
        bindContent(item);
    }

    public final void bindContent(Subject item) {
        // A null or empty name is shown as an empty string.
        contentText.setText(TextUtils.isEmpty(item.getSubjectName())?"":item.getSubjectName());
        // Status 0 hides the icon with GONE, so it takes no space; any other value, such as 1 or
        // 2, shows it.
        if(item.getStatus()==0){
            selectIcon.setVisibility(View.GONE);
        }else{
            selectIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void bindViews(BaseViewHolder holder) {
        contentText=(TextView)holder.getView(ViewIds.tv_content);
        selectIcon=(ImageView)holder.getView(ViewIds.iv_select);
    }

}
