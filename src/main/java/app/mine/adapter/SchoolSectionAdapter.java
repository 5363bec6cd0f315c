/*
 * Renders SchoolSection entries as selectable rows. Each row shows the section title, and the
 * checked flag drives three things: a selection icon, bold or normal text, and a darker or lighter
 * text colour. All three are set in both branches, so a recycled row carries no styling over from
 * its previous item.
 */
package app.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.SchoolSection;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.click.ContextExtKt;
import app.res.color4.ColorResources;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolSectionAdapter
  extends BaseQuickAdapter<SchoolSection, BaseViewHolder>
{
  public SchoolSectionAdapter(@NotNull List<SchoolSection> datas)
  {
    super(LayoutRes.mine_recycle_school_section_item, datas);
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @NotNull SchoolSection item)
  {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(item, "item");
    helper.setText(ViewIds.tv_content, item.getTitle());
    View layout = helper.itemView;
    Intrinsics.checkNotNullExpressionValue(layout, "helper.itemView");
    // Checked rows show the select icon and bold text in color_text_333. Unchecked rows hide the
    // icon with GONE, so it takes no space, and use normal weight in color_text_666.
    if (item.getChecked())
    {
      ImageView imageView = (ImageView)layout.findViewById(ViewIds.iv_select);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.iv_select");
      imageView.setVisibility(View.VISIBLE);
      TextView textView = (TextView)layout.findViewById(ViewIds.tv_content);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.tv_content");
      // Style value 1 is Typeface.BOLD; the value 0 used below is Typeface.NORMAL.
      textView.setTypeface(Typeface.defaultFromStyle(1));
      Context context = getContext();
      // When no context is available, the colour step is skipped and the view keeps whatever
      // colour it already had.
      if (context != null) {

        ((TextView) layout.findViewById(ViewIds.tv_content)).setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_333));
      }
    }
    else
    {
      ImageView imageView2 = (ImageView)layout.findViewById(ViewIds.iv_select);
      Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.iv_select");
      imageView2.setVisibility(View.GONE);
      TextView textView2 = (TextView)layout.findViewById(ViewIds.tv_content);
      Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_content");
      textView2.setTypeface(Typeface.defaultFromStyle(0));
      Context context = getContext();
      if (context != null){
        TextView tv_content = (TextView) layout.findViewById(ViewIds.tv_content);
        tv_content.setTextColor(ContextExtKt.getCompactColor(context,ColorResources.color_text_666));
      }
    }
  }
}
