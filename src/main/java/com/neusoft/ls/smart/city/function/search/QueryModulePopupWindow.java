/*
 * Full-screen search popup: each change to the input box sends the text to the service-list API,
 * and the reply fills the result list, except that a blank box shows the recent searches instead.
 * Recent terms are kept by QueryUtil in preferences; the search key pushes the current text to the
 * front of that history, and RecentlyAdapter reports taps and removals back through
 * QueryResultSelectCallBack. The constructor order matters: views and adapters exist before
 * listeners are attached, and the history adapter is built last.
 */
package com.neusoft.ls.smart.city.function.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.function.search.adapter.RecentlyAdapter;
import com.neusoft.ls.smart.city.function.search.adapter.ResultAdapter;
import com.neusoft.ls.smart.city.main.bean.ServiceBean;
import com.neusoft.ls.smart.city.net.inf.ServiceInf;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;
import com.neusoft.ls.smart.city.net.interceptor.CustomInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own QueryResultSelectCallBack, so RecentlyAdapter calls straight back into this
 * window.
 */
public class QueryModulePopupWindow extends PopupWindow implements QueryResultSelectCallBack {
    private Context mContext;
    private final View view;
    private TextView tvCancel, tvSearchTips;
    private EditText editCondition;
    private RecyclerView recyclerHistory, recyclerResult;
    private ResultAdapter resultAdapter;
    private RecentlyAdapter recentlyAdapter;
    private LinearLayout recentlyLayout, moduleLayout;
    /**
     * The list RecentlyAdapter displays; it is refilled in place with clear and addAll so the
     * adapter's reference stays current.
     */
    private List<QueryConditionBean> recentlyList;
    /**
     * Shared with ResultAdapter; onSuccess replaces its contents in place and then notifies the
     * adapter.
     */
    private List<ServiceBean.MenuListBeanX> queryList = new ArrayList<>();

    public QueryModulePopupWindow(Context context) {
        // Inflated with no parent, so the size comes from the width and height set in
        // initPopWindow rather than the layout root's attributes.
        this.view = LayoutInflater.from(context).inflate(R.layout.popwindow_search, null);
        this.mContext = context;
        initView();
        initPopWindow();
        initEvent();
        initData();
    }

    private void initPopWindow() {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A fully transparent background is set because on older Android versions PopupWindow
        // handles outside touches only when it has a background.
        this.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // With clipping off the window may extend beyond the screen edges, so the match-parent
        // size is not trimmed.
        this.setClippingEnabled(false);
    }

