package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.anim.ColorRes;
import app.anim.DrawableIds;
import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.ViewIds;

import app.exam.contract.IndexInfoPresenter;
import app.exam.contract.IndexInfoView;
import app.exam.ui.answersheet.GenerateReportDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.IndexInfoBean;
import com.zalvedor.common.constant.FlagContant;
import com.zalvedor.common.event.ChangeHomeTab;
import com.zalvedor.common.event.PayReportSuccess;
import com.zalvedor.common.event.RefreshPRICAUEvent;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.zalvedor.evaluation.exam.mvp.presenter.PRICAUPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
   path = "/exam/PRICAUActivity",
   extras = 100086
)
public final class PRICAUActivity extends BaseMvpActivity<IndexInfoView, IndexInfoPresenter> implements IndexInfoView, View.OnClickListener {
   public GenerateReportDialog examGRDialog;
   public HashMap viewCache;
   public IndexInfoBean content = new IndexInfoBean();

   @Override
   public int attachLayoutRes() {
      return LayoutRes.activity_pricau;
   }

   @Override
   public void initView() {
      super.initView();
      ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(ColorRes.transparent).titleBar(ViewIds.ntb).keyboardEnable(true).init();
      ((ImageView)this.findCachedView(ViewIds.iv_back)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PRICAUActivity.this.finish();
         }
      });
      this.initListener();
      FlagContant.isFinish = true;
   }

   @Override
   public boolean useEventBus() {
      return true;
   }

   @Override
   public IndexInfoPresenter createPresenter() {
      return new PRICAUPresenter();
   }

   public final void perfectInformation() {
      com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this.getContext(), PerfectInformationNewActivity.class));
   }

   public final void createReport() {
      if(this.content.isHasPreferenceBuy()) {
         if(this.content.isIseqInfo()) {
            if(this.examGRDialog == null) {
               this.examGRDialog = new GenerateReportDialog();
            }

            GenerateReportDialog dialog = this.examGRDialog;
            dialog.show(this, new GenerateReportDialog.GenerateReportListener() {
               @Override
               public void onConfirm() {
                  PRICAUActivity.this.goToReport();
                  PRICAUActivity.this.reMoveDialog();
               }

               @Override
               public void onCancel() {
               }
            });
         } else {
            this.goToReport();
         }
      } else {
         this.goToReport();
      }

   }

   public final void goToReport() {
      ARouter.getInstance().build("/mine/ConfirmReportOrder").withInt("arouter_key_product_id", this.content.getProductId()).withInt("arouter_key_where_from_confirm_report_order", 5).greenChannel().navigation(this.getContext());
   }

   public final void reMoveDialog() {
      if(this.examGRDialog != null) {
         GenerateReportDialog dialog = this.examGRDialog;
         AlertDialog alertDialog;
         if((alertDialog = dialog.dialog) != null) {
            alertDialog.dismiss();
         }
      }

   }

   public final void initListener() {
      ((LinearLayout)this.findCachedView(ViewIds.ll_perfect_information)).setOnClickListener(this);
      ((TextView)this.findCachedView(ViewIds.tv_start_testing)).setOnClickListener(this);
      ((TextView)this.findCachedView(ViewIds.tv_look_report)).setOnClickListener(this);
      ((LinearLayout)this.findCachedView(ViewIds.ll_look_history_report)).setOnClickListener(this);
      ((TextView)this.findCachedView(ViewIds.tv_octgrr)).setOnClickListener(this);
   }

   public final void startTesting() {
      ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", 3).withInt("exam_occupation_interest_status", 2).greenChannel().navigation();
   }

   public final void lookReprot() {
      ChangeHomeTab tab = new ChangeHomeTab(3);
      tab.setTablePosition(2);
      this.finish();
      EventBus.getDefault().post(tab);
   }

   public final void lookHistoryReport() {
      ChangeHomeTab tab = new ChangeHomeTab(3);
      tab.setTablePosition(4);
      this.finish();
      EventBus.getDefault().post(tab);
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void showIndexInfo(IndexInfoBean content) {
      this.content = content;
      double score = content.getScore();
      String subjectName = content.getSubjectName();
      if(score <= (double)0) {
         TextView scoreView = (TextView)this.findCachedView(ViewIds.tv_score);
         scoreView.setText(this.getResources().getString(StringIds.to_be_improved));
         scoreView = (TextView)this.findCachedView(ViewIds.tv_score);
         scoreView.setTextColor(this.getResources().getColor(ColorRes.color_ff999999));
      } else {
         TextView scoreView = (TextView)this.findCachedView(ViewIds.tv_score);
         scoreView.setText(String.valueOf(score));
         scoreView = (TextView)this.findCachedView(ViewIds.tv_score);
         scoreView.setTextColor(this.getResources().getColor(ColorRes.color_ff333333));
      }

      if(TextUtils.isEmpty(subjectName)) {
         TextView subjectView = (TextView)this.findCachedView(ViewIds.tv_select_subject);
         subjectView.setText(this.getResources().getString(StringIds.to_be_improved));
         subjectView = (TextView)this.findCachedView(ViewIds.tv_select_subject);
         subjectView.setTextColor(this.getResources().getColor(ColorRes.color_ff999999));
      } else {
         TextView subjectView = (TextView)this.findCachedView(ViewIds.tv_select_subject);
         subjectView.setText(subjectName);
         subjectView = (TextView)this.findCachedView(ViewIds.tv_select_subject);
         subjectView.setTextColor(this.getResources().getColor(ColorRes.color_ff333333));
      }

      if(content.isHasPreferenceBuy()) {
         TextView octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
         octgrrView.setBackgroundResource(DrawableIds.exam_octgrr_has_product_shape);
         octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
         octgrrView.setText(this.getResources().getString(StringIds.generate_recommendation_report_again));
         TextView processingView = (TextView)this.findCachedView(ViewIds.tv_information_processing);
         processingView.setText(this.getResources().getString(StringIds.modify_information));
         octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
         octgrrView.setEnabled(true);
         LinearLayout historyLayout = (LinearLayout)this.findCachedView(ViewIds.ll_look_history_report);
         historyLayout.setVisibility(View.VISIBLE);
      } else {
         LinearLayout historyLayout = (LinearLayout)this.findCachedView(ViewIds.ll_look_history_report);
         historyLayout.setVisibility(View.GONE);
         if(!(score <= (double)0) && !TextUtils.isEmpty(subjectName)) {
            TextView octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
            octgrrView.setBackgroundResource(DrawableIds.exam_octgrr_has_product_shape);
            octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
            octgrrView.setText(this.getResources().getString(StringIds.one_click_to_generate_recommendation_report));
            octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
            octgrrView.setEnabled(true);
            TextView processingView = (TextView)this.findCachedView(ViewIds.tv_information_processing);
            processingView.setText(this.getResources().getString(StringIds.modify_information));
         } else {
            TextView octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
            octgrrView.setBackgroundResource(DrawableIds.exam_octgrr_shape);
            octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
            octgrrView.setText(this.getResources().getString(StringIds.one_click_to_generate_recommendation_report));
            octgrrView = (TextView)this.findCachedView(ViewIds.tv_octgrr);
            octgrrView.setEnabled(false);
            TextView processingView = (TextView)this.findCachedView(ViewIds.tv_information_processing);
            processingView.setText(this.getResources().getString(StringIds.perfect_information));
         }
      }

      if(content.isHasInterestReport()) {
         TextView lookReportView = (TextView)this.findCachedView(ViewIds.tv_look_report);
         lookReportView.setVisibility(View.VISIBLE);
      } else {
         TextView lookReportView = (TextView)this.findCachedView(ViewIds.tv_look_report);
         lookReportView.setVisibility(View.GONE);
      }

      if(!TextUtils.isEmpty(content.getInterestTestTitle())) {
         TextView productNameView = (TextView)this.findCachedView(ViewIds.tv_product_name);
         productNameView.setText(content.getInterestTestTitle());
      }

      if(!TextUtils.isEmpty(content.getInterestTestSubTitle())) {
         TextView describeView = (TextView)this.findCachedView(ViewIds.tv_prouct_describe);
         describeView.setText(content.getInterestTestSubTitle());
      }

      int useCount = content.getUseCount();
      TextView userCountView = (TextView)this.findCachedView(ViewIds.tv_user_count);
      userCountView.setText(useCount + "人使用");
   }

   @Override
   public void initData() {
      IndexInfoPresenter presenter = this.getPresenter();
      if(presenter != null) {
         presenter.requestIndexInfo();
      }

   }

   @Override
   public void onClick(View view) {
      int viewId;
      if(view != null) {
         viewId = view.getId();
      } else {
         viewId = 0;
      }

      int targetId = ViewIds.ll_perfect_information;
      if(view != null && viewId == targetId) {
         this.perfectInformation();
      } else {
         targetId = ViewIds.tv_look_report;
         if(view != null && viewId == targetId) {
            this.lookReprot();
         } else {
            targetId = ViewIds.tv_start_testing;
            if(view != null && viewId == targetId) {
               this.startTesting();
            } else {
               targetId = ViewIds.tv_octgrr;
               if(view != null && viewId == targetId) {
                  this.createReport();
               } else {
                  targetId = ViewIds.ll_look_history_report;
                  if(view != null && viewId == targetId) {
                     this.lookHistoryReport();
                  }
               }
            }
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.reMoveDialog();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void payReportSuccessEvent(PayReportSuccess payReportSuccess) {
      IndexInfoPresenter presenter = this.getPresenter();
      if(presenter != null) {
         presenter.requestIndexInfo();
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void refreshPRICAUEvent(RefreshPRICAUEvent refreshPRICAUEvent) {
      IndexInfoPresenter presenter = this.getPresenter();
      if(presenter != null) {
         presenter.requestIndexInfo();
      }

   }

   @Override
   public void showLoading() {
   }

   @Override
   public void start() {
   }

   @Override
   public void hideLoading() {
   }

   // Looks views up by id once and keeps them for later calls.
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      HashMap cache = this.viewCache;
      View view;
      if((view = (View)cache.get(Integer.valueOf(id))) == null) {
         view = this.findViewById(id);
         cache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
