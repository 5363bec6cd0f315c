/*
 * A popup window listing subjects vertically, from which the user picks one. The constructor
 * stores the caller's list and builds the view immediately, so the list has to be set before
 * initView runs. A tap marks the picked subject in that same list, closes the popup and reports
 * the index. A tap on the dismiss area only posts a DissPopwindow event on the default EventBus.
 */
package app.exam.ui.answersheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.exam.R;
import app.exam.adapter.SubjectAdapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvedor.common.bean.Subject;
import com.zalvedor.common.event.DissPopwindow;
import com.zalvedor.common.widgets.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubjectSelectPopup extends BasePopupWindow {

    public Context context;
    public LayoutInflater inflater;
    public View contentView;
    public RecyclerView gradeRecycler;
    /**
     * Replaced in the constructor by the caller's list, so status changes made on taps are visible
     * to the caller through it.
     */
    public List<Subject> subjects = new ArrayList<>();
    public SubjectSelectCallback listener;
    public View dismissArea;

    public SubjectSelectPopup(Context context, List<Subject> subjects, View anchor, int width, int height) {
        super(anchor, width, height);
        this.context = context;
        this.subjects = subjects;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Inflates the popup layout with no parent, installs it as the content view, and then wires
     * the subject list and the dismiss area.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // 获取contentView
        contentView = inflater.inflate(R.layout.exam_main_subject_popwindow, null);
        // 设置contentView
        setContentView(contentView);

        gradeRecycler = contentView.findViewById(R.id.recycler_view_grade);
        dismissArea = contentView.findViewById(R.id.view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        gradeRecycler.setLayoutManager(layoutManager);

        // The adapter shares the same list object, so the notifyDataSetChanged call below shows
        // the updated statuses.
        final SubjectAdapter2 adapter = new SubjectAdapter2((R.layout.exam_main_grade_popwindow_item), subjects);
        gradeRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only the picked item is left at status 1; the others get 0. The popup
                // closes before the listener hears of the pick.
                for (int k = 0; k < subjects.size(); k++) {
                    // Example: with three subjects and position 1 tapped, the statuses become 0,
                    // 1, 0.
                    subjects.get(k).setStatus(k == position ? 1 : 0);
                }
                adapter.notifyDataSetChanged();

                dismiss();
                if (listener != null) {
                    listener.onSubjectSelected(position);
                }
            }
        });

        dismissArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is not closed here; closing depends on a subscriber to this event.
                EventBus.getDefault().post(new DissPopwindow());
            }
        });
    }

    /**
     * The listener may stay null; a pick then only updates the list and closes the popup.
     */
    public void setListener(SubjectSelectCallback listener) {
        this.listener = listener;
    }

    public interface SubjectSelectCallback {

        void onSubjectSelected(int index);

    }
}
