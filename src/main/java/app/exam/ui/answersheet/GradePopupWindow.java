/*
 * Pops up a vertical RecyclerView of Grade entries so the user can pick one. The constructor
 * stores the caller's list and builds the content through initView. A tap on a row marks that row
 * as selected in the shared list, refreshes the adapter, closes the popup and passes the row index
 * to the listener given to setListener. A click on the separate view found by ViewIds.view does
 * not close the popup itself. It posts a DissPopwindow event on the default EventBus instead.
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
import app.exam.adapter.GradeAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.zalvedor.common.bean.Grade;
import com.zalvedor.common.event.DissPopwindow;
import com.zalvedor.common.widgets.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GradePopupWindow extends BasePopupWindow {

    public Context context;
    public View contentView;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public GradeSelectListener listener;
    public View view;
    /**
     * The constructor replaces this with the caller's list object. Status changes made on a tap
     * are therefore visible to the caller through that same list.
     */
    public List<Grade> grades = new ArrayList<>();

    /**
     * The width and height go to the base class unchanged. initView runs last because it needs the
     * context, list and inflater assigned above it.
     */
    public GradePopupWindow(Context context, List<Grade> grades, View view, int w, int h) {
        super(view, w, h);
        this.context = context;
        this.grades = grades;
        inflater = LayoutInflater.from(context);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // With a null parent the root's layout attributes from the XML are not applied; the base
        // class sizes the window from w and h.
        contentView = inflater.inflate(LayoutRes.exam_main_grade_popwindow, null);
        setContentView(contentView);

        recyclerView = contentView.findViewById(ViewIds.recycler_view_grade);

        view = contentView.findViewById(ViewIds.view);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter receives the same list, so status flags written in the click handler show up
        // after notifyDataSetChanged.
        GradeAdapter adapter = new GradeAdapter(LayoutRes.exam_main_grade_popwindow_item, grades);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Two fifths of the screen height in integer math, e.g. 2000 gives 800.
        params.height = (ScreenUtils.getScreenHeight() * 2) / 5;
        recyclerView.setLayoutParams(params);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Only the tapped entry's status is left at 1 here. The whole list is refreshed,
                // then the window closes, and then the listener gets the index.
                for (int k = 0; k < grades.size(); k++) {
                    grades.get(k).setStatus(k == i ? 1 : 0);
                }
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
                EventBus.getDefault().post(new DissPopwindow());
            }
        });
    }

    /**
     * The listener can be set after construction. A tap made while it is null still updates the
     * statuses and dismisses the popup, but reports no index.
     */
    public void setListener(GradeSelectListener listener) {
        this.listener = listener;
    }

    //选择班级回调借口
    public interface GradeSelectListener {
        /**
         * position is the adapter index of the tapped row, which is also its index in the grades
         * list.
         */
        void onItemSelected(int position);
    }


}
