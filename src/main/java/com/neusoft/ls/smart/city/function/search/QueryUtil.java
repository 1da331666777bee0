/*
 * Process-wide singleton for search: loads the module catalogue from the query.json asset, filters
 * it by service name, and keeps the recent-search history as a JSON array under the "recently"
 * preference key. Every history method reads or rewrites that key, so the stored string decides
 * the contents, and an empty string means no history. getResult and getRecently return the
 * singleton's own lists, which the next call to the same method clears.
 */
package com.neusoft.ls.smart.city.function.search;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.neusoft.ls.smart.city.application.ThisApp;
import com.neusoft.ls.smart.city.function.search.condition.QueryBean;
import com.neusoft.ls.smart.city.route.FunctionsManager;
import com.neusoft.ls.smart.city.util.PreferenceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryUtil {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static QueryUtil instance = new QueryUtil();

    private QueryUtil() {

    }

    public static QueryUtil getInstance() {
        return instance;
    }

    private List<QueryBean.ModuleBean> mList = new ArrayList<>();
    private List<QueryBean.ModuleBean> queryList = new ArrayList<>();
    private List<QueryConditionBean> recentlyList = new ArrayList<>();

    /**
     * Lines are joined without newlines, which JSON does not need. A read error leaves a partial
     * or empty string. A parse error keeps the previous mList. The raw text is stored under
     * "module_tag" in every case.
     */
    public void loadModuleList() {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = ThisApp.getInstance().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("query.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = stringBuilder.toString();
        try {
            mList = JSON.parseArray(json, QueryBean.ModuleBean.class);
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
        }
        PreferenceUtil.get().putString("module_tag", json);
    }

    /**
     * When the key is empty, the just-cleared list is saved back, so the key then holds "[]";
     * otherwise a newly parsed list replaces the field.
     */
    List<QueryConditionBean> getRecently() {
        recentlyList.clear();
        String result = PreferenceUtil.get().getString("recently", "");
        if (!"".equals(result)) {
            recentlyList = JSON.parseArray(result, QueryConditionBean.class);
        } else {
            result = JSON.toJSONString(recentlyList);
            PreferenceUtil.get().putString("recently", result);
        }
        return recentlyList;
    }

    /**
     * Moves or inserts bean at index 0 of the caller's list, matching by equals, and saves the
     * whole list. If either argument is null the key becomes "", which getRecently reads as no
     * history.
     */
    void setRecently(List<QueryConditionBean> recentlyList, QueryConditionBean bean) {
        String value = "";
        if (recentlyList != null && bean != null) {
            if (recentlyList.contains(bean)) {
                recentlyList.remove(bean);
                recentlyList.add(0, bean);
            } else {
                recentlyList.add(0, bean);
            }
            value = JSON.toJSONString(recentlyList);
        }
        PreferenceUtil.get().putString("recently", value);
    }

    /**
     * Reloads the history from preferences, removes each selected entry by equals and saves the
     * rest; a null selectList writes "", wiping the history.
     */
    void removeConditionList(List<QueryConditionBean> selectList) {
        String value = "";
        if (selectList != null) {
            recentlyList.clear();
            recentlyList = getRecently();
            for (QueryConditionBean bean : selectList) {
                recentlyList.remove(bean);
            }
            value = JSON.toJSONString(recentlyList);
        }
        PreferenceUtil.get().putString("recently", value);
    }

    /**
     * Case-sensitive substring match on service name, so an empty condition matches every module.
     * Integer.compare against 0 only turns the name comparison into -1, 0 or 1, giving ascending
     * name order. Example: condition "b" over names "ab", "cb" and "d" returns [ab, cb].
     */
    List<QueryBean.ModuleBean> getResult(String condition) {
        queryList.clear();
        for (QueryBean.ModuleBean bean : mList) {
            if (bean.getService_name().contains(condition)) {
                queryList.add(bean);
            }
        }
        Collections.sort(queryList, (t1, t2) -> {
            return Integer.compare(t1.getService_name().compareTo(t2.getService_name()), 0);
        });
        return queryList;
    }

    /**
     * A null bean is ignored. One specific service name goes to ThisApp.toIhrss, and every other
     * name is passed to FunctionsManager.launchItem.
     */
    public void startModuleActivity(QueryBean.ModuleBean bean, Context context) {
        if (bean == null) {
            return;
        }
        if (bean.getService_name().equals("养老认证")) {
            ThisApp.toIhrss(context);
        } else {
            FunctionsManager.launchItem(context, bean.getService_name());
        }
    }

    /**
     * Blanks the history key; the next getRecently treats this as empty and writes "[]".
     */
    public void resetModuleData() {
        PreferenceUtil.get().putString("recently", "");
    }
}
