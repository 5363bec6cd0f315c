/*
 * Shows one selectable option per RandomQuesListBean: its number followed by the literal 题, and a
 * check icon whose drawable is chosen by the item's checked flag.
 */
package app.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.RandomQuesListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.res.color4.DrawableIds;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class RandomQuestionAdapter
  extends BaseQuickAdapter<RandomQuesListBean, BaseViewHolder>
{
  public RandomQuestionAdapter(@NotNull List<RandomQuesListBean> datas)
  {
    super(LayoutRes.mine_recycle_random_question_item, datas);
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @NotNull RandomQuesListBean item)
  {
    View itemView = helper.itemView;
    TextView numberView = (TextView)itemView.findViewById(ViewIds.tv_number);
    Intrinsics.checkNotNullExpressionValue(numberView, "itemView.tv_number");
    // String concatenation turns a number of 10 into "10题". The text view is looked up from the
    // item view on every bind.
    numberView.setText(item.getNumber() + "题");
    // Both branches set a drawable, so a recycled row never keeps the icon of the item it showed
    // before.
    if (item.isChecked()) {
      ((ImageView)itemView.findViewById(ViewIds.iv_check)).setImageResource(DrawableIds.btn_choose_pay_h);
    }
    else {
      ((ImageView)itemView.findViewById(ViewIds.iv_check)).setImageResource(DrawableIds.btn_choose_pay_gray_n);
    }

  }
}
