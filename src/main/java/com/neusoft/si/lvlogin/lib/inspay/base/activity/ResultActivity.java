/*
 * Shows the outcome of a liveness face login passed in the intent's "result" JSON, choosing a
 * message, an optional failure voice clip and success or failure handling. onCreate loads the
 * login agent, the run config and a storage singleton, builds the action bar, then calls initView,
 * initData and initEvent in that order, because initData writes into the views and the MediaPlayer
 * that initView creates. On success the subclass's loginSuccess gets the storage factory and the
 * activity finishes. Otherwise the agent is told of the failure and the fail image and relogin
 * button appear. Either way the singleton is then persisted, and the player is released in
 * onDestroy.
 */
package com.neusoft.si.lvlogin.lib.inspay.base.activity;

import android.app.ActionBar;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.lib.lvrip.base.actionbar.SiActionBar;
import com.neusoft.si.lib.lvrip.base.config.proxy.StorageConfigProxy;
import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.manager.login.LoginManager;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;
import com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.LoginAgent.LoginAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：基类结果页  注意：继承的布局具备相同的id
 */
public abstract class ResultActivity extends SiPermissionActivity {

    /**
     * 活体登录接口
     */
    protected LoginAgent agent;
    /**
     * 工具栏
     */
    private ActionBar actionBar;
    /**
     * 用户登录结果图片
     */
    private ImageView login_result_img;
    /**
     * 重新登录
     */
    private Button btn_login_relogin;
    /**
     * 提示内容
     */
    private TextView tv_result;
    /**
     * 登录结果
     */
    boolean isSuccess = false;
    /**
     * 播放失败语音
     */
    private MediaPlayer mMediaPlayer;
    /**
     * 登录配置
     */
    protected LoginRunConfig config;
    /**
     * 人脸登录单例
     */
    protected AbsSingleton singleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_activity_result);

        /**获取活体登录接口*/
        agent = LoginManager.getAgent();
        /**获取配置信息*/
        config = LoginConfigProxy.getInstance().getRunConfig();
        /**获取单例*/
        Class singletonCls = StorageConfigProxy.getInstance().getRunConfig().getValue(config.getStorageName());
        // The singleton class comes from the storage run config under the login config's storage
        // name, and the factory for that same name builds the instance, so config must be loaded
        // before this step.
        singleton = StorageFactory.getFactory(config.getStorageName()).getSingleton(this, singletonCls);

        /**使用自定义的工具栏*/
        SiActionBar.getTitleAndCustomBackgroundActionBar(this.getActionBar(), this.setActionBarTitle(), BitmapFactory.decodeResource(this.getResources(), R.drawable.module_login_toolbar_back_inner), 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand skip button runs the subclass hook before closing; it is shown
                // only when config.isCanSkip() is true and is GONE otherwise.
                setRightClick();
                finish();
            }
        }, "跳过", View.VISIBLE, config.isCanSkip() ? View.VISIBLE : View.GONE);
        // The order matters: initData sets text on views and plays clips through the player, and
        // both are only assigned in initView.
        initView();
        initData();
        initEvent();
    }

    /**
     * 设置工具栏标题
     * @return 工具栏标题
     */
    public abstract String setActionBarTitle();

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            // The player is reset before release so any clip still playing from doPlay is stopped
            // first.
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }

        super.onDestroy();
    }

    /**
     * 获取控件
     */
    @Override
    public void initView() {
        actionBar = this.getActionBar();

        /**获取控件*/
        login_result_img = (ImageView) findViewById(R.id.login_result_img);
        btn_login_relogin = (Button) findViewById(R.id.btn_login_relogin);
        tv_result = (TextView) findViewById(R.id.tv_result);

        /**初始化播放控件*/
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * 一些数据处理
     */
    @Override
    public void initData() {
        // The JSON is expected to carry resultStatus and resultCode as R.string resource ids
        // stored as ints, plus a "result" text; the branches below compare against those ids, not
        // against message text.
        String result = this.getIntent().getStringExtra("result");
        try {
            JSONObject json = new JSONObject(result);
            /**登录状态(检测成功，检测失败，网络错误)*/
            int resultStatus = json.getInt("resultStatus");
            /**登录信息编码*/
            int resultCode = json.getInt("resultCode");

            // The outer branch picks a status and the inner one picks a code within it. An unknown
            // code under the success or failed status falls back to the generic verify-error text.
            if (resultStatus == R.string.module_login_detection_status_success) {
                /**活体登录图片视频、人脸图片校验一致*/
                if (resultCode == R.string.module_login_verify_success) {
                    tv_result.setText(R.string.module_login_verify_success);
                    /**活体登录接口调用异常*/
                } else if (resultCode == R.string.module_login_live_login_error) {
                    /**如果请求有无自定义的错误接口描述*/
                    String str = getResources().getString(R.string.module_login_live_login_error);
                    // A non-empty message kept on the singleton replaces the bundled resource
                    // text; an empty one keeps the default.
                    if (!StrUtil.isEmpty(singleton.getLiveLoginErrorMsg())) {
                        str = singleton.getLiveLoginErrorMsg();
                    }
                    tv_result.setText(str);
                    /**活体登录图片视频、人脸图片校验结果校验不一致*/
                } else if (resultCode == R.string.module_login_live_login_fine_error) {
                    tv_result.setText(R.string.module_login_live_login_fine_error);
                    /**获取用户异常*/
                } else if (resultCode == R.string.module_login_get_user_error) {
                    /**如果请求有无自定义的错误接口描述*/
                    String str = getResources().getString(R.string.module_login_get_user_error);
                    if (!StrUtil.isEmpty(singleton.getFaceFetchErrorMsg())) {
                        str = singleton.getFaceFetchErrorMsg();
                    }
                    tv_result.setText(str);
                } else {
                    tv_result.setText(R.string.module_login_verify_error);
                }
            } else if (resultStatus == R.string.module_login_detection_status_failed) {
                /**活体检测失败-未从照片中识别出人脸*/
                if (resultCode == R.string.module_login_liveness_detection_failed_not_video) {
                    // The no-face code plays the same action-blend clip as the next case but shows
                    // its own text.
                    doPlay(R.raw.liveness_failed_actionblend);
                    tv_result.setText(R.string.module_login_liveness_detection_failed_not_video);
                    /**活体检测失败-可能原因动作不连贯*/
                } else if (resultCode == R.string.module_login_liveness_detection_failed_action_blend) {
                    doPlay(R.raw.liveness_failed_actionblend);
                    tv_result.setText(R.string.module_login_liveness_detection_failed_action_blend);
                    /**活体检测失败-本次校验超时*/
                } else if (resultCode == R.string.module_login_liveness_detection_failed_timeout) {
                    doPlay(R.raw.liveness_failed_timeout);
                    tv_result.setText(R.string.module_login_liveness_detection_failed_timeout);
                    /**活体检测失败*/
                } else if (resultCode == R.string.module_login_liveness_detection_failed) {
                    doPlay(R.raw.liveness_failed);
                    tv_result.setText(R.string.module_login_liveness_detection_failed);
                } else {
                    doPlay(R.raw.liveness_failed);
                    tv_result.setText(R.string.module_login_verify_error);
                }
            } else if (resultStatus == R.string.module_login_detection_status_network_error) {
                /**网络异常*/
                if (resultCode == R.string.module_login_network_error) {
                    // Under the network status, any other code sets no text at all.
                    tv_result.setText(R.string.module_login_network_error);
                }
            } else if (resultStatus == R.string.module_login_exist_status) {
                /**图片库中不存在此员工*/
                if (resultCode == R.string.module_login_exists_error) {
                    /**如果请求有无自定义的错误接口描述*/
                    String str = getResources().getString(R.string.module_login_exists_error);
                    // The not-in-library case reuses the singleton's face-fetch message as its
                    // override, the same one used for the get-user error.
                    if (!StrUtil.isEmpty(singleton.getFaceFetchErrorMsg())) {
                        str = singleton.getFaceFetchErrorMsg();
                    }
                    tv_result.setText(str);
                }
            } else {
                // A status that matches none of the known ids shows the generic verify-error text.
                tv_result.setText(R.string.module_login_verify_error);
            }

            /**登录成功*/
            if (json.getString("result").equals(getResources().getString(R.string.module_login_verify_success))) {
                // Success depends only on the "result" string equalling the success resource text,
                // independent of the status and code handled above.
                isSuccess = true;
            } else {
                isSuccess = false;
            }

        } catch (JSONException e) {
            // If the JSON is malformed or a key is missing, isSuccess keeps its prior value (false
            // at first), so the failure path below runs.
            e.printStackTrace();
        }

        if (isSuccess) {
            // The subclass saves its data through the factory before finish(); finish() only
            // schedules closing, so the persist call below still runs.
            loginSuccess(StorageFactory.getFactory(config.getStorageName()));
            finish();
        } else {
            // The agent may be null when none was registered with LoginManager, so the failure
            // callback is skipped in that case.
            if (null != agent) {
                /**登录失败回调*/
                agent.onLoginFail();
            }
            processFail();
        }

        // The singleton is written back after both the success and failure paths, so changes made
        // during this screen are stored.
        StorageFactory.getFactory(config.getStorageName()).persistSingleton(this, singleton);
    }

    private void processFail() {
        // The subclass hook runs first, then the title is set again and the failure image and
        // relogin button are shown.
        loginFail();
        actionBar.setTitle(setActionBarTitle());
        /**登录失败*/
        login_result_img.setImageResource(R.drawable.module_login_face_fail);
        /**显示重新登录按钮*/
        btn_login_relogin.setVisibility(View.VISIBLE);
    }

    /**
     * 注册监听器
     */
    @Override
    public void initEvent() {
        /**开启重试*/
        btn_login_relogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying is left entirely to the subclass; this screen does not reset itself.
                relLogin();

            }
        });
    }


    /**
     * 执行播放操作
     * @param resId 语音资源id
     */
    private void doPlay(int resId) {
        // The reset returns the player to idle so it can take a new data source on each call. Any
        // error while opening, preparing or starting the clip is printed and the sound is skipped.
        mMediaPlayer.reset();
        try {
            AssetFileDescriptor am = this.getResources().openRawResourceFd(resId);
            mMediaPlayer.setDataSource(am.getFileDescriptor(), am.getStartOffset(), am.getLength());
            am.close();
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These default no-op hooks let subclasses react to skip or failure without overriding the
     * template.
     */
    protected void setRightClick() {
    }

    protected void loginFail() {
    }


    /**
     * 重新登录
     */
    protected abstract void relLogin();

    /**
     * 登录成功,会回调此方法(保存相关配置)
     */
    protected abstract void loginSuccess(IStorageFactory factory);
    @Override
    public void onBackPressed() {
        // Back press reports a cancel to the agent, when one exists, before the default close.
        if(null != agent){
            agent.onCancel();
        }
        super.onBackPressed();

    }
}
