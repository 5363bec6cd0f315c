/*
 * Shows a per-question analysis of one exam record in a ViewPager, with one fragment page per
 * question. loginSuccess calls start, which asks the presenter for the analysis using examRecordId
 * and questionId. The presenter's result arrives in showPaperAnalyse, which stores the node list
 * and calls addFragment to flatten the nodes into questionBeanList and fragmentList and attach
 * them to the pager. Each page change stops playing audio and refreshes the header through
 * setPositionData. beforeInitView starts phone-call listening and onDestroy stops it along with
 * the audio player.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;
import app.click.ContextExtKt;
import com.blankj.utilcode.util.BarUtils;
import app.anim.ColorRes;
import app.anim.DrawableIds2;
import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.ViewIds;
import app.exam.contract.PaperAnalysePresenterB;
import app.exam.contract.PaperAnalyseView2;
import app.exam.adapter.ExamFragmentPagerAdapter;
import app.exam.analysis.choice.CompoundQuestionsFragment;
import app.exam.analysis.choice.ExamAnalysisCompletionFragment;
import app.exam.analysis.choice.ExamAnalysisSingleChoiceFragment;
import app.exam.helper.AudioPlayer;
import app.exam.helper.PhoneCallController;

import com.blankj.utilcode.util.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisOfOnceQuestionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(
   path = "/exam/PagerExamAnalysisOncePageActivity",
   extras = 100086
)
public final class ExamAnalysisOfOnceQuestionActivity extends BaseMvpActivity<PaperAnalyseView2, PaperAnalysePresenterB> implements PaperAnalyseView2 {
   /**
    * Created lazily by _$_findCachedViewById and maps a view id to its looked-up View; stays null
    * until the first lookup.
    */
   public HashMap _$_findViewCache;
   public PhoneCallController phoneCallController;
   public ExamFragmentPagerAdapter pagerAdapter;
   /**
    * questionTypeName and score hold the header values of the selected page and are rewritten by
    * every setPositionData call.
    */
   public String questionTypeName;
   public Double score = 0.0D;
   /**
    * Lets HeadSetChangeReceiver ignore only the first state-0 broadcast it receives.
    */
   public boolean isFirst = true;
   public ExamAnalysisOfOnceQuestionActivity.HeadSetChangeReceiver headSetChangeReceiver;
   /**
    * examRecordId and questionId start as empty strings, are overwritten by the Autowired injector
    * from the Intent, and are the two keys start passes to queryPaperAnalyse.
    */
   @Autowired(
      name = "arouter_key_examrecord_id"
   )
   public String examRecordId = "";
   @Autowired(
      name = "arouter_key_question_id"
   )
   public String questionId = "";
   /**
    * Final, so addFragment clears and refills this same instance, which it also hands to the pager
    * adapter.
    */
   public final List<BaseFragment> fragmentList = new ArrayList<>();
   public List<PaperAnalyseBean.NodeListBean> nodeBeanList;
   /**
    * The questions of every node flattened in node order; setPositionData treats a pager position
    * as an index into this list.
    */
   public List<PaperAnalyseBean.NodeListBean.QuestionListBean> questionBeanList;

   public ExamAnalysisOfOnceQuestionActivity() {
      this.nodeBeanList = new ArrayList<>();
      this.questionBeanList = new ArrayList<>();
   }

   /**
    * Needs nodeBeanList to be set first, which showPaperAnalyse does before calling it.
    */
   public final void addFragment() {
      // Both lists are cleared first so that a repeated showPaperAnalyse rebuilds the pages
      // instead of appending duplicates.
      this.fragmentList.clear();
      if (this.questionBeanList != null) {
         this.questionBeanList.clear();
      }
      // nodeIndex and index are passed to each fragment as the node's position and the question's
      // position within that node, so the second question of the third node gets (2, 1).
      int nodeIndex = 0;

      for (PaperAnalyseBean.NodeListBean it : this.nodeBeanList) {
         List<PaperAnalyseBean.NodeListBean.QuestionListBean> questionList = it.getQuestionList();
         if (this.questionBeanList != null) {
            this.questionBeanList.addAll(questionList);
         }

         int index = 0;
         for (PaperAnalyseBean.NodeListBean.QuestionListBean examQueryPaperInfoNodeListQuestionListBean : questionList) {
            // Type ids 1 to 4 get the single-choice page, 5 and 6 the completion page and 7 the
            // compound page; any other id adds no page but stays in questionBeanList, so a page
            // position equals a list index only while every question has a type from 1 to 7.
            switch(examQueryPaperInfoNodeListQuestionListBean.getQuestionTypeId()) {
            case 1:
            case 2:
            case 3:
            case 4:
               this.fragmentList.add(ExamAnalysisSingleChoiceFragment.Companion.newInstance(nodeIndex, index, examQueryPaperInfoNodeListQuestionListBean));
               break;
            case 5:
            case 6:
               this.fragmentList.add(ExamAnalysisCompletionFragment.Companion.newInstance(nodeIndex, index, examQueryPaperInfoNodeListQuestionListBean));
               break;
            case 7:
               this.fragmentList.add(CompoundQuestionsFragment.FACTORY.newInstance(nodeIndex, index, examQueryPaperInfoNodeListQuestionListBean));
            }
            // Advances for every question, including those that got no page, so it counts
            // positions in the node's questionList rather than pages.
            index++;
         }
         nodeIndex++;
      }

      this.pagerAdapter = new ExamFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragmentList);
      ViewPager adapterPager = (ViewPager)this._$_findCachedViewById(ViewIds.viewpager);
      if (adapterPager != null) {
         adapterPager.setAdapter(this.pagerAdapter);
      }

      ViewPager limitPager = (ViewPager)this._$_findCachedViewById(ViewIds.viewpager);
      if (limitPager != null) {
         // A limit of the question count minus one keeps every page loaded; for example, 5
         // questions give a limit of 4.
         limitPager.setOffscreenPageLimit(this.questionBeanList.size() - 1);
      }

      ViewPager listenerPager = (ViewPager)this._$_findCachedViewById(ViewIds.viewpager);
      if (listenerPager != null) {
         listenerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
               super.onPageSelected(position);
               AudioPlayer audioPlayer = AudioPlayer.getInstance();
               // Playback started on one page is stopped before the next page's header is shown.
               if (audioPlayer.isPlaying()) {
                  AudioPlayer.getInstance().stop(true);
               }

               ExamAnalysisOfOnceQuestionActivity.this.onPagePositionChanged(position);
               ExamAnalysisOfOnceQuestionActivity.this.setPositionData(position);
            }
         });
      }

      // The header is only shown when there is at least one question, because get(0) on an empty list throws.
      if (this.questionBeanList != null && !this.questionBeanList.isEmpty()) {
         this.setPositionData(0);
      }
   }

   /**
    * Calls questionBeanList.get(position) up to three times, so position must lie within the
    * list's bounds or an IndexOutOfBoundsException is thrown. It also replaces questionId with the
    * shown question's id, so a later start call queries that question.
    */
   public final void setPositionData(int position) {
      List<PaperAnalyseBean.NodeListBean.QuestionListBean> questions = this.questionBeanList;
      PaperAnalyseBean.NodeListBean.QuestionListBean bean;
      this.questionTypeName = questions != null && (bean = questions.get(position)) != null ? bean.getQuestionTypeName() : null;
      questions = this.questionBeanList;
      this.score = questions != null && (bean = questions.get(position)) != null ? bean.getScore() : null;
      questions = this.questionBeanList;
      this.questionId = questions != null && (bean = questions.get(position)) != null ? bean.getQuestionId() : null;
      ((TextView)this._$_findCachedViewById(ViewIds.tv_question_type_once)).setText(this.questionTypeName);
      ((TextView)this._$_findCachedViewById(ViewIds.tv_score_once)).setText(this.getResources().getString(StringIds.subject_score, String.valueOf(this.score)));
   }

   /**
    * The controller is created once and reused, so repeated calls restart listening on the same
    * instance.
    */
   public final void startPhoneListenerService() {
      if (this.phoneCallController == null) {
         this.phoneCallController = new PhoneCallController(this);
      }

      PhoneCallController controller = this.phoneCallController;
      if (controller != null) {
         controller.startListening();
      }

   }

   public final void stopPhoneListenerService() {
      PhoneCallController controller = this.phoneCallController;
      if (controller != null) {
         controller.stopListening();
      }

   }

   @Override
   public void beforeInitView() {
      super.beforeInitView();
      ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(ColorRes.White).titleBar(ViewIds.ntb).keyboardEnable(true).init();
      NormalTitleBar titleBar = (NormalTitleBar)this._$_findCachedViewById(ViewIds.ntb);
      // The title text is read from the application's resources instead of the activity's.
      titleBar.setLeftTitle(BaseApplication.Companion.getInstance().getResources().getString(StringIds.error_question_details));
      titleBar.setLeftTitleBold();
      titleBar.setTvLeftColor(ContextExtKt.getCompactColor(this, ColorRes.color_text_333));
      titleBar.setTvLeftSize(17.0F);
      titleBar.setBackgroundColor(ContextExtKt.getCompactColor(this, ColorRes.White));
      titleBar.setLeftImagSrc(DrawableIds2.btn_return_black);
      titleBar.setOnLeftImageListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ExamAnalysisOfOnceQuestionActivity.this.finish();
         }
      });
      // Listening starts during view setup and is matched by stopPhoneListenerService in
      // onDestroy.
      this.startPhoneListenerService();
   }

   @Override
   public void loginSuccess() {
      super.loginSuccess();
      this.start();
   }

   @Override
   public void start() {
      PaperAnalysePresenterB presenter = this.getPresenter();
      if (presenter != null) {
         // When there is no presenter, nothing is queried, but realHeight is still updated below.
         presenter.queryPaperAnalyse(this.examRecordId, this.questionId);
      }

      // realHeight is getScreenHeight() minus the status bar height, so 1920 and 60 store 1860.
      StaticSave.realHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The receiver is unregistered only when the field has been set.
      if (this.headSetChangeReceiver != null) {
         this.unregisterReceiver(this.headSetChangeReceiver);
      }

      this.stopPhoneListenerService();
      // The shared player is stopped on every destroy, whether or not it is playing.
      AudioPlayer.getInstance().stop(false);
   }

   @Override
   public boolean useEventBus() {
      return true;
   }

   @Override
   public int attachLayoutRes() {
      return LayoutRes.activity_exam_analysis_of_once_question;
   }

   @Override
   public void initView() {
   }

   @Override
   public void initData() {
   }

   @Override
   public void showPaperAnalyse(PaperAnalyseBean content) {
      this.nodeBeanList = content.getNodeList();
      this.addFragment();
   }

   @Override
   public void showLoading() {
   }

   @Override
   public void hideLoading() {
   }

   /**
    * The page listener calls this with the selected position before the header is refreshed.
    */
   public final void onPagePositionChanged(Integer state) {
   }

   /**
    * The first lookup of an id calls findViewById and stores the result, and later lookups return
    * the stored View. If the stored value is null, it fails the null check, so findViewById is
    * called again on the next lookup.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public PaperAnalysePresenterB createPresenter() {
      // Supplies the presenter whose queryPaperAnalyse start calls and whose results arrive in
      // showPaperAnalyse.
      return new ExamAnalysisOfOnceQuestionPresenter();
   }

   /**
    * Reads the int extra "state" of a received broadcast. The activity field must be assigned
    * before onReceive runs, because both branches use it.
    */
   public final class HeadSetChangeReceiver extends BroadcastReceiver {
      public ExamAnalysisOfOnceQuestionActivity activity;

      @Override
      public void onReceive(Context context, Intent intent) {
         // Broadcasts without a "state" extra are ignored.
         if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0) {
               // the first state 0 broadcast only clears the flag
               if (!this.activity.isFirst) {
                  AudioPlayer.getInstance().pause();
                  Toast.makeText(context, "discontent", Toast.LENGTH_SHORT).show();
               } else {
                  this.activity.isFirst = false;
               }
            } else if (intent.getIntExtra("state", 0) == 1) {
               AudioPlayer.getInstance().pause();
               Toast.makeText(context, "content", Toast.LENGTH_SHORT).show();
            }
         }

      }
   }
}
