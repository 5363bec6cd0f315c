/*
 * Keeps the search keywords as one JSON array in the string stored under search_history and parses
 * it afresh on every read. Clearing writes an empty string, which history() reads back as an empty
 * list. The view is held only between attachView and detachView.
 */
package com.welrirel.home.mvp.presenter

import app.keyboard.PreferenceDelegate
import app.mvp.contract.SearchPresenter2
import app.mvp.contract.SearchView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrirel.home.bean.SearchHistoryBean

/**
 * 搜索P层: the search history, kept on the device only, newest first, at most MAX_HISTORY keywords.
 */
class SearchPresenter : SearchPresenter2 {

    private var view: SearchView? = null

    private var stored: String by PreferenceDelegate("search_history", "")

    override fun attachView(view: SearchView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    private fun history(): MutableList<SearchHistoryBean> =
        if (stored.isEmpty()) mutableListOf()
        else Gson().fromJson(stored, object : TypeToken<MutableList<SearchHistoryBean>>() {}.type)

    override fun loadHistory() {
        view?.showHistory(history())
    }

    override fun saveHistory(keyword: String) {
        val list = history()
        // Matching is exact and case-sensitive. For example, saving math when the list is [chem,
        // math, bio] gives [math, chem, bio] with no duplicate.
        list.removeAll { it.key == keyword }
        list.add(0, SearchHistoryBean(keyword))
        // With ten keywords already stored, a new one makes eleven, and take(MAX_HISTORY) drops
        // the oldest.
        stored = Gson().toJson(list.take(MAX_HISTORY))
    }

    override fun clearHistory() {
        stored = ""
    }

    companion object {
        const val MAX_HISTORY = 10
    }
}
