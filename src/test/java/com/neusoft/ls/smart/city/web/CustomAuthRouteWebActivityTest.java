/*
 * Tests the H5 web screens: CustomAuthRouteWebActivity, its nested CardPackageRoute screen, and
 * CustomRouteWebActivity. open starts a screen with url, title, action bar and bridge extras. web
 * reaches the shadow of the platform WebView, which records loaded URLs and evaluated scripts.
 * call acts as the page's script: it sends one bridge message and parses the reply. setUp clears
 * the stored login and adds one BackendServer account; the tests that need a token call login
 * first. Together the tests cover titles, cookies, bridge handlers, client certificates, login
 * renewal, back handling, file choosers, phone links and mixed-content settings.
 */
package com.neusoft.ls.smart.city.web;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.neusoft.ls.plugin.essc.business.Constants;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.auth.AuthScreens;
import com.neusoft.ls.smart.city.auth.LoginByPasswordActivity;
import com.neusoft.ls.smart.city.main.MainActivity;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.route.RouteParam;
import com.neusoft.si.j2jlib.webview.J2JBridgeWebView;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import stubs.backend.BackendServer;

/** The H5 routes open the web screen, whose page talks to the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class CustomAuthRouteWebActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with no stored login; only the tests that call login have one.
        UserAuthManager.getInstance().resetSingleton(app);
        BackendServer.start();
        BackendServer.addAccount("web-user", "pw-w", "13955550005", "郑十", "211000199001010077");
    }

    private String login() throws Exception {
        AuthScreens.logIn(app, "web-user", "pw-w");
        // The token is read back from the stored login, so tests can compare it with later values.
        return accessToken();
    }

    private String accessToken() {
        return UserAuthManager.getInstance().getSingleton(app).getAuth_info().getAccess_token();
    }

    private static Activity open(String url, String title) {
        return open(CustomAuthRouteWebActivity.class, url, title);
    }

    private static Activity open(Class<? extends Activity> screen, String url, String title) {
        // Each launch asks for the action bar and the bridge, which title, back and call depend
        // on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(RouteParam.ROUTE_PARAM_URL, url).putExtra(RouteParam.ROUTE_PARAM_TITLE, title)
                .putExtra(RouteParam.ROUTE_PARAM_HASACTIONBAR, true).putExtra(RouteParam.ROUTE_PARAM_WITHJ2J, true);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        // The bridge view wraps a platform WebView returned by getView; the shadow of that view
        // records what was loaded and evaluated.
        return shadowOf((android.webkit.WebView) ((J2JBridgeWebView) activity.findViewById(R.id.webview)).getView());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.getActionBar().getCustomView().findViewById(R.id.actionBar_webView_title)).getText().toString();
    }

    /** What the page's script does: one bridge message; returns the answer's data, null if none came. */
    private static String call(Activity activity, String handler, String data) throws Exception {
        ShadowWebView web = web(activity);
        // The id ties the reply to this message. For example, nanoTime 123456789 gives 456789 + 1
        // = 456790.
        long id = System.nanoTime() % 1000000 + 1;
        // A reply is a script that starts with this prefix and carries the same id.
        String reply = "WebViewJavascriptBridge.reply(" + id + ",";
        ((BridgeWebView.NativeSide) web.getJavascriptInterface(BridgeWebView.NATIVE_OBJECT)).send(
                new JSONObject().put("handler", handler).put("data", data).put("id", id).toString());
        // Handlers answer on the main looper, so it is idled before the last evaluated script is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = web.getLastEvaluatedJavascript();
        // No script, or a script for a different id, means the handler sent no answer, so null is
        // returned.
        if (js == null || !js.startsWith(reply)) return null;
        // The text between the prefix and the last ')' is wrapped in brackets so JSONArray parses
        // it whatever its JSON type. For example, reply(456790,"all") yields all, and a JSON null
        // yields the string null.
        return String.valueOf(new JSONArray("[" + js.substring(reply.length(), js.lastIndexOf(')')) + "]").get(0));
    }

    /**
     * After a login, tapping the order entry on the main screen starts CardPackageRoute. That
     * screen must show its title, load Constants.url_history and set a cookie that holds the
     * access token.
     */
    @Test
    public void myOrderOpensTheStandInsPageWithItsTitle() throws Exception {
        String token = login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(1100); // past ClickUtil's guard against a quick repeat tap
        main.get().findViewById(R.id.rl_mine_order).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        main.pause().stop().destroy(); // else its tabs stay subscribed to EventBus in later tests
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomAuthRouteWebActivity.CardPackageRoute.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the screen is built from the started intent.
        Activity web = Robolectric.buildActivity(CustomAuthRouteWebActivity.CardPackageRoute.class, started).setup().get();

        assertEquals("我的订单", title(web));
        assertEquals(Constants.url_history, web(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(Constants.url_history).contains("access=" + token));
    }

    @Test
    public void thePagesBridgeCallsGetTheAppsAnswers() throws Exception {
        String token = login();
        Activity web = open(Constants.url_history, "订单");
        // the calls the stand-in's page makes when it has loaded
        String page;
        // start returns the port that is used here; only the path of url_history is kept, so the
        // page comes from the local server.
        try (InputStream in = new URL("http://127.0.0.1:" + BackendServer.start() + new URL(Constants.url_history).getPath()).openStream()) {
            // With \A as the delimiter, next() returns the whole stream as one token.
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The array runs from the first [ after the bridge-calls marker up to, but not including,
        // the first </script> in the whole page.
        JSONArray calls = new JSONArray(page.substring(page.indexOf('[', page.indexOf("id=\"bridge-calls\"")), page.indexOf("</script>")));
        String[] answers = new String[calls.length()];
        for (int i = 0; i < calls.length(); i++) {
            answers[i] = call(web, calls.getJSONObject(i).getString("handler"), calls.getJSONObject(i).getString("data"));
        }

        // setNativeTitle, saveNativeStorage, getNativeStorage, requestGetToken
        assertEquals("[null, null, all, null]", Arrays.toString(answers));
        assertEquals("我的订单", title(web));
        // requestGetToken answers by loading a javascript: URL that hands the token to the page,
        // so the last loaded URL carries it.
        assertEquals("javascript:J2J.saveNativeAccessToken('" + token + "')", web(web).getLastLoadedUrl());
    }

    @Test
    public void thePublicScreenHandsThePageTheStoredToken() throws Exception {
        String token = login();
        Activity web = open(CustomRouteWebActivity.class, Constants.url_history, "我的订单");
        call(web, "Native.requestGetToken", "{}");
        assertEquals("javascript:J2J.saveNativeAccessToken('" + token + "')", web(web).getLastLoadedUrl());
    }

    @Test
    public void aClientCertificateRequestGetsTheKeyAndItsChain() {
        Activity web = open(Constants.url_history, "我的订单");
        Object[] answer = new Object[2];
        ((J2JBridgeWebView) web.findViewById(R.id.webview)).onReceivedClientCertRequest(null, new ClientCertRequest() {
            @Override
            public void proceed(PrivateKey key, X509Certificate[] chain) {
                answer[0] = key;
                answer[1] = chain;
            }

            @Override public String[] getKeyTypes() { return null; }
            @Override public Principal[] getPrincipals() { return null; }
            @Override public String getHost() { return null; }
            @Override public int getPort() { return 0; }
            @Override public void ignore() { }
            @Override public void cancel() { }
        });
        assertNotNull(answer[0]);
        assertEquals(1, ((X509Certificate[]) answer[1]).length);
    }

    @Test
    public void thePageRenewsTheLogin() throws Exception {
        String old = login();
        Activity web = open(Constants.url_history, "我的订单");
        assertEquals("null", call(web, "Native.requestRefreshCookie", "{}"));
        await(() -> "javascript:J2J.onRefreshCookieSuccessed()".equals(web(web).getLastLoadedUrl()));

        assertNotEquals(old, accessToken());
        assertTrue(CookieManager.getInstance().getCookie(Constants.url_history).contains("access=" + accessToken()));
        assertFalse(web.isFinishing());
    }

    @Test
    public void withoutALoginTheRenewalSendsToLoginAndClosesThePage() throws Exception {
        Activity web = open(Constants.url_history, "我的订单");
        call(web, "Native.requestRefreshCookie", "{}");
        await(() -> web.isFinishing() && shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginByPasswordActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aMissingUrlClosesTheScreen() {
        Activity web = open(null, "我的订单");
        assertTrue(web.isFinishing());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("param missing", ((TextView) toast.getView().findViewById(R.id.tv_ls_toast)).getText().toString());
    }

    @Test
    public void backFollowsThePagesChoice() throws Exception {
        Activity web = open(Constants.url_history, "我的订单");
        call(web, "Native.setActionBarBackFuctionCustom", "{}");
        web.getActionBar().getCustomView().findViewById(R.id.ll_layout_actionbar).performClick();
        assertEquals("javascript:J2J.onCustomGoBackSuccessed()", web(web).getLastLoadedUrl());
        assertFalse(web.isFinishing());

        Activity plain = open(Constants.url_history, "我的订单");
        plain.getActionBar().getCustomView().findViewById(R.id.ll_layout_actionbar).performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void thePagesFileInputPicksAnImageWithMatisse() {
        Activity web = open(Constants.url_history, "我的订单");
        Uri[][] picked = new Uri[1][];
        // Null view and params are passed; only the callback is read back.
        web(web).getWebChromeClient().onShowFileChooser(null, uris -> picked[0] = uris, null);
        Intent picker = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());

        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(image))));
        assertArrayEquals(new Uri[]{image}, picked[0]);
    }

    @Test
    public void anOlderPagesFileInputGetsThePickedImage() {
        Activity web = open(Constants.url_history, "我的订单");
        Uri[] picked = new Uri[1];
        ((J2JBridgeWebView) web.findViewById(R.id.webview)).getWebChromeClient().openFileChooser(uri -> picked[0] = uri, "image/*", "");
        Intent picker = shadowOf(web).getNextStartedActivityForResult().intent;

        Uri image = Uri.parse("content://media/external/images/media/8");
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(image))));
        assertEquals(image, picked[0]);
    }

    @Test
    public void aPhoneLinkOpensTheDialer() {
        Activity web = open(Constants.url_history, "我的订单");
        J2JBridgeWebView view = web.findViewById(R.id.webview);
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals(Uri.parse("tel:10086"), shadowOf(web).getNextStartedActivity().getData());
    }

    @Test
    public void bothScreensRefusePlainHttpContentInASecurePage() {
        for (Class<? extends Activity> screen : Arrays.asList(CustomAuthRouteWebActivity.class, CustomRouteWebActivity.class)) {
            J2JBridgeWebView view = open(screen, Constants.url_history, "我的订单").findViewById(R.id.webview);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((android.webkit.WebView) view.getView()).getSettings().getMixedContentMode());
        }
    }
}
