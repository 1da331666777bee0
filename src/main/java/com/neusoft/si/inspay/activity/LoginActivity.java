/*
 * Login screen where the user enters an 18-character ID card number on a custom keyboard and
 * starts face liveness checking. The login and search buttons both run the same validation, store
 * the ID with a fixed region in Singleton, start AuthExistService and open LivenessActivity for a
 * result; they differ only in request code. onActivityResult forwards the liveness result to
 * ResultActivity with a flag telling the two apart, then closes this screen. The last used ID is
 * cached through LoginIdCardHelper and refilled in onResume. A liveness license is fetched from
 * the network on a background thread when the screen is created, and mHandler reports a failure.
 */
package com.neusoft.si.inspay.activity;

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
import com.megvii.liveness.LivenessActivity;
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
import com.neusoft.si.inspay.LoginUnit.LoginAgent;
import com.neusoft.si.inspay.LoginUnit.LoginManager;
import com.neusoft.si.inspay.global.IDCard;
import com.neusoft.si.inspay.global.IdcardTextWatcher;
import com.neusoft.si.inspay.global.KeyboardUtil;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.service.AuthExistService;
import com.neusoft.si.inspay.util.CommonUtils;

import java.lang.reflect.Method;

public class LoginActivity extends SiPermissionActivity implements View.OnTouchListener {
    /**
     * Intent extra read in onCreate; only the TRUE value below makes initData refill the ID from
     * Singleton, and any other value or none leaves the field alone.
     */
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD";
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE";
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_FALSE = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_FALSE";
    public static final String INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE = "INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE";
    private String TAG = this.getClass().getSimpleName();
    private static LoginActivity instance;
    private boolean doubleBackToExitPressedOnce = false;
    private Button btnLogin;
    private Button btnSearch;
    private EditText editTextIdcard;
    private ImageView iv_delete;
    private Toast toast;
    private String idCard = null;
    private KeyboardUtil keyboardUtil;

    //登录代理类
    private LoginAgent loginAgent;
    private String thisUseLastPassword;
    private boolean thisCheckUpdate;

    /**
     * Request codes for LivenessActivity: 100 means the login button started it, 101 the search
     * button; onActivityResult maps them to ResultActivity's false and true flag.
     */
    private static final int PAGE_INTO_LIVENESS = 100;
    private static final int PAGE_INTO_SEARCH = 101;
    // 联网授权
    private String uuid;

    public static LoginActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //初始化事件
        loginAgent = LoginManager.getAgent();
        thisUseLastPassword = getIntent().getStringExtra(
                LoginActivity.INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD);
        thisCheckUpdate = getIntent().getBooleanExtra(
                LoginActivity.INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE, false);
        //初始化
        initView();
        // initView must run first because initData and initEvent write to the views it looks up.
        initData();
        initEvent();

        //验证
        checkAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen clears the shared Singleton state, then refills the field
        // from the cached ID; since onResume follows onCreate, a non-empty cached ID replaces any
        // value initData took from Singleton.
        Singleton.resetSingleton();
        String storedIdcard = LoginIdCardHelper.readLoginIdcard(this);
        if (StrUtil.isNotEmpty(storedIdcard)) {
            // The stored raw ID goes through genRegexCardId before display; the click handlers
            // strip any '-' it contains before validation.
            String regexLastId = CommonUtils.genRegexCardId(storedIdcard);
            editTextIdcard.setText(regexLastId);
            editTextIdcard.setSelection(editTextIdcard.getText().length());
            btnLogin.setEnabled(true);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        editTextIdcard = findViewById(R.id.editTextIdcard);
        editTextIdcard.setFocusable(true);
        btnLogin = findViewById(R.id.btnLogin);
        btnSearch = findViewById(R.id.btnSearch);
        if (!CommonUtils.isBenxi()) {
            //本溪版本隐藏查询功能
            btnSearch.setVisibility(View.VISIBLE);
        } else {
            btnSearch.setVisibility(View.GONE);
        }

        iv_delete = findViewById(R.id.iv_delete);
        // KeyboardUtil supplies the on-screen number pad used in place of the system keyboard; it
        // starts hidden and onTouch shows it.
        keyboardUtil = new KeyboardUtil(LoginActivity.this, this, editTextIdcard);
        //自定义数字键盘
        keyboardUtil.hideKeyboard();

        if (!CommonUtils.isBenxi()) {
            btnLogin.setText("开始认证");
        }
    }

