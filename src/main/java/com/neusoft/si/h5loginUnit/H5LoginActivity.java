/*
 * Collects an ID card number on a custom keyboard, checks it, and hands off to liveness detection.
 * On create it reads the launch extras, wires the views, starts a background license fetch for the
 * liveness SDK and calls checkAll. The login button strips hyphens, checks the length and the
 * number, and stores it in H5Singleton. It then starts H5AuthExistService, opens
 * H5LivenessActivity for a result and saves the number for next time. A successful liveness result
 * is forwarded to H5ResultActivity and this screen finishes. The back key either hides the
 * keyboard or cancels the shared H5LoginAgent.
 */
package com.neusoft.si.h5loginUnit;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.megvii.licensemanager.Manager;
import com.megvii.liveness.util.ConUtil;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.neusoft.ihrss.R;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.filter.CardIdFilter;
import com.neusoft.si.base.filter.SizeFilter;
import com.neusoft.si.base.sphelper.LoginIdCardHelper;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.h5loginUnit.manager.H5LoginAgent;
import com.neusoft.si.h5loginUnit.manager.H5LoginManager;
import com.neusoft.si.h5loginUnit.server.H5AuthExistService;
import com.neusoft.si.h5loginUnit.singleton.H5Singleton;
import com.neusoft.si.inspay.global.IDCard;
import com.neusoft.si.inspay.global.IdcardTextWatcher;
import com.neusoft.si.inspay.global.KeyboardUtil;
import com.neusoft.si.inspay.util.CommonUtils;

import java.lang.reflect.Method;

public class H5LoginActivity extends SiPermissionActivity implements View.OnTouchListener {

    /**
     * Extra key for a string flag. Only the _TRUE value makes initData prefill the field from
     * H5Singleton; any other value, or none, skips that step.
     */
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD";
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE";
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_FALSE = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_FALSE";
    public static final String INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE = "INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE";

    private String TAG = getClass().getSimpleName();
    private EditText editTextIdcard;
    private Button btnLogin;
    private ImageView iv_delete;
    private String uuid;
    private String idCard = null;
    /**
     * Request code for H5LivenessActivity. onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int PAGE_INTO_LIVENESS = 100;
    private KeyboardUtil keyboardUtil;
    private H5LoginAgent loginAgent;
    private Toast toast;

    private String thisUseLastPassword;
    private boolean thisCheckUpdate;

    private boolean doubleBackToExitPressedOnce = false;

    private static H5LoginActivity instance;

    public static H5LoginActivity getInstance() {
        return instance;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_h5);
        loginAgent = H5LoginManager.getAgent();

        // Extras are read before initData, which depends on thisUseLastPassword.
        thisUseLastPassword = getIntent().getStringExtra(INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD);
        thisCheckUpdate = getIntent().getBooleanExtra(INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE, false);

        // Order matters: initData and initEvent use the views that initView looks up.
        initView();
        initData();
        initEvent();

        checkAll();
    }

    @Override protected void onResume() {
        super.onResume();
        //也使用缓存用户
        String lastIdcard = LoginIdCardHelper.readH5LoginIdcard(H5LoginActivity.this);
        // onResume runs after onCreate and on every return to this screen, so a saved number
        // overwrites whatever initData set from H5Singleton.
        if (StrUtil.isNotEmpty(lastIdcard)) {
            String regexLastId = CommonUtils.genRegexCardId(lastIdcard);
            editTextIdcard.setText(regexLastId);
            // Moves the cursor to the end, so typing continues after the restored number.
            editTextIdcard.setSelection(editTextIdcard.getText().length());
            btnLogin.setEnabled(true);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override public void initView() {
        //身份证
        editTextIdcard = (EditText) findViewById(R.id.editTextIdcard);
        editTextIdcard.setFocusable(true);
        //登录
        btnLogin = (Button) findViewById(R.id.btnLogin);
        //删除按钮
        iv_delete = (ImageView) findViewById(R.id.iv_delete);

        //自定义键盘
        keyboardUtil = new KeyboardUtil(this, this, editTextIdcard);
        // The custom keyboard starts hidden; onTouch shows it when the field is touched.
        keyboardUtil.hideKeyboard();
    }

    @Override public void initData() {

        // The UUID identifies this device in the license request made by netWorkWarranty, so it
        // must be set before that call.
        uuid = ConUtil.getUUIDString(this);
        LogUtil.d(TAG, Detector.getVersion());

        netWorkWarranty();

        //使用缓存用户,就需要set一下输入框(这里主要是 登陆失败 点击重新登陆时,应该显示上次登陆过的输入框内容)
        if (StrUtil.isNotEmpty(thisUseLastPassword) && INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE.equals(thisUseLastPassword)) {
            String lastIdcard = H5Singleton.getInstance().getIdCard();
            String regexLastId = CommonUtils.genRegexCardId(lastIdcard);
            editTextIdcard.setText(regexLastId);
            editTextIdcard.setSelection(editTextIdcard.getText().length());
            btnLogin.setEnabled(true);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override public void initEvent() {
        // The watcher gets the button and the delete icon so it can update them as the text
        // changes. setText calls in initData and onResume also reach it.
        IdcardTextWatcher editChangedListener = new IdcardTextWatcher(editTextIdcard, btnLogin, iv_delete);
        //自动校验身份证
        editTextIdcard.addTextChangedListener(editChangedListener);
        //打开键盘
        editTextIdcard.setOnTouchListener(this);
        //过滤器（长度和类型）
        editTextIdcard.setFilters(getEditTextFilter());

        //身份证清空
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                editTextIdcard.setText("");
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                //身份证效验
                idCard = editTextIdcard.getText().toString().trim();
                if (isBlank(idCard)) {
                    showToast(R.string.msg_error_login_idcard_empty);
                    editTextIdcard.requestFocus();
                    return;
                }
                // Example: a 20-character entry with two hyphens leaves 18 characters. Only a
                // result shorter than 18 is rejected here; anything longer goes on to
                // IDCard.IDCardValidate.
                idCard = idCard.replaceAll("-", "");//去除字符串中的"-"
                if (idCard.length() < 18) {
                    showToast(R.string.msg_error_login_idcard_18);
                    editTextIdcard.requestFocus();
                    return;
                }
                String result = "";
                //该号码跳过身份证校验
                if (!"000000000000000000".equals(idCard)) {
                    // IDCardValidate returns an empty string when the number passes. Otherwise it
                    // returns the message shown in the toast.
                    result = IDCard.IDCardValidate(idCard);
                    if (!"".equals(result)) {
                        showToast(result);
                        editTextIdcard.requestFocus();
                        return;
                    }
                }

                // H5Singleton carries the number, an empty name and the region on to the service
                // and the later screens.
                H5Singleton.getInstance().setIdCard(idCard);
                String name = "";
                H5Singleton.getInstance().setName(name);

                H5Singleton.getInstance().setRegion("211000");

                // The service is started before liveness opens, and its work is not awaited here.
                Intent service=new Intent(H5LoginActivity.this, H5AuthExistService.class);
                startService(service);

                //进入活体
                Intent h5livenessIntent= new Intent(H5LoginActivity.this, H5LivenessActivity.class);
                startActivityForResult(h5livenessIntent,PAGE_INTO_LIVENESS);

                //保存用户名
                LoginIdCardHelper.saveH5LoginIdcard(H5LoginActivity.this, idCard);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled liveness screen, leaves this screen open for
        // another try.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            // The result extra is a JSON string that H5ResultActivity parses.
            String result = data.getStringExtra("result");
            H5ResultActivity.startActivity(this, result);
            // Finishing here means the back key on the result screen does not return to this one.
            finish();
        }
    }

    /**
     * Only null and the empty string count as blank. The caller trims whitespace first.
     */
    private boolean isBlank(String in) {
        return in == null || in.equals("");
    }

