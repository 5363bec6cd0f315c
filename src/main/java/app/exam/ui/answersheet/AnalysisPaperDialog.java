/*
 * Shows a bottom-sheet AlertDialog that lists ExamAnswerSheetBean entries vertically for paper
 * analysis. show4 stores the list and context, replaces any dialog still open, finds the views in
 * the new layout and sets the question-count text. It then binds the close button, builds the list
 * and fixes the height. When StaticSave.ANALYSISTESTTYPE is not 1, every entry after the first is
 * pushed down by a 40dp gap. When the adapter reports a question click, the dialog closes and an
 * AnalysisPageSelectEvent with that position is posted on the default EventBus.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.StyleRes;
import app.anim.ViewIds;
import app.exam.adapter.AnswerSheetAdapter;

import com.blankj.utilcode.util.ScreenUtils;

import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.event.AnalysisPageSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnalysisPaperDialog {
    /**
     * Non-null only while a sheet opened by show4 is showing; each dismissal in this class resets
     * it to null.
     */
    public AlertDialog dialog;
    public Context context;

    public RecyclerView recyclerView;
    /**
     * Replaced by the list passed to show4; this field is what setupRecyclerView hands to
     * AnswerSheetAdapter.
     */
    public List<ExamAnswerSheetBean> questions = new ArrayList<>();
    public LinearLayout heightLayout;
    public ImageView closeButton;
    public TextView questionCountText;

    public AnalysisPaperDialog() {
        // lists that are created but not kept
        new ArrayList<>();
        new ArrayList<>();
    }

    public interface AnalysisPaperListener {
    }

    public final void bindCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Nulling the field lets show4 and the question-click handler skip a second
                // dismiss.
                dialog = null;
            }
        });
    }

    /**
     * Needs heightLayout from show4's lookups. Only the height is rewritten on the existing
     * params.
     */
    public final void adjustHeight() {
        ViewGroup.LayoutParams layoutParams = heightLayout.getLayoutParams();
        // Three quarters of ScreenUtils.getScreenHeight(): 1920 gives 1440, and integer division drops any remainder.
        layoutParams.height = (ScreenUtils.getScreenHeight() * 3) / 4;
        heightLayout.setLayoutParams(layoutParams);
    }

    /**
     * Requires recyclerView from show4. The entries come from the questions field, not from a
     * parameter.
     */
    public final void setupRecyclerView(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The gap decoration is added only when ANALYSISTESTTYPE is not 1; with 1, entries get no
        // extra spacing.
        if (StaticSave.ANALYSISTESTTYPE != 1 && StaticSave.ANALYSISTESTTYPE != 1) {
            recyclerView.clearOnChildAttachStateChangeListeners();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Items whose a() is above zero get a top gap of com.blankj.utilcode.util.SizeUtils.dp2px(40.0f); any other item
                    // gets no offset.
                    if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() > 0) {
                        // getViewLayoutPosition is the item's position in the laid-out list. Entry
                        // 0 keeps the zero offsets from super, while entries 1, 2 and onward each
                        // get 40dp, converted to pixels, as a top gap.
                        outRect.set(0, com.blankj.utilcode.util.SizeUtils.dp2px(40.0f), 0, 0);
                    }
                }
            });
        }

        AnswerSheetAdapter adapter = new AnswerSheetAdapter(
                LayoutRes.exam_analysis_of_test_paper_item, questions);
        recyclerView.setAdapter(adapter);

        // Each reported question click closes the dialog if it is still open and then posts the
        // position.
        adapter.setItemListener(new AnswerSheetAdapter.AnswerSheetCallback() {
            @Override
            public void onQuestionClick(int position) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Posted even when the dialog was already null, so subscribers get the position
                // for every click.
                EventBus.getDefault().post(new AnalysisPageSelectEvent(position));
            }

        });
    }

    public void show4(List<ExamAnswerSheetBean> questions, Context context,
                      int count, AnalysisPaperListener listener) {
        this.questions = questions;
        this.context = context;
        // A sheet left open by an earlier show4 is closed, so only one is held at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        this.dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_analysis_of_test_paper)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromBottom(true)
                .setAnimation(StyleRes.dialog_from_bottom_anim)
                .show();
        this.recyclerView = dialog.findViewById(ViewIds.recycler_view);
        this.heightLayout = dialog.findViewById(ViewIds.ll_height);
        this.closeButton = dialog.findViewById(ViewIds.iv_close);
        this.questionCountText = dialog.findViewById(ViewIds.tv_test_questions);

        // count fills the all_question string; it comes from the caller and is not derived from
        // questions.
        questionCountText.setText(context.getResources().getString(
                StringIds.all_question, String.valueOf(count)));

        // Each of these steps touches a view found above, so they must follow the lookups.
        bindCloseButton();
        setupRecyclerView(context);
        adjustHeight();
    }
}
