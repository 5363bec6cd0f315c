/*
 * Lets the user pick how many questions a random paper should contain. It shows a fixed list of
 * 10, 15 and 20 and keeps exactly one of them checked. The list, its RecyclerView and its adapter
 * share the same questions collection: selection changes flags in that list and redraws, and
 * getCheckedQuestionCount reads the choice back from it. The layout manager and adapter are
 * created lazily on first use and survive view recreation, so onDestroyView detaches the layout
 * manager from the old RecyclerView.
 */
package app.account.login;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BasePresenterFragment;
import app.ui.base.BaseView;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import app.mine.adapter.RandomQuestionAdapter;
import app.mvp.contract2.ClassPresenterBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.zalvedor.common.bean.RandomQuesListBean;
import com.welrirel.mine.mvp.presenter.RandomQuestionsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 随机组卷考试页面
 */
public final class RandomQuestionsFragment extends BasePresenterFragment<Object, ClassPresenterBase> implements BaseView {

    public static final Factory FACTORY = new Factory();
    /**
     * Maps view ids to views under the current root; it is emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Backs both the adapter and the selection logic; the same list instance is passed to the
     * adapter, so flag changes show up after a notify.
     */
    public final List<RandomQuesListBean> questions = new ArrayList();
    /**
     * Built on first call to getLinearLayoutManager and then reused for the fragment's lifetime,
     * across view recreations.
     */
    public final Lazy linearLayoutManagerDelegate;
    public final Lazy adapterDelegate;

    public RandomQuestionsFragment() {
        linearLayoutManagerDelegate = LazyKt.lazy(new LinearLayoutManagerFactory());
        adapterDelegate = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public ClassPresenterBase createPresenter() {
        return new RandomQuestionsPresenter();
    }

    /**
     * Returns the count of the first checked option. It falls back to 10 when no option is checked
     * or the list is still empty; for example, after tapping the 15 entry the result is 15.
     */
    public final int getCheckedQuestionCount() {
        for (final RandomQuesListBean question : this.questions) {
            if (question.isChecked()) {
                return question.getNumber();
            }
        }
        return 10;
    }

    public final void bindChooseListener() {
        this.getAdapter().addChildClickViewIds(ViewIds.layout_choose_random_number);
        // Works like a radio group: every flag is cleared, then only the tapped position is set.
        // notifyDataSetChanged redraws all rows, so the old check mark disappears too.
        this.getAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ViewIds.layout_choose_random_number) {

                    for (final RandomQuesListBean element : questions) {
                        element.setChecked(false);
                    }
                    // The adapter position indexes this list directly; this holds because the
                    // adapter was given this same list.
                    questions.get(position).setChecked(true);
                    getAdapter().notifyDataSetChanged();
                }

            }
        });
    }


    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recycler_view);
        recyclerView.setLayoutManager(this.getLinearLayoutManager());
        recyclerView.setAdapter(this.getAdapter());
        // The default selection is 10, which matches the fallback in getCheckedQuestionCount.
        RandomQuesListBean ten = new RandomQuesListBean(10, true);
        RandomQuesListBean fifteen = new RandomQuesListBean(15, false);
        RandomQuesListBean twenty = new RandomQuesListBean(20, false);

        this.questions.add(ten);
        this.questions.add(fifteen);
        this.questions.add(twenty);

        // The adapter already holds this list from its lazy factory; passing it again makes the
        // adapter show the three entries just added.
        this.getAdapter().setNewInstance(this.questions);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle arguments = this.getArguments();
        // the question type is read but not used on this page
        arguments.getInt("draw_question_type_key");
        this.setupRecyclerView();
        this.bindChooseListener();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.mine_fragment_random_questions;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showContent() {
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The question type is stored in the arguments under the same key that initView reads, so
         * it survives fragment recreation by the system.
         */
        public final RandomQuestionsFragment newInstance(int questionType) {
            RandomQuestionsFragment fragment = new RandomQuestionsFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("draw_question_type_key", questionType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    public final LinearLayoutManager getLinearLayoutManager() {
        Lazy delegate = this.linearLayoutManagerDelegate;

        // The first call runs LinearLayoutManagerFactory; later calls return the same instance.
        return (LinearLayoutManager) delegate.getValue();
    }

    public final RandomQuestionAdapter getAdapter() {
        Lazy delegate = this.adapterDelegate;

        return (RandomQuestionAdapter) delegate.getValue();
    }


    /**
     * Returns null when the fragment has no view, without caching that result. Found views are
     * stored under their boxed id.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recycler_view);
        if (recyclerView != null) {
            // The lazily kept LinearLayoutManager outlives this RecyclerView. A layout manager can
            // be attached to only one RecyclerView, so it is detached here to let a recreated view
            // take it again.
            recyclerView.setLayoutManager(null);
        }
        super.onDestroyView();
        clearViewCache();
    }

    private final class LinearLayoutManagerFactory extends Lambda<LinearLayoutManager> implements Function0<LinearLayoutManager> {
        @Override
        public final LinearLayoutManager invoke() {
            // Uses the context from the base fragment's getMContext at first access, which happens
            // in setupRecyclerView during initView.
            return new LinearLayoutManager(RandomQuestionsFragment.this.getMContext());
        }

        LinearLayoutManagerFactory() {
            super(0);
        }
    }

    private final class AdapterFactory extends Lambda<RandomQuestionAdapter> implements Function0<RandomQuestionAdapter> {
        @Override
        public final RandomQuestionAdapter invoke() {
            // Wraps the fragment's own questions list, so the adapter and the selection code share
            // one collection.
            return new RandomQuestionAdapter(RandomQuestionsFragment.this.questions);
        }

        AdapterFactory() {
            super(0);
        }
    }
}
