/*
 * Shows ProductTestWay options in a popup list for a single choice. The constructor keeps the
 * caller's list and builds the view in initView. Tapping a row sets status 1 on that row and 0 on
 * the rest, refreshes the list, dismisses the popup, and then reports the position to the listener
 * if one is set. The extra view posts a DissPopwindow event on the default EventBus rather than
 * dismissing itself.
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
import app.exam.adapter.WayAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.zalvedor.common.bean.ProductTestWay;
import com.zalvedor.common.event.DissPopwindow;
import com.zalvedor.common.widgets.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductTestWayPopupWindow extends BasePopupWindow {

    public Context context;
    public View contentView;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;

    public ProductTestWaySelectListener listener;
    public View view;
    /**
     * This is overwritten with the caller's list in the constructor. The selection flags written
     * on a tap land on the caller's objects.
     */
    public List<ProductTestWay> testWays = new ArrayList<>();

    /**
     * initView reads context, testWays and inflater, so it has to run after they are assigned.
     */
    public ProductTestWayPopupWindow(Context context, List<ProductTestWay> testWays, View view, int w, int h) {
        super(view, w, h);
        this.context = context;
        this.testWays = testWays;
        inflater = LayoutInflater.from(context);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // Shares the grade popup's layout, RecyclerView id and row layout.
        contentView = inflater.inflate(LayoutRes.exam_main_grade_popwindow, null);
        setContentView(contentView);

        recyclerView = contentView.findViewById(ViewIds.recycler_view_grade);

        view = contentView.findViewById(ViewIds.view);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        WayAdapter adapter = new WayAdapter(LayoutRes.exam_main_grade_popwindow_item, testWays);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // One fifth of the screen height in integer math. For example, 2000 px gives 400 and 1999
        // gives 399.
        params.height = (ScreenUtils.getScreenHeight() * 1) / 5;
        recyclerView.setLayoutParams(params);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Each entry is rewritten, so exactly one row holds status 1 once the loop ends,
                // provided i is within the list.
                for (int k = 0; k < testWays.size(); k++) {
                    testWays.get(k).setStatus(k == i ? 1 : 0);
                }
                adapter.notifyDataSetChanged();
                // The popup is closed before the listener is told, so the callback runs with the
                // window already dismissed.
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(i);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup does not dismiss itself here. Closing depends on a receiver of the
                // posted event.
                EventBus.getDefault().post(new DissPopwindow());
            }
        });
    }

    /**
     * A tap made before this is called selects the row and closes the popup without any callback.
     */
    public void setListener(ProductTestWaySelectListener listener) {
        this.listener = listener;
    }

    public interface ProductTestWaySelectListener {
        void onItemSelected(int position);
    }


}
