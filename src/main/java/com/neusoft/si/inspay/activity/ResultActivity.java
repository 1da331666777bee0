/*
 * Shows the outcome of a face liveness check passed in as JSON text, and plays a matching audio
 * clip for non-success codes. It then either forwards to ResultBridgeActivity or shows a failure
 * layout. The static startActivity builds the launching Intent. onCreate runs initView, initData
 * and initEvent in that order, because initData writes to the views that initView looks up. One
 * MediaPlayer is created on first use, reset for each clip and released in onDestroy.
 */
package com.neusoft.si.inspay.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录人脸识别结果页面
 */
public class ResultActivity extends SiPermissionActivity {
    private ImageView login_result_img;
    private Button btn_login_relogin;
    private Button btn_again;
    private TextView tv_result;
    private ActionBar actionBar;
    private MediaPlayer mMediaPlayer = null;
    private RelativeLayout result_main;
    private LinearLayout layout_search_fail;
    private Button btn_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        login_result_img = (ImageView) findViewById(R.id.login_result_img);
        btn_login_relogin = (Button) findViewById(R.id.btn_login_relogin);
        btn_again = (Button) findViewById(R.id.btn_again);
        btn_home = (Button) findViewById(R.id.btn_home);
        result_main = (RelativeLayout) findViewById(R.id.result_main);
        layout_search_fail = (LinearLayout) findViewById(R.id.layout_search_fail);
        tv_result = (TextView) findViewById(R.id.tv_result);
    }

    /**
     * The JSON carries resultcode, an int compared against string resource ids, and result, a text
     * compared with the localized verify_success string. Only the second comparison decides
     * success. Example: a resultcode equal to R.string.liveness_detection_failed_timeout plays the
     * timeout clip and shows that message. If the result text is not the success text, processFail
     * then runs.
     */
    @Override
    public void initData() {
        actionBar = getActionBar();
        JSONObject result_obj;
        String resultJson = getIntent().getStringExtra("result");
        boolean isSearch = getIntent().getBooleanExtra("isSearch",false);
        boolean isSuccess = false;
        try {
            result_obj = new JSONObject(resultJson);
            int resID = result_obj.getInt("resultcode");
            // Success plays no clip, while every other branch plays one. Unrecognized codes fall
            // through to the generic verify_error text.
            if (resID == R.string.verify_success) {
                tv_result.setText(R.string.verify_success);

            } else if (resID == R.string.liveness_detection_failed_not_video) {
                doPlay(R.raw.liveness_failed_actionblend);
                tv_result.setText(R.string.liveness_detection_failed_not_video);
            } else if (resID == R.string.liveness_detection_failed_action_blend) {
                doPlay(R.raw.liveness_failed_actionblend);
                tv_result.setText(R.string.liveness_detection_failed_action_blend);
            } else if (resID == R.string.liveness_detection_failed_timeout) {
                doPlay(R.raw.liveness_failed_timeout);
                tv_result.setText(R.string.liveness_detection_failed_timeout);
            } else if (resID == R.string.liveness_detection_failed) {
                doPlay(R.raw.liveness_failed);
                tv_result.setText(R.string.liveness_detection_failed);
            }else if (resID == R.string.exists_error) {
                doPlay(R.raw.liveness_failed);
                // An error message held in the Singleton takes precedence. The exists_error
                // resource text is shown only when that message is empty.
                String errorMsg = StrUtil.isEmpty(Singleton.getInstance().getFaceFetchErrorMsg())
                        ? getResources().getString(R.string.exists_error)
                        : Singleton.getInstance().getFaceFetchErrorMsg();
                tv_result.setText(errorMsg);
            } else {
                doPlay(R.raw.liveness_failed);
                tv_result.setText(R.string.verify_error);
            }
            isSuccess = result_obj.getString("result").equals(getResources().getString(R.string.verify_success));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both success paths hand over to the bridge and close this screen. The search value makes
        // the bridge stay on its own page, and the other value sends it on to the liveness screen.
        if(isSuccess){
            if(isSearch){
                turnTo(ResultBridgeActivity.class,new Intent().putExtra(ResultBridgeActivity.INTENT_PARAM, ResultBridgeActivity.INTENT_PARAM_SEARCH));
                this.finish();
            }else{
                turnTo(ResultBridgeActivity.class,new Intent().putExtra(ResultBridgeActivity.INTENT_PARAM, ResultBridgeActivity.INTENT_PARAM_RESULT_BRIDGE));
                this.finish();
            }
        }else{
            processFail();
        }
    }

    /**
     * CommonUtils.isBenxi picks the layout. When it is false, only the search-failure panel
     * appears. When it is true, the result panel, a failure title and image, and the relogin
     * button appear.
     */
    private void processFail() {
        if(!CommonUtils.isBenxi()){
            layout_search_fail.setVisibility(View.VISIBLE);
        }else{
            result_main.setVisibility(View.VISIBLE);
            actionBar.setTitle(getResources().getString(R.string.msg_error_result_login_failed));
            login_result_img.setImageResource(R.mipmap.login_fail);
            btn_login_relogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {

        // Both retry buttons reopen LoginActivity with the use-last-password extra and finish this
        // screen, so going back does not return here.
        btn_login_relogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ResultActivity.this, LoginActivity.class);
                intent.putExtra("INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD","INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE");
                ResultActivity.this.startActivity(intent);
                ResultActivity.this.finish();
            }
        });

        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(ResultActivity.this, LoginActivity.class);
                intent.putExtra("INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD","INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE");
                ResultActivity.this.startActivity(intent);
                ResultActivity.this.finish();
            }
        });

        // FLAG_ACTIVITY_CLEAR_TOP brings back the main page if it is already in the task and
        // closes the activities above it, this one included.
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultActivity.this.turnTo(MainPageActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

    }


    /**
     * The two branches differ only in the isSearch extra. status must be the JSON text that
     * initData parses.
     */
    public static void startActivity(Context context, String status, boolean isSearch) {
        if (isSearch) {
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra("result", status);
            intent.putExtra("isSearch", true);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra("result", status);
            intent.putExtra("isSearch", false);
            context.startActivity(intent);
        }

    }

    /**
     * The clip is read from the raw resource's file descriptor range, which is closed as soon as
     * setDataSource returns. prepare runs synchronously before start. Any exception is only
     * printed, so an unplayable clip leaves the screen silent but still showing its text.
     */
    private void doPlay(int rawId) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.reset();

        try {
            AssetFileDescriptor assetFd = getResources().openRawResourceFd(rawId);
            mMediaPlayer.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(),
                    assetFd.getLength());
            assetFd.close();
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a player created by doPlay exists to release. reset comes first, so a playing clip
        // stops before its resources are freed.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
