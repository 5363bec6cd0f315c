/*
 * View contract that receives the search history as a list of SearchHistoryBean.
 */
package app.mvp.contract;

import com.welrirel.home.bean.SearchHistoryBean;

import app.ui.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    void showHistory(List<SearchHistoryBean> list);
}
