package testpaper.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalvedor.evaluation.testpaperlibrary.widgets.SelectBigPagerTitleView;

import e.a.a.a.a_2;
import e.a.a.a.g.b_2;
import e.a.a.a.g.c.a.c_2;
import e.a.a.a.g.c.a.d_2;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.res.color2.ColorResources;

/**
 * 绑定标题
 */
public class TitleIndicatorBinder {
    /**
     * Installs one title view per entry in titles on magicIndicator. A null titles gives zero
     * tabs, and listener may be null.
     */
    public static void bindTitles(Context context, MagicIndicator magicIndicator, List<String> titles, final TitleClickListener listener) {
        // This single instance is shared by every click handler and is given the indicator at the
        // end.
        final a_2 helper = new a_2();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new e.a.a.a.g.c.a.a_2() {
            @Override
            public int a() {
                // A null list counts as zero titles, so size() is never called on null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public d_2 c(Context context, final int index) {
                SelectBigPagerTitleView simplePagerTitleView = new SelectBigPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, ColorResources.color_text_333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, ColorResources.app_color));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Runs on every click before the listener, whether or not a listener is set.
                    helper.i(index);
                    if (listener != null) {
                        listener.onTitleClick(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public c_2 b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at each title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, ColorResources.app_color));
                // The offset (5), height (3) and width (24) go through b_2.a. The round radius of
                // 3 is passed as it is.
                indicator.setYOffset(b_2.a(context, 5));
                indicator.setLineHeight(b_2.a(context, 3));
                indicator.setLineWidth(b_2.a(context, 24));
                indicator.setRoundRadius(3);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Called only after the navigator is set on magicIndicator.
        helper.d(magicIndicator);
    }

    public interface TitleClickListener{
        void onTitleClick(int index);
    }
}
