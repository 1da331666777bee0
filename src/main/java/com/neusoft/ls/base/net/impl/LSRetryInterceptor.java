/*
 * Auth interceptor whose retry asks the app to refresh credentials and then resends the failed
 * request once. It looks up the IAuthProvider through ARouter and calls it with 401. Only when the
 * provider returns REFRESH_AUTH_SUCCESS does it close the 401/403 response and proceed with a
 * rebuilt request. In every other case it hands back the original error response. The empty header
 * map means intercept sets no Cookie header and the retry adds no headers.
 */
package com.neusoft.ls.base.net.impl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.net.interceptor.BaseAuthInterceptor;
import com.neusoft.ls.base.net.route.IAuthProvider;
import com.neusoft.ls.base.net.route.config.NetArouterConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LSRetryInterceptor extends BaseAuthInterceptor {
    private static final String SNHEADER="sn";
    private static final String IVHEADER="iv";
    private static final String PVHEADER="pv";
    @Override
    public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException {
        Response returnResponse=response;
        IAuthProvider provider = (IAuthProvider) ARouter.getInstance().build(NetArouterConfig.AuthRouterConfig).navigation();
        if(provider!=null){
            // The provider runs synchronously on the OkHttp thread and is always told 401, even
            // when the server answered 403.
            int retCode=provider.onAuthEvent(HttpURLConnection.HTTP_UNAUTHORIZED);
            if(retCode==IAuthProvider.REFRESH_AUTH_SUCCESS){
                //认证服务成功调用
                //重新实现token
                Request.Builder builder = request.newBuilder();
                // Entries are added alongside any existing values of the same header, not
                // replacing them.
                Map<String,String> headerMap=injectHeaderValueMap();
                if(headerMap!=null) {
                    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                            builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }

                Request newRequest=builder.build();
                // OkHttp will not start another request on the chain while the previous response
                // is still open, so it is closed before proceeding.
                response.close();
                try {
                    returnResponse = chain.proceed(newRequest);
                }
                catch (IOException e){
                       throw e;
                }
            }
        }

        return returnResponse;
    }

    @Override
    public Map<String, String> injectHeaderValueMap() {
        return new HashMap<>();
    }
}
