/*
 * Builds a tab strip on a MagicIndicator from a list of title strings, with one clickable title
 * per string and a rounded line under the selected one. The anonymous adapter supplies title views
 * and the line indicator to a CommonNavigator. A FragmentContainerHelper, created per call and
 * attached to the indicator last, moves the selection when a title is tapped, and the optional
 * listener is then told the tapped index.
 */
package testpaper.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalvedor.evaluation.testpaperlibrary.widgets.SelectBigPagerTitleView;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.res.color2.ColorResources;

/**
 * 绑定标题
 */
public class TitleIndicatorBinder {
    public static void bindTitles(Context context, MagicIndicator magicIndicator, List<String> titles, final TitleClickListener listener) {
        // A new helper per bind call; the click lambdas capture it, so taps drive only the
        // indicator it is attached to below.
        final FragmentContainerHelper helper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list is treated as having no titles instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SelectBigPagerTitleView simplePagerTitleView = new SelectBigPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, ColorResources.color_text_333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, ColorResources.app_color));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(v -> {
                    // The helper is told of the new index before the listener runs, so selection
                    // has already moved when onTitleClick is called.
                    helper.handlePageSelected(index);
                    // The listener is optional; with null, a tap only changes the selection.
                    if (listener != null) {
                        listener.onTitleClick(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, ColorResources.app_color));
                // The offset (5), height (3) and width (24) go through UIUtil.dip2px. The round radius of
                // 3 is passed as it is.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(3);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attached after setNavigator, so the helper's selection calls reach the navigator just
        // set.
        helper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Receives the zero-based index of the tapped title, matching its position in the titles list.
     */
    public interface TitleClickListener{
        void onTitleClick(int index);
    }
}
