/*
 * Binds error-question items to list rows: a checkbox that follows the item's selection mode, a
 * question-type label, and an HTML question body shown in a see-through WebView. A touch listener
 * on that WebView records the horizontal gesture in the adapter fields downX, lastX, offsetX and
 * swiping. A gesture that ends without moving more than 10 units counts as a tap and opens the
 * exam analysis page for that row's item. The gesture fields belong to the adapter rather than to
 * a row, so every row writes the same values, and the public getters and setters expose them.
 */
package app.mine.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ErrorQuestionItem;
import com.zalvedor.common.view.WebviewHeader;

import java.util.List;

/**
 * ErrorQuestionAdapter 错题列表Adapter
 */
public final class ErrorQuestionAdapter extends BaseQuickAdapter<ErrorQuestionItem, BaseViewHolder> {

    /**
     * Gesture state shared by all rows; each ACTION_DOWN resets swiping and sets a new start
     * point, so only the gesture in progress is reflected.
     */
    public float downX;
    public float lastX;
    public boolean swiping;
    public float offsetX;

    /**
     * 实例化一个错题Adapter
     *
     * @param datas the datas
     */
    public ErrorQuestionAdapter(List<ErrorQuestionItem> datas) {
        super(LayoutRes.mine_recycle_mark_question_subject_list_item, datas);
    }

    /**
     * 转化并绑定数据
     *
     * @param helper the helper
     * @param item   the item
     */
    @Override
    public void convert(BaseViewHolder helper, ErrorQuestionItem item) {
        View text_view=helper.itemView;

        CheckBox checkBox = helper.getView(ViewIds.cb_check);

        // A hidden checkbox is also unchecked, so a recycled row never keeps a tick left from the
        // item it showed before.
        if (item.isShowCheckBox()) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isChecked());
        }
        else {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }

        String text_question_typename = item.getQuestionTypeName();
        ((TextView)text_view.findViewById(ViewIds.tv_question_type)).setText(text_question_typename);


        String text_question_title =item.getQuestionTitle();

        // The WebView is looked up once for each step, and a step is skipped when the row has no
        // view with that id; the shared listener returns true, so each long press counts as
        // handled.
        WebView longClickView = (WebviewHeader) text_view.findViewById(ViewIds.webView);
        if (longClickView != null) longClickView.setOnLongClickListener(ErrorQuestionLongClickListener.INSTANCE);
        WebView colorView = (WebviewHeader) text_view.findViewById(ViewIds.webView);
        // A transparent background colour plus a zero-alpha background drawable let the row's own
        // background show behind the HTML.
        if (colorView != null) colorView.setBackgroundColor(0x00000000);
        WebView backgroundView = (WebviewHeader) text_view.findViewById(ViewIds.webView);
        Drawable drawable = backgroundView != null ? backgroundView.getBackground() : null;
        if(drawable!=null) drawable.setAlpha(0);
        WebView contentView = (WebviewHeader) text_view.findViewById(ViewIds.webView);
        // The title string is loaded as HTML in UTF-8, with no base URL and no history URL.
        if (contentView != null) contentView.loadDataWithBaseURL(null, text_question_title, "text/html", "UTF-8", null);
        ((WebviewHeader)text_view.findViewById(ViewIds.webView)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch down the parent is asked not to intercept, so the WebView receives the
                // start of the gesture; the start X is saved for the offset.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    setIntercepting(false);
                    swiping=false;
                    downX = event.getX();
                }
                // Each move recomputes offsetX from the down point and lets the parent intercept
                // again, so the list can take over a scroll. Example: down at 100, move to 112
                // gives offsetX 12, which is above 10, so swiping turns true and stays true until
                // the finger lifts.
                if(event.getAction()==MotionEvent.ACTION_MOVE){
                    lastX = event.getX();
                    offsetX = lastX - downX;
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    if (!swiping && Math.abs(offsetX) > 10) {
                        swiping=true;
                    }
                    if(swiping){
                        Log.i("test","move");
                    }

                }
                // On lift, a gesture that never went past the threshold counts as a tap and
                // navigates; swiping is then cleared so the next gesture starts fresh.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(swiping){
                        setIntercepting(false);
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    else {
                        // a tap without swiping opens the question
                        setIntercepting(true);
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        navigateToAnalysis(item);
                    }
                    swiping=false;
                }
                // Returning false leaves every event to the WebView's own touch handling as well.
                return false;
            }
        });
    }

    public final float getOffsetX() {
        return offsetX;
    }

    public final float getLastX() {
        return lastX;
    }

    public final float getDownX() {
        return downX;
    }

    /**
     * Opens the analysis page, passing the exam record id converted to a string and the question
     * id; greenChannel makes ARouter skip its interceptors for this route.
     */
    public final void navigateToAnalysis( ErrorQuestionItem item) {
        ARouter.getInstance().build("/exam/PagerExamAnalysisOncePageActivity")
                .withString("arouter_key_examrecord_id", String.valueOf(item.getExamRecordId()))
                .withString("arouter_key_question_id", item.getQuestionId())
                .greenChannel().navigation();
    }

    public final boolean isSwiping() {
        return swiping;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public final void setSwiping(boolean swiping) {
        this.swiping = swiping;
    }

    public final void setDownX(float downX) {
        this.downX = downX;
    }

    public final void setIntercepting(boolean v) {
    }

}
