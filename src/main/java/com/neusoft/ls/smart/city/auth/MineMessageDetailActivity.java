/*
 * Message detail screen. It shows the "title" extra at once, then asks the message centre for the
 * message named by "msg_id" and fills in its title and content. A failure is shown as a toast.
 */
package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.base.ui.BaseAuthBusinessActivity;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.MessageListResEntity;
import com.neusoft.ls.smart.city.net.inf.MessageListInf;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;
import com.neusoft.ls.smart.city.net.interceptor.CustomInterceptor;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 我的消息详情：显示传入的标题，正文按 msg_id 从消息中心取得
 */
@Route(path = "/function/mine_message")
public class MineMessageDetailActivity extends BaseAuthBusinessActivity<AuthDataEntity> {
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView title;
    ImageView tvSettingRefresh;
    RelativeLayout rlRefresh;
    TextView tvRightTxt;
    TextView tvMineContent;
    TextView tvTitleMine;

    /**
     * This is kept so that onDestroy can release the binding.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_message_detail);
        unbinder = ButterKnife.bind(this);
        tvTitleMine.setText(getIntent().getStringExtra("title"));
        // A null "msg_id" means no request is made, and the screen shows only the passed title.
        reqDetail(getIntent().getStringExtra("msg_id"));
    }

    private void reqDetail(String msgId) {
        if (msgId == null) {
            return;
        }
        // Interceptors run in the order they are added: the auth one first, then the general one.
        MessageListInf messageListInf = new LSRestAdapter<MessageListInf>(this, "service.example:10443", MessageListInf.class)
                .addInterceptor(new CustomAuthInterceptor(this))
                .addInterceptor(new CustomInterceptor())
                .create();
        messageListInf.getMineMessageDetail(msgId).enqueue(new CustomCallBack<MessageListResEntity.ContentBean>(this, MessageListResEntity.ContentBean.class) {
            @Override
            public void onSuccess(int code, MessageListResEntity.ContentBean entity) {
                // A reply that arrives after the screen closes, or that has no body, changes
                // nothing.
                if (!isFinishing() && entity != null) {
                    // The server's title replaces the passed one only when it is present. The
                    // content is set even when null, which shows an empty text.
                    if (entity.getTitle() != null) {
                        tvTitleMine.setText(entity.getTitle());
                    }
                    tvMineContent.setText(entity.getContent());
                }
            }

            @Override
            public void onCustomBusiFailure(int code, String msg) {
                if (!isFinishing()) {
                    LSToast.getInstance(MineMessageDetailActivity.this).show(msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

    public void onClick(View view) {
        // Only the back icon is handled; any other view id is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbind comes after super.onDestroy, at the end of the screen's life.
        unbinder.unbind();
    }
}
