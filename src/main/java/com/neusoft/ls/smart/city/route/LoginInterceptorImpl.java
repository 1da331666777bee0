/*
 * Global ARouter interceptor that blocks any navigation whose path contains "/auth" while no
 * access token is stored. LoginNavigationCallbackImpl handles the interruption for the callers
 * that pass it: it opens the login page and carries the blocked path along as "nextPage". Callers
 * that navigate without this callback see the blocked navigation simply stop. The context used to
 * read stored auth comes from init.
 */
package com.neusoft.ls.smart.city.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;

@Interceptor(name = "login", priority = 1)
public class LoginInterceptorImpl implements IInterceptor {
    public Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();

        AuthDataEntity authDataEntity = UserAuthManager.getInstance().getSingleton(context);

        boolean needJumpAuthPage =
                authDataEntity == null ||
                        authDataEntity.getAuth_info() == null ||
                        authDataEntity.getAuth_info().getAccess_token() == null;

        if (!needJumpAuthPage) {
            callback.onContinue(postcard);
        } else {
            // This is a substring test. "/busi/auth/h5" is blocked, "/busi/pub/h5" continues, and
            // the login path "/app/login/account" is never blocked.
            if (path.contains("/auth")) {
                // Interrupts with a null exception, which ARouter reports to the callback's
                // onInterrupt.
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public static class LoginNavigationCallbackImpl implements NavigationCallback {
        @Override
        public void onFound(Postcard postcard) {

        }

        @Override
        public void onLost(Postcard postcard) {

        }

        @Override
        public void onArrival(Postcard postcard) {

        }

        @Override
        public void onInterrupt(Postcard postcard) {

            String nextPath = postcard.getPath();

            // The blocked path is added to the postcard's own extras. The whole bundle, including
            // its URL and TITLE, is then passed on to the login page.
            postcard.getExtras().putString("nextPage", nextPath);

            ARouter.getInstance().build("/app/login/account").with(postcard.getExtras()).navigation();
        }
    }
}
