/*
 * Lists Period entries in a popup and lets the user choose one. It follows the same flow as the
 * grade popup: the constructor stores the list and calls initView. A row tap writes "1" or "0"
 * into every period's status, refreshes the adapter, dismisses, and then passes the index to the
 * listener. Clicking the extra view posts a DissPopwindow event on the default EventBus instead of
 * dismissing directly.
 */
package app.exam.ui.answersheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.LayoutRes;
import app.anim.ViewIds;
import app.exam.adapter.PeriodAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.zalvedor.common.bean.Period;
import com.zalvedor.common.event.DissPopwindow;
import com.zalvedor.common.widgets.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeriodPopupWindow extends BasePopupWindow {

    public Context context;
    public View contentView;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public PeriodSelectListener listener;
    public View view;
    /**
     * The constructor replaces this with the caller's list, so the status strings set on a tap
     * change the caller's Period objects.
     */
    public List<Period> periods = new ArrayList<>();

    /**
     * initView is called last, after context, periods and inflater are assigned, because it reads
     * all three.
     */
    public PeriodPopupWindow(Context context, List<Period> periods, View view, int w, int h) {
        super(view, w, h);
        this.context = context;
        this.periods = periods;
        inflater = LayoutInflater.from(context);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // Reuses the grade popup's layout, list id and row layout. Only the adapter, the data and
        // the height differ.
        contentView = inflater.inflate(LayoutRes.exam_main_grade_popwindow, null);
        setContentView(contentView);

        recyclerView = contentView.findViewById(ViewIds.recycler_view_grade);

        view = contentView.findViewById(ViewIds.view);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        PeriodAdapter adapter = new PeriodAdapter(LayoutRes.exam_main_grade_popwindow_item, periods);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // One quarter of the screen height in integer math. For example, 2000 px gives 500 and
        // 1001 gives 250.
        params.height = (ScreenUtils.getScreenHeight() * 1) / 4;
        recyclerView.setLayoutParams(params);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Period status is a String, so "1" is set here rather than the int the other
                // popups use. Only the tapped entry is left at "1".
                for (int k = 0; k < periods.size(); k++) {
                    periods.get(k).setStatus(k == i ? "1" : "0");
                }
                // The refresh must happen before dismiss so the adapter redraws the rows with the
                // new "1"/"0" marks.
                adapter.notifyDataSetChanged();
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(i);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open here. Closing is left to whatever receives the posted
                // event.
                EventBus.getDefault().post(new DissPopwindow());
            }
        });
    }

    /**
     * With no listener set, a tap still updates the statuses and closes the popup.
     */
    public void setListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    public interface PeriodSelectListener {
        void onItemSelected(int position);
    }


}
