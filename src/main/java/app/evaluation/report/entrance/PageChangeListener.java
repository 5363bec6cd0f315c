/*
 * Page listener that passes selection to the superclass's empty handler and adds nothing.
 */
package app.evaluation.report.entrance;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }
}
