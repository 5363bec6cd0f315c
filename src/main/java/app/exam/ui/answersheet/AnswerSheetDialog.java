/*
 * Backs two answer-sheet dialogs that share one layout but keep separate view fields. show2 fills
 * recyclerView, heightLayout, closeButton, handInButton and questionCountText, while show fills
 * recyclerView, listContainer, closeView, handInView and questionCountView. Both store the
 * caller's AnswerSheetListener. A close or hand-in tap dismisses the dialog and then calls onClose
 * or onHandIn, but only when a listener is set. A question tap in either form dismisses the dialog
 * and posts a PageSelectEvent with the tapped position on the default EventBus, so the page to
 * open is chosen by whatever subscribes to that event.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.StyleRes;
import app.anim.ViewIds;
import app.exam.adapter.AnswerSheetPlainAdapter;
import app.exam.adapter.QuestionCompletionAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.event.PageSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The answer sheet, as a five-column grid (show2) or as a bottom sheet listing answer-sheet
 * entries (show). One AlertDialog is held at a time, and the field is set to null whenever it is
 * dismissed. Each show replaces any sheet still open and looks up every view again from the new
 * dialog.
 */
public class AnswerSheetDialog {
    /**
     * Shared by both show paths. Each dismissal here sets it to null, and the question-tap
     * handlers check for that before dismissing.
     */
    public AlertDialog dialog;
    public Context context;

    /**
     * Written by both show and show2, so it points at the RecyclerView of whichever dialog was
     * opened last.
     */
    public RecyclerView recyclerView;
    /**
     * Grid data for show2; show leaves this field as it was.
     */
    public List<ExamAnswerSheetBean.QuestionListBean> questions = new ArrayList<>();
    public LinearLayout heightLayout;
    public ImageView closeButton;
    public TextView questionCountText;
    public TextView handInButton;

    /**
     * listContainer, closeView, handInView and questionCountView are show's counterparts of
     * heightLayout, closeButton, handInButton and questionCountText, looked up with the same view
     * IDs.
     */
    public LinearLayout listContainer;
    /**
     * Entries for show's vertical list; show2 leaves this field as it was.
     */
    public List<ExamAnswerSheetBean> list = new ArrayList<>();
    public ImageView closeView;
    public TextView handInView, questionCountView;

    /**
     * Set by both show paths. While it is null, the close and hand-in buttons do nothing at all,
     * not even dismiss the dialog.
     */
    public AnswerSheetListener listener;

    /**
     * Both callbacks run only after the dialog has been dismissed and the field cleared.
     */
    public interface AnswerSheetListener {
        void onClose();
        void onHandIn();
    }

