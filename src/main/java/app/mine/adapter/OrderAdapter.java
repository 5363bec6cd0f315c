/*
 * Binds each OrderListItem to an order row. The row shows the name, a product image picked by
 * order type, the order time, the order number, a styled amount, status text and a button set
 * chosen by status. convert runs for every bound row on a holder that may be recycled. The amount
 * is split by PhoneCallHelper.splitDecimal and rendered with SpanUtils so its first part is larger
 * than the rest. Each of status values 0, 1 and 2 sets the price label, the status text and color,
 * and the visibility, text and style of the buttons.
 */
package app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.OrderListItem;

import java.util.List;

import app.click.ContextExtKt;
import app.gzip.PhoneCallHelper;
import app.res.color4.ColorResources;
import app.res.color4.DrawableIds;
import app.res.color4.DrawableRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;

public final class OrderAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> implements LoadMoreModule {
    public OrderAdapter(List<OrderListItem> datas) {
        super(R.layout.mine_recycle_mine_order_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderListItem item) {
        String placeholder;
        String orderName;
        // A null or blank name, including a whitespace-only one, shows the shared placeholder
        // string.
        if (item.getOrderName() == null || kotlin.text.StringsKt.isBlank(item.getOrderName())) {
            placeholder = getContext().getString(StringResources.text_place);
            orderName = placeholder;
        } else {
            orderName = item.getOrderName();
        }

        helper.setText(ViewIds.tv_order_name, orderName);
        ImageView product = helper.getView(ViewIds.iv_product);
        int orderType = item.getOrderType();
        String product_url = item.getProductImg();
        RequestOptions options = new RequestOptions();
        // Types 0, 1 and 5 get the goods picture and types 3, 4, 6, 7 and 8 the report picture.
        // Any other type, such as 2, sets no image, so the view keeps what it last showed.
        if (orderType != 0 && orderType != 1 && orderType != 5) {
            if (orderType == 3 || orderType == 4 || orderType == 6 || orderType == 7 || orderType == 8) {
                product.setImageResource(DrawableIds.pic_report);
            }
        } else {
            product.setImageResource(DrawableIds.pic_goods);
        }

        String timePlaceholder;
        String order_time;
        // Only a present time gets the order-time prefix, and a missing one shows the bare
        // placeholder.
        if (item.getCreateTime() == null || kotlin.text.StringsKt.isBlank(item.getCreateTime())) {
            timePlaceholder = getContext().getString(StringResources.text_place);
            order_time = timePlaceholder;
        } else {
            order_time = "下单时间" + item.getCreateTime();
        }

        helper.setText(ViewIds.tv_order_time, order_time);
        TextView tv_price = helper.getView(ViewIds.tv_price);
        TextView tv_order_no = helper.getView(ViewIds.tv_order_no);
        TextView tv_order_status = helper.getView(ViewIds.tv_order_status);
        TextView btn_pay_now = helper.getView(ViewIds.btn_pay_now);
        TextView btn_cancel_order = helper.getView(ViewIds.btn_cancel_order);
        TextView btn_order_detail = helper.getView(ViewIds.btn_order_detail);
        int scheduleStatus = item.getStatus();
        // The pay amount is held in a variable named status and the order number in priceStr. Both
        // feed the text below, while the switch uses scheduleStatus.
        double status = item.getPayAmount();

        String priceStr = item.getOrderNo();

        String[] priceArray = PhoneCallHelper.splitDecimal(status);
        tv_order_no.setText("订单号：" + priceStr);
        SpanUtils spanUtils;
        // Any status other than 0, 1 or 2 matches no case, so the price, status text and buttons
        // keep whatever the recycled row last showed.
        switch (scheduleStatus) {
            case 0:
                // setFontSize(size, true) uses sp and, like setBold, applies to the span just
                // appended. The label is 13sp plain, the currency sign 13sp bold, the first part
                // of the amount 18sp bold and the second part 13sp bold.
                spanUtils = SpanUtils.with(tv_price);
                spanUtils.append("应付：");
                spanUtils.setFontSize(13, true);
                spanUtils.append("¥");
                spanUtils.setFontSize(13, true);
                spanUtils.setBold();
                spanUtils.append(priceArray[0]);
                spanUtils.setFontSize(18, true);
                spanUtils.setBold();
                spanUtils.append(priceArray[1]);
                spanUtils.setFontSize(13, true);
                spanUtils.setBold();
                spanUtils.create();

                // Status 0 colors its status text with app_color and shows all three buttons, with
                // the pay button in white on the blue background.
                tv_order_status.setText("待支付");
                Context context;
                if ((context = getContext()) != null) {
                    tv_order_status.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.app_color));
                }

                btn_pay_now.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.VISIBLE);
                btn_order_detail.setVisibility(View.VISIBLE);
                btn_pay_now.setText("去支付");
                if ((context = getContext()) != null) {
                    btn_pay_now.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.White));
                    btn_pay_now.setBackground(context.getDrawable(DrawableRes.common_btn_blue_bg));
                }
                break;
            case 1:
                // Status 1 uses the paid label for the amount, shows gray status text and keeps
                // only the first button, restyled as a bordered detail button.
                spanUtils = SpanUtils.with(tv_price);
                spanUtils.append("实付：");
                spanUtils.setFontSize(13, true);
                spanUtils.append("¥");
                spanUtils.setFontSize(13, true);
                spanUtils.setBold();
                spanUtils.append(priceArray[0]);
                spanUtils.setFontSize(18, true);
                spanUtils.setBold();
                spanUtils.append(priceArray[1]);
                spanUtils.setFontSize(13, true);
                spanUtils.setBold();
                spanUtils.create();

                tv_order_status.setText("已支付");
                if ((context = getContext()) != null) {
                    tv_order_status.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_999));
                }

                btn_pay_now.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_order_detail.setVisibility(View.GONE);
                btn_pay_now.setText("查看详情");
                if ((context = getContext()) != null) {
                    btn_pay_now.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.app_color));
                    btn_pay_now.setBackground(context.getDrawable(DrawableRes.common_btn_bg_border));
                }
                break;
            case 2:
                // Status 2 formats the amount like status 0 but otherwise matches status 1, with
                // gray status text and only the bordered detail button.
                spanUtils = SpanUtils.with(tv_price);
                spanUtils.append("应付：");
                spanUtils.setFontSize(13, true);
                spanUtils.append("¥");
                spanUtils.setFontSize(13, true);
                spanUtils.setBold();
                spanUtils.append(priceArray[0]);
                spanUtils.setFontSize(18, true);
                spanUtils.setBold();
                spanUtils.append(priceArray[1]);
                spanUtils.setFontSize(13, true);
                spanUtils.setBold();
                spanUtils.create();

                tv_order_status.setText("已取消");
                if ((context = getContext()) != null) {
                    tv_order_status.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_999));
                }

                btn_pay_now.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_order_detail.setVisibility(View.GONE);
                btn_pay_now.setText("查看详情");
                if ((context = getContext()) != null) {
                    btn_pay_now.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.app_color));
                    btn_pay_now.setBackground(context.getDrawable(DrawableRes.common_btn_bg_border));
                }
                break;
        }

    }
}
