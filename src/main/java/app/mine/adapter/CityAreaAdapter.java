/*
 * Binds each CityBean in the list to a row inflated from the area-list item layout, and writes
 * only the bean's name into the area-name text view.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.CityBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;

public final class CityAreaAdapter
  extends BaseQuickAdapter<CityBean, BaseViewHolder>
{
  public CityAreaAdapter(@NotNull List<CityBean> datas)
  {
    super(LayoutRes.mine_recycle_area_list_item, datas);
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @NotNull CityBean item)
  {
    helper.setText(ViewIds.tv_area_name, item.getName());
  }
}
