/*
 * Shows the outcome of the liveness check and routes the login flow from it. The caller passes a
 * JSON string through startActivity. initData compares its resultcode with string resource ids to
 * pick the message and voice prompt, and compares its result text with the success string. On
 * success it marks H5Singleton as logged in, finishes, opens ResultBridgeActivity and runs the
 * shared H5LoginAgent. Otherwise it marks the user as logged out, cancels the agent and shows a
 * failure layout; its buttons reopen H5LoginActivity with the last-ID flag or go home. A single
 * MediaPlayer is reused for each prompt and released in onDestroy.
 */
package com.neusoft.si.h5loginUnit;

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
import com.neusoft.si.h5loginUnit.manager.H5LoginAgent;
import com.neusoft.si.h5loginUnit.manager.H5LoginManager;
import com.neusoft.si.h5loginUnit.singleton.H5Singleton;
import com.neusoft.si.inspay.activity.MainPageActivity;
import com.neusoft.si.inspay.activity.ResultBridgeActivity;
import com.neusoft.si.inspay.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class H5ResultActivity extends SiPermissionActivity {

    private Button btn_again;
    private Button btn_home;
    /**
     * Created lazily by doPlay and reused for each voice prompt.
     */
    private MediaPlayer mMediaPlayer = null;
    private LinearLayout layout_search_fail;
    private TextView tv_result;

    private H5LoginAgent agent;

    private Button btn_login_relogin;
    private ImageView login_result_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        agent = H5LoginManager.getAgent();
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
        // result_main is declared further down, next to actionBar.
        result_main = (RelativeLayout) findViewById(R.id.result_main);

        layout_search_fail = (LinearLayout) findViewById(R.id.layout_search_fail);
        tv_result = (TextView) findViewById(R.id.tv_result);
    }

    @Override
    public void initData() {
        // Kept for processFail, which sets its title on the failure path.
        actionBar = getActionBar();
        //1.获取结果
        String resultJson = getIntent().getStringExtra("result");
        boolean isSuccess = false;
        try {
            // A malformed string throws JSONException, which is caught below. isSuccess then stays
            // false and the failure path runs.
            JSONObject result = new JSONObject(resultJson);

            // resultcode holds a string resource id, so each branch compares it with an R.string
            // constant rather than with text.
            int resID = result.getInt("resultcode");
            if (resID == R.string.verify_success) {
                tv_result.setText(R.string.verify_success);
                //No Video 的提示界面
            } else if (resID == R.string.liveness_detection_failed_not_video) {
                // The no-video case plays the same voice prompt as the mixed-action case.
                doPlay(R.raw.liveness_failed_actionblend);
                tv_result.setText(R.string.liveness_detection_failed_not_video);
                //混合动作错误的提示界面
            } else if (resID == R.string.liveness_detection_failed_action_blend) {
                doPlay(R.raw.liveness_failed_actionblend);
                tv_result.setText(R.string.liveness_detection_failed_action_blend);
                //超时动作错误的提示界面
            } else if (resID == R.string.liveness_detection_failed_timeout) {
                doPlay(R.raw.liveness_failed_timeout);
                tv_result.setText(R.string.liveness_detection_failed_timeout);
            } else if (resID == R.string.liveness_detection_failed) {
                //活体检测失败,播放默认语音
                doPlay(R.raw.liveness_failed);
                tv_result.setText(R.string.liveness_detection_failed);
            } else if (resID == R.string.exists_error) {
                //活体检测失败,播放默认语音
                doPlay(R.raw.liveness_failed);
                // Prefers the error message stored in H5Singleton, falling back to the
                // exists_error string when that message is empty.
                String s = StrUtil.isEmpty(H5Singleton.getInstance().getFaceFetchErrorMsg())?getResources().getString(R.string.exists_error):H5Singleton.getInstance().getFaceFetchErrorMsg();
                tv_result.setText(s);
            } else {
                doPlay(R.raw.liveness_failed);
                tv_result.setText(R.string.verify_error);
            }

            // Success is decided by the result text, not by resultcode: it must equal the
            // verify_success string exactly. If getString throws, isSuccess stays false.
            isSuccess = result.getString("result").equals(getResources().getString(R.string.verify_success));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //2.登录是否成功,处理(startActivity or finish)
        if (isSuccess) {
            H5Singleton.getInstance().setLogin(true);
            // finish only marks this activity to close, so turnTo still starts
            // ResultBridgeActivity, and the agent runs afterwards.
            finish();
            turnTo(ResultBridgeActivity.class, new Intent().putExtra("INTENT_PARAM", "INTENT_PARAM_H5_lOGIN"));
            if (agent != null) {
                agent.execute();
            }
        } else {
            // On failure this screen stays open, so the user can retry or go home.
            H5Singleton.getInstance().setLogin(false);
            if (agent != null) {
                agent.onCancel();
            }
            processFail();
        }
    }

    private RelativeLayout result_main;
    private ActionBar actionBar;

    /**
     * isBenxi picks between two failure layouts. One is the search-fail panel; the other is the
     * main result panel with the action bar title, the failure image and the relogin button.
     */
    private void processFail() {

        if (!CommonUtils.isBenxi()) {
            layout_search_fail.setVisibility(View.VISIBLE);
        } else {
            result_main.setVisibility(View.VISIBLE);
            actionBar.setTitle(getResources().getString(R.string.msg_error_result_login_failed));
            login_result_img.setImageResource(R.mipmap.login_fail);
            btn_login_relogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        // Both retry buttons relaunch H5LoginActivity with the _TRUE flag, so its initData
        // prefills the number from H5Singleton, and then finish this screen.
        btn_login_relogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(H5ResultActivity.this, H5LoginActivity.class);
                intent.putExtra(H5LoginActivity.INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD,
                        H5LoginActivity.INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE);
                startActivity(intent);
                finish();
            }
        });

        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(H5ResultActivity.this, H5LoginActivity.class);
                intent.putExtra(H5LoginActivity.INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD,
                        H5LoginActivity.INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE);

                startActivity(intent);
                finish();
            }
        });
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an
                // existing MainPageActivity in the task when it starts.
                turnTo(MainPageActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * Entry point used by H5LoginActivity. status is the JSON string that initData reads back
     * under the result key.
     */
    public static void startActivity(Context context, String status) {
        Intent intent = new Intent(context, H5ResultActivity.class);
        intent.putExtra("result", status);
        context.startActivity(intent);
    }

    private void doPlay(int rawId) {
        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();
        // reset returns the player to idle, so a new source can be set even while an earlier
        // prompt is still playing.
        mMediaPlayer.reset();
        try {
            AssetFileDescriptor assetFileDescriptor = this.getResources().openRawResourceFd(rawId);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // The descriptor can be closed once setDataSource returns, because the player keeps
            // its own reference to the file.
            assetFileDescriptor.close();
            // prepare loads the clip synchronously on the main thread. Any failure is printed, the
            // prompt is skipped and the text still shows.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources. It is null if no prompt was ever played.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with the back key counts as a cancelled login for the agent.
        if(agent!=null){
            agent.onCancel();
        }
        super.onBackPressed();
    }
}
