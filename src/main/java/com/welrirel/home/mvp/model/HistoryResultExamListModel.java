package com.welrirel.home.mvp.model;

import app.mvp.contract.ProductTestModel;

/**
 * 历史测评列表 M层: the recommended products and the publish pre-check, as the search results load them.
 */
public class HistoryResultExamListModel extends SearchResultModel implements ProductTestModel {
}