    /**
     * 网络授权
     */
    private void netWorkWarranty() {
        // Runs on a worker thread because takeLicenseFromNetwork makes a network request. The
        // outcome goes back through mHandler, so the toast appears on the main thread.
        new Thread(new Runnable()

        {
            @Override public void run() {

                Manager manager;
                manager = new Manager(H5LoginActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(H5LoginActivity.this);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(uuid);
                Log.w("ceShi", "licenseManager.checkCachedLicense()===" + licenseManager.checkCachedLicense() + ", \nuuid===" + uuid);
                // A positive value from checkCachedLicense posts message 1. Zero or below posts
                // message 2.
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).

                start();

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread. Only message 2, the license failure, produces a toast; message
     * 1 falls through.
     */
    Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    Toast.makeText(H5LoginActivity.this, R.string.msg_error_login_face_net_autn_failed, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    //弹出自定义键盘，屏蔽系统软键盘
    @Override public boolean onTouch(View v, MotionEvent event) {

        // Saved so the input type can be restored after the system keyboard is suppressed.
        int inputback = editTextIdcard.getInputType();


        // On API 10 and lower, TYPE_NULL keeps the system keyboard from opening. The saved type is
        // put back at the end.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editTextIdcard.setInputType(InputType.TYPE_NULL);
        } else {
            // Newer versions keep the input type. Instead they hide the soft input and call
            // setShowSoftInputOnFocus(false) by reflection. If that lookup throws, the exception
            // is printed and the custom keyboard still shows.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editTextIdcard, false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        keyboardUtil.showKeyboard();
        editTextIdcard.setInputType(inputback);
        // Returning false lets the EditText handle the touch as well, so it still takes focus and
        // places the cursor.
        return false;
    }

    @Override
    public void onBackPressed() {
        // When getKeyboardStatus returns 0, the press only hides the custom keyboard. Otherwise
        // the agent is cancelled before the normal back handling closes the screen.
        if (keyboardUtil.getKeyboardStatus() == 0) {
            keyboardUtil.hideKeyboard();

        } else {
            if (loginAgent != null) {
                loginAgent.onCancel();
            }
            super.onBackPressed();
        }
    }

    /**
     * SizeFilter caps the text at 20 characters, and CardIdFilter runs after it on each edit.
     */
    private InputFilter[] getEditTextFilter() {
        return new InputFilter[] { new SizeFilter(20),  // 长度过滤
                // 类型过滤
                new CardIdFilter(), };
    }

}