    private void initView() {
        tvCancel = view.findViewById(R.id.tv_cancel);
        editCondition = view.findViewById(R.id.pop_search);
        recyclerHistory = view.findViewById(R.id.ryl_history);
        recyclerResult = view.findViewById(R.id.rl_query_result);
        resultAdapter = new ResultAdapter(mContext, queryList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerResult.setLayoutManager(linearLayoutManager);
        recyclerResult.setAdapter(resultAdapter);
        recentlyLayout = view.findViewById(R.id.ll_recently);
        moduleLayout = view.findViewById(R.id.ll_module);
        tvSearchTips = view.findViewById(R.id.t_search_tips);
    }

    private void initEvent() {
        editCondition.requestFocus();
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        editCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change, including clearing the box, starts a request; requestMenuList drops
                // replies whose text no longer matches the box.
                requestMenuList(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Any editor action hides the keyboard, but only the search action records the term;
        // returning false leaves the platform's default handling in place.
        editCondition.setOnEditorActionListener((textView, i, keyEvent) -> {
            String input = editCondition.getText().toString();
            hideInput();
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                notifyRecentSearch(input);
            }
            return false;
        });
    }

    /**
     * Non-empty text goes to the front of the stored history, and an equal entry already present
     * is moved rather than added again. The list is then reloaded from preferences. Empty text
     * only reloads. Example: history [b, a] and input "a" gives [a, b].
     */
    private void notifyRecentSearch(String condition) {
        if (!"".equals(condition)) {
            QueryConditionBean bean = new QueryConditionBean();
            bean.setCondition(condition);
            QueryUtil.getInstance().setRecently(recentlyList, bean);
            recentlyList.clear();
            recentlyList.addAll(QueryUtil.getInstance().getRecently());
            recentlyAdapter.notifyDataSetChanged();
            recentlyAdapter.getLines();
        } else {
            recentlyList.clear();
            recentlyList.addAll(QueryUtil.getInstance().getRecently());
            recentlyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must follow initView because initRecently attaches to recyclerHistory; it also creates
     * recentlyAdapter, which notifyRecentSearch uses.
     */
    private void initData() {
        recentlyList = QueryUtil.getInstance().getRecently();
        initRecently();
    }

    private void initRecently() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //设置最大行数，航几之后不在展示
        flexboxLayoutManager.setMaxLine(3);
        //设置是否可以换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置主轴排类
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置各项在交叉轴上拉伸
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // 设置主轴空间处理

        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerHistory.setLayoutManager(flexboxLayoutManager);
        // Passing this as the callback routes taps on a recent term to onItemRecentlySelected.
        recentlyAdapter = new RecentlyAdapter(mContext, recentlyList, this);
        recyclerHistory.setAdapter(recentlyAdapter);
    }

    private void requestMenuList(CharSequence charSequence) {
        // The text as sent: from onTextChanged, charSequence is the box's live text.
        String condition = charSequence.toString();
        // A new client with the auth and custom interceptors is built on every call, so each
        // keystroke gets its own request.
        ServiceInf serviceInf = new LSRestAdapter<>(mContext, "service.example:10443", ServiceInf.class)
                .addInterceptor(new CustomAuthInterceptor(mContext))
                .addInterceptor(new CustomInterceptor())
                .create();
        // If create() yields null, nothing is requested and the shown results and panels stay as
        // they were.
        if (serviceInf != null) {
            serviceInf.getServiceList(charSequence.toString()).enqueue(new CustomCallBack<ArrayList<ServiceBean.MenuListBeanX>>(mContext, new TypeReference<ArrayList<ServiceBean.MenuListBeanX>>() {
            }) {
                @Override
                public void onSuccess(int code, ArrayList<ServiceBean.MenuListBeanX> body) {
                    // A late reply for older text is dropped, so it cannot replace newer results.
                    if (!condition.equals(editCondition.getText().toString())) return;
                    queryList.clear();
                    queryList.addAll(body);
                    // The trimmed text picks the panel, though the request used the untrimmed
                    // text. Example: "  " trims to "", so the history is reloaded and shown even
                    // though the server was queried with "  ".
                    if ("".equals(charSequence.toString().trim())) {
                        notifyRecentSearch(charSequence.toString().trim());
                        recentlyLayout.setVisibility(View.VISIBLE);
                        moduleLayout.setVisibility(View.GONE);
                    } else {
                        recentlyLayout.setVisibility(View.GONE);
                        moduleLayout.setVisibility(View.VISIBLE);
                    }
                    // The tip shows only when the reply held no matches.
                    if (queryList.size() == 0) {
                        tvSearchTips.setVisibility(View.VISIBLE);
                    } else {
                        tvSearchTips.setVisibility(View.GONE);
                    }
                    resultAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCustomBusiFailure(int code, String codeInfo) {
                    // A failure is only logged, so the results and panel visibility keep their
                    // previous state.
                    Log.d(getClass().getSimpleName(), codeInfo);
                }
            });
        }
    }

    /**
     * 根据输入内容获取模块列表
     *
     * @param condition
     */
    private void notifyResult(CharSequence condition) {
        requestMenuList(condition);
    }

    @Override
    public void onItemRecentlySelected(String condition) {
        // setText fires onTextChanged, which sends one request, and notifyResult then sends a
        // second one for the same text; both replies pass the staleness check.
        editCondition.setText("".equals(condition) ? "" : condition);
        notifyResult(condition);
    }

    @Override
    public void onCheckLinesCallBack(List<QueryConditionBean> selectList) {
        // Deletes the chosen entries from the stored history through QueryUtil, then refills
        // recentlyList in place from the stored copy.
        QueryUtil.getInstance().removeConditionList(selectList);
        recentlyList.clear();
        recentlyList.addAll(QueryUtil.getInstance().getRecently());
    }


    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the popup content's window token; flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
