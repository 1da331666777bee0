/*
 * Runs BaseRetry2InterceptorImpl inside an OkHttpClient whose second interceptor plays the server.
 * That server records the request body in received, and answers 200 only when the Cookie header is
 * access= plus the current value of valid, otherwise 403. Tests change valid between calls to
 * expire the token, count renewals through an overridden refreshToken, and override encryptBody
 * and decryptBody to see which body is sent and which is returned.
 */
package com.neusoft.si.base.net.interceptor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.neusoft.si.base.net.helper.HttpCookieHelper;
import com.neusoft.si.base.net.interceptor.impl.BaseRetry2InterceptorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The cookie interceptor of the si.base Retrofit adapters: its cookie, the refresh on 403, the body hooks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRetry2InterceptorTest {
    private static final String URL = "http://api.example:10443/";
    /**
     * The token the server accepts; changing it between calls makes the interceptor's stored
     * cookie stale.
     */
    private String valid = "t1";
    private String received;
    private int refreshes;

    /** The interceptor before a server that answers 403 unless the valid token comes, and keeps the body it got. */
    private OkHttpClient client(BaseRetry2Interceptor retry) {
        return new OkHttpClient.Builder().addInterceptor(retry).addInterceptor(chain -> {
            Request request = chain.request();
            Buffer body = new Buffer();
            // A GET has no body, so received becomes empty.
            if (request.body() != null) request.body().writeTo(body);
            received = body.readUtf8();
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("")
                    .code(("access=" + valid).equals(request.header("Cookie")) ? 200 : 403)
                    .body(ResponseBody.create(null, "reply")).build();
        }).build();
    }

    private int get(OkHttpClient client) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(URL).build()).execute()) {
            return response.code();
        }
    }

    @Test
    public void aTokenThatExpiresAgainIsRefreshedAgainAndTheNewCookieKept() throws Exception {
        // The interceptor starts with t1. With t2 valid, the first call's cookie is refused, and
        // refreshToken stores a t2 cookie and resends. With t3 valid, the second call refreshes
        // again, and the third passes with no refresh, which shows the renewed cookie was kept;
        // that gives 2 in total.
        OkHttpClient client = client(new BaseRetry2InterceptorImpl("access", "t1", URL) {
            @Override
            public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException {
                refreshes++;
                // The refused response is closed before the chain proceeds a second time.
                response.close();
                httpCookie = HttpCookieHelper.genCookie("access", valid, URL);
                return chain.proceed(request.newBuilder().header("Cookie", "access=" + valid).build());
            }
        });
        valid = "t2";
        assertEquals(200, get(client));
        valid = "t3";
        assertEquals(200, get(client));
        assertEquals(200, get(client));
        assertEquals(2, refreshes);
    }

    @Test
    public void aForbiddenReplyThatNoOneRefreshesReachesTheCaller() throws Exception {
        valid = "t2";
        // With no refreshToken override, the 403 must reach the caller unchanged.
        assertEquals(403, get(client(new BaseRetry2InterceptorImpl("access", "t1", URL))));
    }

    @Test
    public void theEncryptingHooksDecideWhatIsSentAndWhatIsReturned() throws Exception {
        // The hooks replace the body on the way out and on the way back, so the server must see
        // sealed and the caller must read opened.
        OkHttpClient client = client(new BaseRetry2InterceptorImpl(true, "access", "t1", URL) {
            @Override
            public Request encryptBody(Request request) {
                return request.newBuilder().post(RequestBody.create(null, "sealed")).build();
            }

            @Override
            public Response decryptBody(Response response) {
                return response.newBuilder().body(ResponseBody.create(null, "opened")).build();
            }
        });
        Request post = new Request.Builder().url(URL).post(RequestBody.create(null, "plain")).build();
        try (Response response = client.newCall(post).execute()) {
            assertEquals("sealed", received);
            assertEquals("opened", response.body().string());
        }
    }
}
