/*
 * Calls from the recent-search list back to its owner when a term is tapped or entries are
 * removed.
 */
package com.neusoft.ls.smart.city.function.search;

import java.util.List;

public interface QueryResultSelectCallBack {
    void onItemRecentlySelected(String condition);
    void onCheckLinesCallBack(List<QueryConditionBean> selectList);
}
