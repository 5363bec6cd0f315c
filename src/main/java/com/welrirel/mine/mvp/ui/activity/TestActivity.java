/*
 * Shows a two-level, expandable and checkable tree of knowledge points, loaded through the
 * presenter that `createPresenter` supplies. `start` asks the presenter for the tree.
 * `onKnowledgeTree` copies the result into `mKnowledgeTree`, whose beans hold the expand and check
 * flags. `showKnowledgeTre` rebuilds every adapter node from those beans. The three provider
 * callbacks change the matching beans by id and then call `showKnowledgeTre` again, so the beans
 * stay the single source of display state, and each parent's check box is recomputed from its
 * children on every rebuild.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ContextExtKt;
import app.res.color4.ColorResources;
import app.res.color4.DrawableIds;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import app.mine.adapter.knowledge.FirstKnowledgeProvider;
import app.mine.adapter.knowledge.KnowledgeTreeAdapter;
import app.mine.adapter.knowledge.SecondKnowledgeProvider;
import app.mvp.contract2.KnowledgePresenter;
import app.mvp.contract2.KnowledgeView;
import com.orhanobut.logger.Logger;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.KnowLedgeChildren;
import com.zalvedor.common.bean.KnowLedgeParent;
import com.zalvedor.common.bean.konwledgetree.FirstKnowledgeNode;
import com.zalvedor.common.bean.konwledgetree.SecondKnowledgeNode;
import com.zalvedor.common.widgets.CenterCheckBox;
import com.welrirel.mine.mvp.presenter.KnowledgePointsQuestionPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TestActivity extends BaseMvpActivity<KnowledgeView, KnowledgePresenter> implements KnowledgeView, FirstKnowledgeProvider.OnParentTitleClickListener, FirstKnowledgeProvider.OnParentCheckAllCallback, SecondKnowledgeProvider.OnChildCheckedCallback {
    /**
     * Property metadata for the lazy adapter; `getMAdapter` reads entry 0 but takes its value only
     * from the delegate.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TestActivity.class), "mAdapter",
            "getMAdapter()Lcom/welrirel/mine/adapter/knowledgetree/KnowledgePointsAdapter;"))};
    /**
     * The beans in this list carry the expand and check state that every rebuild reads and every
     * click callback changes.
     */
    public final List<KnowLedgeParent> mKnowledgeTree = new ArrayList<>();
    /**
     * Reused node list; it is cleared and refilled on each rebuild, then handed to the adapter.
     */
    public final List<BaseNode> mKnowledgeNodes = new ArrayList<>();
    /**
     * This flag is cleared only at the end of `showKnowledgeTre`. An empty result never reaches
     * that method, so the flag stays true until a non-empty tree is shown.
     */
    public boolean isFirstLoad = true;
    /**
     * The adapter is created on the first `getMAdapter` call through `AdapterInitializer`.
     */
    public final Lazy mAdapter$delegate = LazyKt.lazy(TestActivity.AdapterInitializer.INSTANCE);
    /**
     * Maps view ids to views already found; it is created on first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * The first call builds the adapter, and every later call returns that same instance.
     */
    public final KnowledgeTreeAdapter getMAdapter() {
        Lazy delegate = this.mAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (KnowledgeTreeAdapter) delegate.getValue();
    }

    @Override
    public int attachLayoutRes() {
        return LayoutRes.mine_activity_test;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(ColorResources.White).titleBar(ViewIds.ntb).keyboardEnable(true).init();
        NormalTitleBar titleBar = (NormalTitleBar) this._$_findCachedViewById(ViewIds.ntb);
        titleBar.setLeftTitle("测试页面");
        titleBar.setTvLeftColor(ContextExtKt.getCompactColor(this, ColorResources.color_text_333));
        titleBar.setTvLeftSize(17.0F);
        titleBar.setBackgroundColor(ContextExtKt.getCompactColor(this, ColorResources.White));
        titleBar.setLeftImagSrc(DrawableIds.btn_return_black);
        // The back icon closes the activity.
        titleBar.setOnLeftImageListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestActivity.this.finish();
            }
        });
        this.initRecyclerView();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Registers this activity as the listener for both providers' callbacks. The providers come
     * from the adapter set on the list, so clicks on its rows reach the methods below.
     */
    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.getMAdapter());
        FirstKnowledgeProvider firstProvider = this.getMAdapter().getFirstProvider();
        firstProvider.setParentTitleClickListener(this);
        firstProvider = this.getMAdapter().getFirstProvider();
        firstProvider.setParentCheckAllCallback(this);
        SecondKnowledgeProvider secondProvider = this.getMAdapter().getSecondProvider();
        secondProvider.setOnChildCheckedCallback(this);
    }

    @Override
    public KnowledgePresenter createPresenter() {
        return new KnowledgePointsQuestionPresenter();
    }

    /**
     * If there is no presenter, nothing is fetched and the list stays empty; the argument 1 is
     * passed through unchanged.
     */
    @Override
    public void start() {
        KnowledgePresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.fetchKnowledgeTree(1);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onKnowledgeTree(List<KnowLedgeParent> knowledgeTree) {
        // An empty result is ignored: the previous tree and display are kept.
        if (!knowledgeTree.isEmpty()) {
            this.mKnowledgeTree.clear();
            this.mKnowledgeTree.addAll(knowledgeTree);
            this.showKnowledgeTre(this.mKnowledgeTree);
        }
    }

    /**
     * Rebuilds the whole node tree from the beans. A parent whose children are null or empty gets
     * no node but still advances `pos`. For example, with parents A (no children) and B (two
     * children), B has pos 1, so on first load no parent is expanded.
     */
    public final void showKnowledgeTre(List<KnowLedgeParent> knowledgeTree) {
        this.mKnowledgeNodes.clear();
        // Clears the adapter before the nodes are rebuilt.
        this.getMAdapter().setList(null);
        int pos = 0;
        for (KnowLedgeParent knowledgeParent : knowledgeTree) {
            List<BaseNode> secondNodes = new ArrayList<>();
            // Starts true and turns false on any unchecked child. For example, children checked
            // [true, false] give an unchecked parent, so a parent's flag always follows its
            // children.
            boolean isCheckAll = true;
            Collection<KnowLedgeChildren> children = knowledgeParent.getChildren();
            if (children != null && !children.isEmpty()) {
                for (KnowLedgeChildren child : knowledgeParent.getChildren()) {
                    SecondKnowledgeNode node = new SecondKnowledgeNode(null, child);
                    secondNodes.add(node);
                    if (!child.isChecked()) {
                        isCheckAll = false;
                    }
                }
                // On the first load only the first parent is expanded; afterwards the stored state is kept.
                if (this.isFirstLoad) {
                    // On first load, the expand flag is written onto the bean so later rebuilds
                    // keep it: only pos 0 opens.
                    if (pos == 0) {
                        BaseExpandNode firstNode = new FirstKnowledgeNode(secondNodes, knowledgeParent);
                        knowledgeParent.setExpand(true);
                        knowledgeParent.setChecked(isCheckAll);
                        firstNode.setExpanded(knowledgeParent.isExpand());
                        this.mKnowledgeNodes.add(firstNode);
                    } else {
                        BaseExpandNode firstNode = new FirstKnowledgeNode(secondNodes, knowledgeParent);
                        knowledgeParent.setExpand(false);
                        knowledgeParent.setChecked(isCheckAll);
                        firstNode.setExpanded(knowledgeParent.isExpand());
                        this.mKnowledgeNodes.add(firstNode);
                    }
                } else {
                    // After the first load, each node takes the expand state stored on its bean,
                    // which `onParentTitleClick` sets.
                    BaseExpandNode firstNode = new FirstKnowledgeNode(secondNodes, knowledgeParent);
                    firstNode.setExpanded(knowledgeParent.isExpand());
                    knowledgeParent.setChecked(isCheckAll);
                    this.mKnowledgeNodes.add(firstNode);
                }
            }
            pos++;
        }

        // The adapter takes the rebuilt list, and the whole list is redrawn before the flag is
        // cleared.
        this.getMAdapter().setNewInstance(this.mKnowledgeNodes);
        this.getMAdapter().notifyDataSetChanged();
        this.isFirstLoad = false;
    }

    @Override
    public void onParentTitleClick(BaseNodeAdapter adapter, BaseViewHolder helper, View view, BaseNode data, int position) {
        // Sets every parent with a matching id to the opposite of the node's current state. For
        // example, an expanded node gives setExpand(false), so it shows collapsed after the
        // rebuild.
        FirstKnowledgeNode node = (FirstKnowledgeNode) data;
        String message = "位置position："+ "->" + position + "==点击位置展开or收缩==>" + node.isExpanded();
        Logger.d(message);
        for (KnowLedgeParent parent : this.mKnowledgeTree) {
            if (node.getParent().getId() == parent.getId()) {
                parent.setExpand(!node.isExpanded());
            }
        }

        this.showKnowledgeTre(this.mKnowledgeTree);
    }

    public View _$_findCachedViewById(int viewId) {
        // A stored null reads as a miss, so a view id that is not found is looked up again on each
        // call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onParentCheckAll(BaseNodeAdapter adapter, BaseViewHolder helper, BaseNode data) {
        // The check box state read from the row is copied to the parent and all its children. The
        // rebuild then recomputes the parent from those children, so both agree.
        FirstKnowledgeNode node = (FirstKnowledgeNode) data;
        CheckBox checkBox = (CenterCheckBox) helper.getView(ViewIds.cb_first_knowledge);
        for (KnowLedgeParent parent : this.mKnowledgeTree) {
            if (node.getParent().getId() == parent.getId()) {
                parent.setChecked(checkBox.isChecked());
                Collection<KnowLedgeChildren> children = parent.getChildren();
                if (children != null && !children.isEmpty()) {
                    for (KnowLedgeChildren child : parent.getChildren()) {
                        child.setChecked(checkBox.isChecked());
                    }
                }
            }
        }

        this.showKnowledgeTre(this.mKnowledgeTree);
    }

    @Override
    public void onChildChecked(BaseNodeAdapter adapter, BaseViewHolder helper, BaseNode data) {
        // Scans every parent and sets each child whose id matches. The rebuild then recomputes
        // parent flags; for example, checking a parent's last unchecked child makes that parent
        // checked.
        SecondKnowledgeNode node = (SecondKnowledgeNode) data;
        CheckBox checkBox = (CenterCheckBox) helper.getView(ViewIds.cb_second_knowledge);
        for (KnowLedgeParent parent : this.mKnowledgeTree) {
            Collection<KnowLedgeChildren> children = parent.getChildren();
            if (children != null && !children.isEmpty()) {
                for (KnowLedgeChildren child : parent.getChildren()) {
                    if (node.getChildren().getId() == child.getId()) {
                        child.setChecked(checkBox.isChecked());
                    }
                }
            }
        }

        this.showKnowledgeTre(this.mKnowledgeTree);
    }

    /**
     * Zero-argument factory used by the lazy delegate; the single shared instance builds a new
     * adapter each time it is invoked.
     */
    public static final class AdapterInitializer extends Lambda<KnowledgeTreeAdapter> implements Function0<KnowledgeTreeAdapter> {
        public static final TestActivity.AdapterInitializer INSTANCE = new TestActivity.AdapterInitializer();

        @Override
        public final KnowledgeTreeAdapter invoke() {
            return new KnowledgeTreeAdapter();
        }

        public AdapterInitializer() {
            super(0);
        }
    }
}