    @Override
    public void initData() {
        //初始化联网授权
        uuid = ConUtil.getUUIDString(this);
        //打印当前版本号
        LogUtil.d(TAG, Detector.getVersion());
        //触发联网授权
        netWorkWarranty();


        // This prefill reads Singleton before onResume resets it, and it stays in the field only
        // if no ID is cached.
        if (StrUtil.isNotEmpty(thisUseLastPassword)) {
            if (INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE.equals(thisUseLastPassword)) {
                String lastId = Singleton.getInstance().getIdcard();
                //输入框自动填充
                String regexLastId = CommonUtils.genRegexCardId(lastId);
                editTextIdcard.setText(regexLastId);
                editTextIdcard.setSelection(editTextIdcard.getText().length());
                btnLogin.setEnabled(true);
                iv_delete.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initEvent() {
        IdcardTextWatcher editChangedListener = new IdcardTextWatcher(editTextIdcard,
                btnLogin, iv_delete);

        editTextIdcard.addTextChangedListener(editChangedListener);
        editTextIdcard.setOnTouchListener(this);
        // SizeFilter caps the text at 20 characters, counting any '-' separators, which the click
        // handlers drop before requiring at least 18.
        editTextIdcard.setFilters(getEditTextFilter());

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextIdcard.setText("");
            }
        });

        //登录认证
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps: trim, reject empty, strip '-', reject fewer than 18 characters, validate,
                // then store and launch. A 20-character entry with two '-' becomes 18 characters
                // and passes the length check; longer results are left to IDCardValidate.
                idCard = editTextIdcard.getText().toString().trim();

                if (isBlank(idCard)) {
                    showToast(R.string.msg_error_login_idcard_empty);
                    editTextIdcard.requestFocus();
                } else {

                    //去掉'-'
                    idCard = idCard.replaceAll("-", "");

                    if (idCard.length() < 18) {
                        // 身份证位数小于18位
                        showToast(R.string.msg_error_login_idcard_18);
                        editTextIdcard.requestFocus();
                    } else {
                        // An entry equal to this literal skips IDCardValidate; every other entry
                        // must get an empty string back from it, and any non-empty result is shown
                        // as the error toast.
                        if (!"100000190001010009".equals(idCard)) {
                            String idcardValidateResult = IDCard.IDCardValidate(idCard);

                            if (!"".equals(idcardValidateResult)) {
                                // 身份证信息有问题
                                showToast(idcardValidateResult);
                                editTextIdcard.requestFocus();
                                return;
                            }
                        }
                        //全局存储当前用户认证模式及所选区域
                        Singleton.getInstance().setIdcard(idCard);
                        // Name is cleared and the region fixed to "211000" for every ID,
                        // overwriting whatever Singleton held.
                        Singleton.getInstance().setName("");
                        Singleton.getInstance().setRegion("211000");

                        //启动认证特征存在性查询接口
                        Intent startIntent = new Intent(LoginActivity.this, AuthExistService.class);
                        // The service is started before LivenessActivity opens, so its query runs
                        // while the user goes through liveness detection.
                        startService(startIntent);
                        // startActivityForResult returns immediately, so the ID is still cached
                        // below, and onResume refills the field from it next time.
                        Intent intent = new Intent(LoginActivity.this, LivenessActivity.class);
                        startActivityForResult(intent, PAGE_INTO_LIVENESS);

                        //登录认证身份证号缓存
                        LoginIdCardHelper.saveLoginIdcard(LoginActivity.this, idCard);
                    }
                }
            }
        });

        //结果查询
        btnSearch.setOnClickListener(new View.OnClickListener() {

            // Same checks and side effects as the login button; only the request code differs,
            // which makes the result screen open in search mode.
            @Override
            public void onClick(View v) {
                idCard = editTextIdcard.getText().toString().trim();

                if (isBlank(idCard)) {
                    showToast(R.string.msg_error_login_idcard_empty);
                    editTextIdcard.requestFocus();
                } else {

                    //去掉'-'
                    idCard = idCard.replaceAll("-", "");

                    if (idCard.length() < 18) {
                        // 身份证位数小于18位
                        showToast(R.string.msg_error_login_idcard_18);
                        editTextIdcard.requestFocus();
                    } else {
                        if (!"100000190001010009".equals(idCard)) {
                            String idcardValidateResult = IDCard.IDCardValidate(idCard);
                            if (!"".equals(idcardValidateResult)) {
                                // 身份证信息有问题
                                showToast(idcardValidateResult);
                                editTextIdcard.requestFocus();
                                return;
                            }
                        }
                        //全局存储当前用户认证模式及所选区域
                        Singleton.getInstance().setIdcard(idCard);
                        Singleton.getInstance().setName("");
                        Singleton.getInstance().setRegion("211000");

                        //启动认证特征存在性查询接口
                        Intent startIntent = new Intent(LoginActivity.this, AuthExistService.class);
                        startService(startIntent);
                        Intent intent = new Intent(LoginActivity.this, LivenessActivity.class);
                        startActivityForResult(intent, PAGE_INTO_SEARCH);

                        //登录结果查询身份证缓存
                        LoginIdCardHelper.saveLoginIdcard(LoginActivity.this, idCard);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, or a request code this screen did not use, leaves
        // the user here with the field intact.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            // The liveness screen's "result" string is passed on unchanged, and false marks a
            // login run; this screen then finishes, so back does not return to it.
            ResultActivity.startActivity(this, result, false);
            finish();
        }
        if (requestCode == PAGE_INTO_SEARCH && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            ResultActivity.startActivity(this, result, true);
            finish();
        }
    }

    /**
     * Callers trim first, so a whitespace-only entry arrives as "" and counts as blank.
     */
    private boolean isBlank(String in) {
        return (in == null || in.equals("")) ? true : false;
    }

    /**
     * Runs off the main thread because the license request goes over the network. Only the outcome
     * is sent back through mHandler: what=1 when checkCachedLicense is positive, what=2 otherwise.
     */
    private void netWorkWarranty() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(LoginActivity.this);

                LivenessLicenseManager licenseManager = new LivenessLicenseManager(LoginActivity.this);

                manager.registerLicenseManager(licenseManager);

                manager.takeLicenseFromNetwork(uuid);

                Log.w("ceShi", "licenseManager.checkCachedLicense()===" + licenseManager.checkCachedLicense() + ", \n"
                        + "uuid===" + uuid);
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * 软键盘监听触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Saves the input type so it can be restored after the system keyboard has been
        // suppressed.
        int inputback = editTextIdcard.getInputType();
        // Up to Android 2.3.3 a null input type keeps the system keyboard from opening. Later
        // versions hide the soft input for the window and call setShowSoftInputOnFocus(false) by
        // reflection, printing the stack trace if that call fails.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editTextIdcard.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editTextIdcard, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        keyboardUtil.showKeyboard();
        editTextIdcard.setInputType(inputback);
        // Returning false lets the EditText still handle the touch itself, for focus and cursor
        // placement.
        return false;
    }

    /**
     * 复写返回键
     */
    @Override
    public void onBackPressed() {
        //是否弹出键盘
        if (keyboardUtil.getKeyboardStatus() == 0) {
            // When getKeyboardStatus returns 0, back only hides the custom keyboard.
            keyboardUtil.hideKeyboard();
        } else {
            // When backWalkFuction returns true, exit takes two presses within 2000 ms: the first
            // shows the toast and sets the flag, and the second broadcasts the exit action and
            // performs the default back. Otherwise back behaves as usual.
            if (CommonUtils.backWalkFuction()) {
                if (doubleBackToExitPressedOnce) {
                    //退出程序
                    Intent intent = new Intent();
                    intent.setAction("com.neusoft.si.action.EXIT");
                    sendBroadcast(intent);
                    super.onBackPressed();
                }
                // The toast is built on every press but shown only when the flag was still false.
                toast = Toast.makeText(this, R.string.msg_txt_login_app_logout, Toast.LENGTH_SHORT);
                if (!doubleBackToExitPressedOnce) {
                    toast.show();
                }
                doubleBackToExitPressedOnce = true;
                //2秒后将标志复位
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 用户编辑区文字长度限制
     */
    private InputFilter[] getEditTextFilter() {
        InputFilter[] FilterArray = new InputFilter[2];
        FilterArray[0] = new SizeFilter(20);
        FilterArray[1] = new CardIdFilter();
        return FilterArray;
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it
     * posts to the thread that built the activity; what=1 needs no action, and what=2 tells the
     * user the license request failed.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1: //授权成功

                    break;
                case 2: //授权失败
                    Toast.makeText(LoginActivity.this, R.string.msg_error_login_face_net_autn_failed, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
