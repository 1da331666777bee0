/*
 * Stores the login credential record under the storage key "auth" and announces changes by
 * broadcast. persistSingleton reads the previous record before overwriting it. A successful login
 * is then reported as NEU_LS_LY_AUTH_GET when nothing was stored before, and as
 * NEU_LS_LY_AUTH_REFRESH otherwise. A login without a phone also opens a prompt activity. The
 * static helpers all go through the lazily created holder instance, which has no fields of its
 * own, and each takes its own context.
 */
package com.neusoft.ls.smart.city.manager;

import android.content.Context;
import android.content.Intent;

import com.neusoft.ls.base.ui.AuthDataListener;
import com.neusoft.ls.smart.city.auth.ResetTipDlgActivity;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.storage.CustomStorageFactory;

/**
 * 鉴权管理器
 */
public class UserAuthManager implements AuthDataListener<AuthDataEntity> {
    /**
     * Set by init. The methods below use the context passed to them instead.
     */
    public static Context context;

    public static void init(Context context) {
        UserAuthManager.context = context;
    }

    private UserAuthManager() {
    }

    /**
     * 内部类实现单例模式
     * 优点：
     * 1.懒加载，用到获取对应实例的时候才会去加载
     * 2.同步性已经由jvm保证，不需要去编写其他线程同步的代码
     */
    private static class UserAuthManagerHolder {
        public static UserAuthManager instance = new UserAuthManager();
    }


    public static UserAuthManager getInstance() {
        return UserAuthManagerHolder.instance;
    }


    @Override
    public void persistSingleton(Context context, AuthDataEntity authDataEntity) {
        // 登录成功，通知NEU_LS_LY_AUTH_GET广播
        // 更新登录信息，通知NEU_LS_LY_AUTH_REFRESH广播

        AuthDataEntity old = getInstance().getSingleton(context);

        // The old record must be read before this write. Afterwards getSingleton would return the
        // new record, and a first login would be reported as a refresh.
        CustomStorageFactory.getIntance().persistSingleton(context, authDataEntity, "auth");

        // A null or not-logged-in record is still stored above, but it sends no broadcast and
        // opens no prompt.
        if (authDataEntity != null && authDataEntity.isLoginSuccess()) {
            if (old == null) {
                Intent mIntent = new Intent();
                mIntent.setAction("NEU_LS_LY_AUTH_GET");
                context.sendBroadcast(mIntent);
            } else {
                Intent mIntent = new Intent();
                mIntent.setAction("NEU_LS_LY_AUTH_REFRESH");
                context.sendBroadcast(mIntent);
            }
//        判断是否登录成功 需要手机号
            if (authDataEntity.isLoginNoPhone()) {
                // 弹出设置手机号提示
                Intent mainIntent = new Intent(context, ResetTipDlgActivity.class);
                mainIntent.putExtra("NEED_SET_PHONE", true);
                // Starting an activity from a context that may not be an Activity, such as an
                // application context, requires FLAG_ACTIVITY_NEW_TASK.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }

    @Override
    public AuthDataEntity getSingleton(Context context) {
        return CustomStorageFactory.getIntance().getSingleton(context,
                AuthDataEntity.class, "auth");
    }

    @Override
    public void resetSingleton(Context context) {
        CustomStorageFactory.getIntance().resetSingleton(context, "auth");
    }


    /**
     * 保存登录成功信息
     * <p>
     * 例子：
     * <p>
     * AuthDataEntity authDataEntity = new AuthDataEntity();
     * <p>
     * UserAuthManager.regAuthSuccess(this,authDataEntity);
     *
     * @param authDataEntity 凭证信息
     */
    public static void regAuthSuccess(Context context, AuthDataEntity authDataEntity) {
        getInstance().persistSingleton(context, authDataEntity);
    }

    /**
     * 登录凭证失效
     */
    public static void regAuthLost(Context context) {
        // Only broadcasts. The stored record is left as is, so isAuthSuccess keeps returning true
        // until resetSingleton clears it.
        Intent mIntent = new Intent();
        mIntent.setAction("NEU_LS_LY_AUTH_LOST");
        context.sendBroadcast(mIntent);
    }


    /**
     * 返回身份证号码
     */
    public static String getUserIdentity(Context context) {
        AuthDataEntity authDataEntity = getInstance().getSingleton(context);
        if (authDataEntity != null) {
            // Returns an empty string, not null, when the record, the account info or the ID
            // number is missing.
            if (authDataEntity.getAccout_info() != null && authDataEntity.getAccout_info().getIdno() != null) {
                return authDataEntity.getAccout_info().getIdno();
            }
        }
        return "";
    }


    /**
     * 是否登录成功
     */
    public static boolean isAuthSuccess(Context context) {
        AuthDataEntity singleton = getInstance().getSingleton(context);
        if (singleton != null) {
            // A missing record counts as not logged in. Otherwise the entity's own check decides.
            return singleton.isLoginSuccess();
        }
        return false;
    }


}
