/*
 * Shows the logged-in user's message list with pull-to-refresh paging. onCreateView builds the
 * view once, then wires the list, adapter, refresh listener and EventBus subscription. reqList
 * fetches one page at a time using curPage and either replaces or appends the entries in
 * messageEntity. One placeholder view serves as the list's empty view in two states: not logged in
 * (pulling disabled, login link shown) and no messages (pull down allowed, link hidden).
 * Pull-down, onGet, onNeedRead and "self" pushes all restart from page 1.
 */
package com.neusoft.ls.smart.city.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.base.push.NewMessageEvent;
import com.neusoft.ls.base.ui.AuthChangeListener;
import com.neusoft.ls.base.ui.BaseAuthBusinessFragment;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.main.adapter.MineMessageAdapter;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.MessageListResEntity;
import com.neusoft.ls.smart.city.net.inf.MessageListInf;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;
import com.neusoft.ls.smart.city.net.interceptor.CustomInterceptor;
import com.neusoft.ls.smart.city.route.FunctionsManager;
import com.neusoft.si.base.ui.view.pull2fresh.PullToRefreshBase;
import com.neusoft.si.base.ui.view.pull2fresh.PullToRefreshBase.Mode;
import com.neusoft.si.base.ui.view.pull2fresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMessageFragment extends BaseAuthBusinessFragment<AuthDataEntity> implements AuthChangeListener {
    private View rootView;
    private MineMessageAdapter messageAdapter;
    private PullToRefreshListView myListView;
    private View loginPlaceHolderView;
    private ImageView imageView;
    private TextView tvTips;
    private TextView tvJump;
    /**
     * Backing list passed to the adapter; changes to it are followed by notifyDataSetChanged so
     * the list redraws.
     */
    private List<MessageListResEntity.ContentBean> messageEntity = new ArrayList<>();
    /**
     * The next page to request, starting at 1; it only advances after a successful page that is
     * neither the last nor empty.
     */
    private int curPage = 1;
    private View footerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its setup are created only once; later calls reuse the cached rootView, so
        // initEvent and its EventBus registration run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine_message, container, false);
            initView();
            initData();
            initEvent();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        myListView = rootView.findViewById(R.id.mine_list);
        loginPlaceHolderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_message_login_placeholder, null);
        imageView = loginPlaceHolderView.findViewById(R.id.iv_background);
        tvTips = loginPlaceHolderView.findViewById(R.id.tv_placeholder_tips);
        tvJump = loginPlaceHolderView.findViewById(R.id.tv_login);

    }

    private void initData() {
        messageAdapter = new MineMessageAdapter(getActivity(), messageEntity);
        myListView.setAdapter(messageAdapter);
    }

    private void initEvent() {
        // Pull-down restarts from page 1; pull-up keeps curPage, which the last successful
        // response has already moved to the next page.
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                curPage = 1;
                reqList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                reqList();
            }
        });
        // Login is judged here by a present access token, while reqList checks isLoginSuccess
        // instead.
        if (isLogin()) {
            myListView.setMode(Mode.BOTH);
            reqList();
        } else {
            setUnLoginView();
        }
        tvJump.setOnClickListener((v) -> {
            FunctionsManager.launchNormalItem(getContext(), "/app/login/account");
        });
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * 设置暂无数据显示
     */
    private void setNoneMessageView() {
        messageEntity.clear();
        messageAdapter.notifyDataSetChanged();
        // Pull down stays enabled so the user can retry, but there is nothing further to page
        // into.
        myListView.setMode(Mode.PULL_FROM_START);
        myListView.setEmptyView(loginPlaceHolderView);
        imageView.setBackground(getResources().getDrawable(R.mipmap.nonews));
        tvTips.setText("暂无消息");
        tvJump.setVisibility(View.GONE);
        myListView.setEmptyView(loginPlaceHolderView);
    }

    /**
     * 设置无登录view
     */
    private void setUnLoginView() {
        messageEntity.clear();
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        // Both pull directions are disabled; the only way forward is the login link.
        myListView.setMode(PullToRefreshBase.Mode.DISABLED);
        myListView.setEmptyView(loginPlaceHolderView);

        imageView.setBackground(getResources().getDrawable(R.mipmap.nonews));
        tvTips.setText("我的消息”关乎您的个人信息，请登录后查看～");
        tvJump.setVisibility(View.VISIBLE);
        myListView.setEmptyView(loginPlaceHolderView);
    }

    private void reqList() {
        if (UserAuthManager.getInstance().getSingleton(getActivity()) != null && UserAuthManager.getInstance().getSingleton(getActivity()).isLoginSuccess()) {

            MessageListInf messageListInf = new LSRestAdapter<MessageListInf>(getActivity(), "service.example:10443", MessageListInf.class)
                    .addInterceptor(new CustomAuthInterceptor(getActivity()))
                    .addInterceptor(new CustomInterceptor())
                    .create();
            Map<String, Integer> map = new HashMap<>();
            map.put("page", curPage);
            map.put("size", Constants.GLOBAL_PAGE_SIZE);
            messageListInf.getMessageList(map).enqueue(new CustomCallBack<MessageListResEntity>(getActivity(), MessageListResEntity.class) {
                @Override
                public void onSuccess(int code, MessageListResEntity entity) {
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        myListView.onRefreshComplete();
                        // A page 1 response replaces the list instead of appending to it; for
                        // example, a pull-down while 40 entries are shown clears them before the
                        // new first page is added.
                        if (entity.isFirst() || curPage == 1) {
                            messageEntity.clear();
                        }

                        // Example: page 1 returns 20 entries and is not last, so curPage becomes 2
                        // and a pull-up asks for page 2; if page 2 is last, curPage stays 2 and
                        // pull-up is turned off.
                        if (!entity.isLast() && !entity.getContent().isEmpty()) {
                            myListView.setMode(Mode.BOTH);
                            curPage++;
                        } else {
                            myListView.setMode(Mode.PULL_FROM_START);
                        }
                        messageEntity.addAll(entity.getContent());
                        // An empty list after merging shows the no-messages placeholder instead of
                        // a footer.
                        if (messageEntity.size() == 0) {
                            setNoneMessageView();
                        } else {
                            messageAdapter.notifyDataSetChanged();
                            addFooterView(entity.isLast());
                        }

                    }
                }

                @Override
                public void onCustomBusiFailure(int code, String msg) {
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        // Entries already loaded stay on screen after a failure; only an empty
                        // list switches to the no-messages view.
                        if (messageEntity.size() == 0) {
                            setNoneMessageView();
                        }
                        // Only this code gets the network-error toast; other failure codes show
                        // nothing here.
                        if (code == CustomCallBack.RESPONSE_ORIGINAL_ERROR_CODE) {
                            LSToast.getInstance(getActivity()).show("网络异常，请稍后重试！", Toast.LENGTH_LONG);
                        }
                        myListView.onRefreshComplete();
                    }
                }
            });
        } else {
            // When logged out, a refresh in progress is ended and the login placeholder shown;
            // when nothing is refreshing, nothing happens.
            if (myListView != null && myListView.isRefreshing()) {
                myListView.onRefreshComplete();
                setUnLoginView();
            }
        }
    }

    /**
     * @return 用户是否已登录
     */
    private boolean isLogin() {
        AuthDataEntity authDataEntity = UserAuthManager.getInstance().getSingleton(getActivity());
        return authDataEntity != null && authDataEntity.getAuth_info() != null && authDataEntity.getAuth_info().getAccess_token() != null;
    }


    /**
     * 接收推送到手机的新消息
     *
     * @param newMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetNewMessageEvent(NewMessageEvent newMessageEvent) {
        if ("self".equals(newMessageEvent.getPushType())) {
            curPage = 1;
            reqList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("MineMessageFragment=", "" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("MineMessageFragment=", "setUserVisibleHint" + isVisibleToUser);
    }

    /**
     * 添加尾部
     */
    private void addFooterView(boolean isLast) {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_message_footer, null);
        // A footer is inflated on every call but added only on the last page and only while the
        // list has exactly one footer, so once a footer is added the count of two blocks further
        // ones.
        if (isLast && myListView.getRefreshableView().getFooterViewsCount() == 1) {
            myListView.getRefreshableView().addFooterView(footerView);
        }
    }

    @Override
    public void onGet() {
        // onGet and onNeedRead both reload from the first page through onRefresh.
        super.onGet();
        onRefresh();
    }

    @Override
    public void onLost() {
        super.onLost();
        // Skipped when the activity is gone or finishing, since setUnLoginView touches views and
        // resources.
        if (null != getActivity() && !getActivity().isFinishing()) {
            setUnLoginView();
        }
    }

    @Override
    public void onNeedRead() {
        super.onNeedRead();
        onRefresh();
    }

    public void onRefresh() {
        // Pull-up is re-enabled right away, and the response later narrows it to pull-down only if
        // that page is the last; myListView is null until onCreateView has run.
        curPage = 1;
        reqList();
        if (myListView != null) {
            myListView.setMode(Mode.BOTH);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
