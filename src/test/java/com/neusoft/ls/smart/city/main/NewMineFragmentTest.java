/*
 * Exercises the Mine tab of MainActivity: the header before and after login, the card pager, the
 * order, settings and my-card rows, and the signing behind the e-card. Each test uses a fresh
 * account name. logIn adds the account to BackendServer with the given ID number and logs in
 * through AuthScreens. open builds MainActivity and keeps the NewMineFragment's root view, which
 * text, click and card search. Robolectric records started screens without launching them, so the
 * helpers pop the next started intent from an activity's shadow and check its class and extras.
 * Many steps sleep for a second because ClickUtil drops taps made inside its window.
 */
package com.neusoft.ls.smart.city.main;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ls.plugin.essc.business.Constants;
import com.neusoft.ls.plugin.essc.util.SignUtil;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.auth.AuthScreens;
import com.neusoft.ls.smart.city.auth.MyIdentityCardActivity;
import com.neusoft.ls.smart.city.manager.UserAuthManager;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDKActivity;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.backend.BackendServer;

/** The Mine tab of the launcher's MainActivity, its card pager, rows and the my-card screen. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {
    private static final String IDNO = "211000199001010077";
    /**
     * The page that both the library card in the pager and the library image on the card screen
     * are expected to open.
     */
    private static final String LIBRARY = "https://h5.citycard.example/library/html/index.html#/card";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private View mine;
    private String account;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        account = "mine" + System.nanoTime();
        // The account is only added to the backend when logIn runs, so a test that opens first
        // sees the logged-out header.
        UserAuthManager.getInstance().resetSingleton(app);
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void headerAsksToLogInThenShowsNameAndTipAfterLogin() throws Exception {
        // The tip is set before open; the logged-out header shows the login prompts, then after
        // the login broadcast it shows the name and today's tip.
        BackendServer.setTodayTip("国庆节", "今天可以办理实名认证");
        open();
        assertEquals("请登录", text(R.id.tv_name));
        assertEquals("为了您更好的使用体验，请点击登录～", text(R.id.tip));

        logIn(IDNO); // broadcasts NEU_LS_LY_AUTH_GET
        await(() -> "孙八".equals(text(R.id.tv_name)) && "今天可以办理实名认证".equals(text(R.id.tip)));
    }

    @Test
    public void anotherAppsLoginLostBroadcastKeepsTheLogin() throws Exception {
        logIn(IDNO);
        open();
        // Installing a package lets createPackageContext succeed, so the lost-login broadcast
        // comes from another package; the login must survive it.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        shadowOf(app.getPackageManager()).installPackage(other);
        app.createPackageContext("com.other.app", 0).sendBroadcast(new Intent("NEU_LS_LY_AUTH_LOST"));
        idle();
        assertTrue(UserAuthManager.isAuthSuccess(app));
    }

    @Test
    public void noTipTodayFallsBackToWelcome() throws Exception {
        // With no tip for today, the header falls back to the welcome text.
        BackendServer.setTodayTip(null, null);
        logIn(IDNO);
        open();
        await(() -> "欢迎使用辽阳惠民一卡通".equals(text(R.id.tip)));
    }

    @Test
    public void cardZeroOpensTheEcardWithTheSignedKey() throws Exception {
        logIn(IDNO);
        open();
        card(R.mipmap.my_card1).performClick();
        // The part after the first question mark holds the signed query values; the test fails if
        // any captured log message contains it.
        String ak = assertEcardStarted(main.get()).split("\\?", 2)[1];
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(ak));
    }

    @Test
    public void aSignRefusedByTheServerIsReportedAsFailed() throws Exception {
        Biap.getInstance().setBaseUrl("http://api.example:10443"); // a path the stand-in answers with 404
        // All three sign entry points share one callback; the test waits until onFail has run
        // three times, once per call, and onSuccess does nothing.
        AtomicInteger failed = new AtomicInteger();
        SignUtil.CallBackNet back = new SignUtil.CallBackNet() {
            @Override
            public void onFail(String msg) {
                failed.incrementAndGet();
            }

            @Override
            public void onSuccess(String jsonStr) {
            }
        };
        SignUtil.sign("ak", "c1", IDNO, "孙八", back);
        SignUtil.sign("ak", "c1", IDNO, "孙八", null, "0", back);
        SignUtil.signForQrCodeLogin("ak", "c1", IDNO, "孙八", "qr", "", back);
        await(() -> failed.get() == 3);
    }

    @Test
    public void cardZeroNeedsLoginAndIdNumber() throws Exception {
        open();
        // Neither tap may start a screen from MainActivity: the first comes while logged out, the
        // second after a login with no ID number.
        card(R.mipmap.my_card1).performClick();
        logIn(null);
        assertTrue(UserAuthManager.isAuthSuccess(app));
        card(R.mipmap.my_card1).performClick();
        // The sleep and idle give any delayed start time to happen before the queue is checked.
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void libraryCardAndOrderRowOpenTheirWebPages() throws Exception {
        logIn(IDNO);
        open();
        Thread.sleep(1000); // ClickUtil lets one click a second through
        card(R.mipmap.my_card1_books).performClick();
        assertWebPage(main.get(), LIBRARY, "读者证");

        Thread.sleep(1000);
        click(R.id.rl_mine_order);
        // The order row opens the order-history page with its title.
        assertWebPage(main.get(), Constants.url_history, "我的订单");

        Thread.sleep(1000);
        click(R.id.rl_setting); // no screen at its route: ARouter's lost path
        Thread.sleep(300);
        idle();
        // Nothing is started from MainActivity for the settings row.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void orderRowLeadsToLoginWhenLoggedOut() throws Exception {
        open();
        Thread.sleep(1000);
        click(R.id.rl_mine_order);
        Intent[] login = new Intent[1];
        // The login screen is started from the application, so the application's shadow is polled.
        // The array keeps the popped intent, because getNextStartedActivity removes it, and the
        // short-circuit stops polling once it is found.
        await(() -> login[0] != null || (login[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.neusoft.ls.smart.city.auth.LoginByPasswordActivity", login[0].getComponent().getClassName());
        // nextPage carries the route to open after the login.
        assertEquals("/cardpackage/auth/h5/common", login[0].getStringExtra("nextPage"));
    }

    @Test
    public void myCardRowOpensTheCardScreenWhoseImagesActAsTheCards() throws Exception {
        logIn(IDNO);
        open();
        Thread.sleep(1000);
        // The my-card row opens MyIdentityCardActivity. There, the e-card image starts the same
        // e-card screen as pager card zero, and the library image opens the same web page as the
        // library card.
        click(R.id.rl_my_card);
        await(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MyIdentityCardActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(MyIdentityCardActivity.class, intent).setup().get();
        screen.findViewById(R.id.iv_essc_card).performClick();
        assertEcardStarted(screen);
        Thread.sleep(1000);
        screen.findViewById(R.id.iv_tushu_card).performClick();
        assertWebPage(screen, LIBRARY, "读者证");
    }

    /** The e-card stand-in was started on the SDK's main page with the key the backend signed. */
    private static String assertEcardStarted(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EsscSDKActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra(EsscSDKActivity.EXTRA_URL);
        // The URL must start with the SDK's main URL, then the ID number, the URL-encoded name,
        // isIndep=false and signNo=, and it must end with a sign of 64 lowercase hex digits; the
        // URL is returned for further checks.
        assertTrue(url, url.startsWith(Biap.getInstance().getMainUrl() + "?aac002=" + IDNO
                + "&aac003=" + URLEncoder.encode("孙八", "UTF-8") + "&isIndep=false&signNo="));
        assertTrue(url, url.matches(".*&sign=[0-9a-f]{64}"));
        return url;
    }

    private static void assertWebPage(Activity from, String url, String title) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent web = shadowOf(from).getNextStartedActivity();
        // Only the prefix of the class name is compared.
        assertTrue(web.getComponent().getClassName().startsWith("com.neusoft.ls.smart.city.web.CustomAuthRouteWebActivity"));
        assertEquals(url, web.getStringExtra("URL"));
        assertEquals(title, web.getStringExtra("TITLE"));
    }

    /** Logs in through LoginInf as the login screen does. */
    private void logIn(String idno) throws Exception {
        // The phone is fixed; idno may be null for an account without an ID number.
        BackendServer.addAccount(account, "Mine-pass1", "13955550005", "孙八", idno);
        AuthScreens.logIn(app, account, "Mine-pass1");
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) mine = f.getView();
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** Taps a bound row, then lets ButterKnife's debounce (static, re-enabled on the main looper) reset. */
    private void click(int id) {
        mine.findViewById(id).performClick();
        idle();
    }

    /** The pager's page that shows the drawable. */
    private ImageView card(int drawable) {
        // Pages are matched by the drawable resource their image was created from, so the order in
        // the pager does not matter. Only pages currently attached as children are searched, and a
        // miss throws.
        ViewPager pager = mine.findViewById(R.id.viewpager_mine);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == drawable) return page;
        }
        throw new AssertionError("no page " + drawable);
    }

    private static void idle() {
        // Runs all posted main-looper work, unlike the bounded 20 ms idle of the Messages tab
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