    /**
     * Call only after show2's lookups, since closeButton and handInButton come from them.
     */
    public final void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    // The listener runs after the field is cleared, so a listener that opens a new
                    // sheet finds no old dialog to dismiss.
                    listener.onClose();
                }
            }
        });

        // Same order as close: dismiss, clear the field, then call onHandIn.
        handInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onHandIn();
                }
            }
        });
    }

    /**
     * Uses heightLayout, which only show2 sets; show calls adjustListHeight on listContainer
     * instead.
     */
    public final void adjustHeight() {
        ViewGroup.LayoutParams layoutParams = heightLayout.getLayoutParams();
        // Three quarters of getScreenHeight(), multiplied first so integer division truncates once: 1001 gives
        // 3003 / 4 = 750.
        layoutParams.height = (ScreenUtils.getScreenHeight() * 3) / 4;
        heightLayout.setLayoutParams(layoutParams);
    }

    public final void setupRecyclerView() {
        // Five-column vertical grid; for example, 23 questions give four full rows plus three
        // cells in a fifth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setSpanCount(5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public final void setupAdapter() {
        // With a null or empty list, the grid gets neither a layout manager nor an adapter. The
        // count text and buttons are still set up by show2.
        if (questions != null && questions.size() > 0) {
            setupRecyclerView();
            BaseQuickAdapter<ExamAnswerSheetBean.QuestionListBean, BaseViewHolder> adapter = new QuestionCompletionAdapter(
                    LayoutRes.exam_assessment_answer_sheet_child_item, questions);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The null check covers a dialog that has already been cleared; the
                    // PageSelectEvent is posted either way.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // position is the adapter index of the tapped cell, so the first cell posts 0.
                    EventBus.getDefault().post(new PageSelectEvent(position));
                }
            });
        }
    }

    public void show2(List<ExamAnswerSheetBean.QuestionListBean> questions,
                      int count, Context context, AnswerSheetListener listener) {
        this.questions = questions;
        this.context = context;
        this.listener = listener;
        // Closes any sheet left open by either show method before the field is replaced.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The dialog returned by show() is kept, so the lookups below search this dialog's layout.
        this.dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_assessment_answer_sheet)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromBottom(true)
                .setAnimation(StyleRes.dialog_from_bottom_anim)
                .show();
        this.recyclerView = dialog.findViewById(ViewIds.recycler_view);
        this.heightLayout = dialog.findViewById(ViewIds.ll_height);
        this.closeButton = dialog.findViewById(ViewIds.iv_close);
        this.handInButton = dialog.findViewById(ViewIds.tv_hand_in_papers);
        this.questionCountText = dialog.findViewById(ViewIds.tv_test_questions);
        // count fills the total_question_count string; it is supplied by the caller, not taken
        // from questions.size().
        questionCountText.setText(context.getResources().getString(
                StringIds.total_question_count, String.valueOf(count)));

        // All three steps use views found above, so they must stay after the lookups.
        bindClickListeners();
        setupAdapter();
        adjustHeight();
    }

    /**
     * show's version of bindClickListeners, wired to closeView and handInView, with the same
     * dismiss-then-notify order and the same null-listener rule.
     */
    public final void bindSheetClickListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onClose();
                }
            }
        });
        handInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onHandIn();
                }
            }
        });
    }

    /**
     * Integer division of getScreenHeight() times 3 by 4, e.g. 1001 gives 3003 / 4 = 750.
     */
    public final void adjustListHeight() {
        // Uses listContainer, which only show sets.
        ViewGroup.LayoutParams params = listContainer.getLayoutParams();
        params.height = (ScreenUtils.getScreenHeight() * 3) / 4;
        listContainer.setLayoutParams(params);
    }

    /**
     * Overload used by show: a vertical list built from the list field, in place of show2's grid.
     */
    public final void setupRecyclerView(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only when ANALYSISTESTTYPE differs from 1 is the decoration added; with 1, entries sit
        // without extra spacing.
        if (StaticSave.ANALYSISTESTTYPE != 1) {
            recyclerView.clearOnChildAttachStateChangeListeners();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Items whose a() is above zero get a top inset of SizeUtils.dp2px(40.0F). The others
                    // keep the offsets from the superclass call.
                    if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() > 0) {
                        // Position 0 keeps the zero offsets from super, while positions 1 onward
                        // get SizeUtils.dp2px(40) pixels on top.
                        outRect.set(0, SizeUtils.dp2px(40.0F), 0, 0);
                    }
                }
            });
        }

        AnswerSheetPlainAdapter adapter = new AnswerSheetPlainAdapter(LayoutRes.exam_assessment_answer_sheet_item, list);
        recyclerView.setAdapter(adapter);
        // Question clicks arrive through AnswerSheetPlainCallback rather than BaseQuickAdapter's
        // item-click listener.
        adapter.setItemListener(new AnswerSheetPlainAdapter.AnswerSheetPlainCallback() {
            @Override
            public void onQuestionClick(int position) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Uses the same PageSelectEvent class as show2's grid and carries the position the
                // adapter reported.
                EventBus.getDefault().post(new PageSelectEvent(position));
            }
        });
    }

    /**
     * sumQuestion plays the role of show2's count. The list, context and listener are stored
     * before any old dialog is closed.
     */
    public void show(List<ExamAnswerSheetBean> list, int sumQuestion, Context context, AnswerSheetListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_assessment_answer_sheet)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromBottom(true)
                .setAnimation(StyleRes.dialog_from_bottom_anim)
                .show();
        recyclerView = dialog.findViewById(ViewIds.recycler_view);
        listContainer = dialog.findViewById(ViewIds.ll_height);
        closeView = dialog.findViewById(ViewIds.iv_close);
        handInView = dialog.findViewById(ViewIds.tv_hand_in_papers);
        questionCountView = dialog.findViewById(ViewIds.tv_test_questions);
        questionCountView.setText(context.getResources().getString(StringIds.total_question_count, String.valueOf(sumQuestion)));
        // The listeners, the list and the height all use views found just above, so these calls
        // must follow the lookups.
        bindSheetClickListeners();
        setupRecyclerView(context);
        adjustListHeight();
    }
}
