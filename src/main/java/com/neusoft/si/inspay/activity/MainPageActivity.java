/*
 * Runs the home screen after its layout is inflated and its views are bound. It wires two entry
 * tiles: one opens the login screen, and one opens a web query page once the H5 login flow lets
 * it. Back presses use a two-step exit, where a second press within 2000 ms broadcasts an exit
 * action and resets the H5 singleton. A bottom popup menu can start the retired-person liveness
 * screen.
 */
package com.neusoft.si.inspay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.h5loginUnit.manager.H5LoginAgent;
import com.neusoft.si.h5loginUnit.manager.H5LoginManager;
import com.neusoft.si.h5loginUnit.singleton.H5Singleton;
import com.neusoft.si.inspay.retiredliveness.activity.RetiredLivenessActivity;
import com.neusoft.si.inspay.view.SelectTodoPopupWindow;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MainPageActivity extends SiPermissionActivity implements View.OnClickListener {

    /**
     * Set by a back press and cleared 2000 ms later by a delayed task. onBackPressed leaves the
     * app only while this is true.
     */
    private boolean doubleBackToExitPressedOnce = false;
    SelectTodoPopupWindow menuWindow;
    private Toast toast;

    @Bind(R.id.tv_moreminsheng)
    TextView tvMoreminsheng;

    @Bind(R.id.llayout_SBXC)
    LinearLayout llayoutSBXC;//社保查询

    @Bind(R.id.llayout_YLRZ)
    LinearLayout llayoutYLRZ;

    @Bind(R.id.SYJF)
    LinearLayout SYJF;

    @Bind(R.id.tv_morexfzf)
    TextView tvMorexfzf;

    @Bind(R.id.ShHJF)
    LinearLayout ShHJF;

    @Bind(R.id.HuiMingBT)
    LinearLayout HuiMingBT;

    @Bind(R.id.WangShGY)
    LinearLayout WangShGY;

    @Bind(R.id.tv_moreggfw)
    TextView tvMoreggfw;

    @Bind(R.id.llayout_GJZCX)
    LinearLayout llayoutGJZCX;

    @Bind(R.id.llayout_jDianMP)
    LinearLayout llayoutJDianMP;

    @Bind(R.id.wenHcx)
    LinearLayout wenHcx;

    private  String web_url = "https://si-query.example/si-qry/xy/html/liaoyang/list.html";


    /**
     * ButterKnife.bind has to follow setContentView so the bound fields are found. initEvent
     * relies on those fields being non-null when it attaches listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        ButterKnife.bind(this);

        String title = "辽阳惠民卡";
        SiActionBar.getSearchAndHomeActionBar(getActionBar(), this, this, title);
        initView();
        initData();
        initEvent();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

            llayoutYLRZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turnTo(LoginActivity.class, new Intent().putExtra("INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE", true));
                }
            });

            llayoutSBXC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The web page opens from inside the agent's execute callback, so
                    // H5LoginManager.run decides whether and when it opens.
                    H5LoginManager.run(MainPageActivity.this, new H5LoginAgent() {
                        @Override
                        public void execute() {
                            turnTo(SiWebViewActivity.class,
                                    new Intent().putExtra("INTENT_PARAM_TITLE", "社保查询")
                                            .putExtra("INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS", "INTENT_PARAM_ACTION_BAR_VISIBLE")
                                            .putExtra("INTENT_PARAM_URL", web_url));
                        }
                    });

                }
            });

    }

    private void popupTodoMenu() {
        menuWindow = new SelectTodoPopupWindow(MainPageActivity.this, itemsOnClick);
        menuWindow.showAtLocation(MainPageActivity.this.findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses the popup before acting on the tapped item. Only btn_go leads anywhere, to
     * RetiredLivenessActivity; any other id just closes the menu.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_go:
                    turnTo(RetiredLivenessActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast and arms the flag. A second press at 1500 ms
        // finds it true, sends the exit broadcast, clears the H5 singleton and calls the default
        // back handling. A press at 2500 ms finds the flag already cleared and starts over.
        if (doubleBackToExitPressedOnce)
        {
            Intent intent=new Intent();
            intent.setAction("com.neusoft.si.action.EXIT");
            sendBroadcast(intent);
            H5Singleton.resetSingleton();

            super.onBackPressed();
        }

        this.toast=Toast.makeText(this,"再按一次退出应用！",Toast.LENGTH_SHORT);
        if (!doubleBackToExitPressedOnce)
        {
            this.toast.show();
        }

        this.doubleBackToExitPressedOnce = true;
        // Each press posts its own reset task, so the flag drops 2000 ms after the earliest press
        // whose task is still pending.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    private void dummyFirePopupTodo()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupTodoMenu();
            }
        }, 2000);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Retrofit service declaration for a GET to /passport/test/refresh.action, with the pass value
     * sent as a query parameter. A Retrofit instance has to create it before the call can run.
     */
    interface Test {
        @GET("/passport/test/refresh.action")
        Call<ResponseBody> test(@Query("pass") String pass);
    }
}
