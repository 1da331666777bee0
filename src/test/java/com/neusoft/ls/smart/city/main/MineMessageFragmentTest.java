/*
 * Exercises the Messages tab of MainActivity against BackendServer: paging, pull to refresh, the
 * detail screen, pushed messages, the logged-out placeholder and a failed refresh. Each test gets
 * a fresh account name built from nanoTime, so messages that other tests added do not show. setUp
 * resets the stored login and tearDown destroys the activity. open builds MainActivity and finds
 * the list. rows, title, shown and tips read the list's adapter and empty view. pull feeds a
 * synthetic drag made of touch events.
 */
package com.neusoft.ls.smart.city.main;

import static com.neusoft.ls.smart.city.auth.AuthScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.auth.AuthScreens;
import com.neusoft.ls.smart.city.auth.MineMessageDetailActivity;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.MessageListResEntity;
import com.neusoft.si.base.ui.view.pull2fresh.PullToRefreshListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** The Messages tab, its detail screen and pushed messages, as the launcher's MainActivity runs them. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private PullToRefreshListView list;
    private String account;

    @Before
    public void setUp() {
        BackendServer.start();
        account = "msg" + System.nanoTime();
        // The phone is 139 followed by the last eight digits of nanoTime, zero padded; for example
        // nanoTime 1234567890123 gives 67890123, so the phone is 13967890123.
        BackendServer.addAccount(account, "Msg-pass1", String.format("139%08d", System.nanoTime() % 100000000), "钱七", null);
        UserAuthManager.getInstance().resetSingleton(app);
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void pagesRefreshesAndOpensTheDetail() throws Exception {
        // Twelve messages are more than the first page of ten, so a second load brings the
        // remaining two; newest comes first, so row 0 is message 12 and row 11 is message 1.
        for (int i = 1; i <= 12; i++) BackendServer.addMessage(account, "消息" + i, "内容" + i);
        logIn();
        open();
        await(() -> rows() == 10);
        assertEquals("消息12", title(0));

        // Selecting the last row and letting layout run puts the list at its bottom, so dragging
        // up from 400 to 100 loads more rather than refreshing.
        list.getRefreshableView().setSelection(rows() - 1);
        idle();
        pull(400, 100);
        await(() -> rows() == 12);
        assertEquals("消息1", title(11));
        assertEquals(2, list.getRefreshableView().getFooterViewsCount());
        // A further drag up, with nothing left to load, must not start a refresh.
        pull(400, 100);
        assertFalse(list.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the fling ends

        // The thirteenth message appears only after a pull down from the top, which reloads the
        // first page: ten rows with message 13 first.
        String id = BackendServer.addMessage(account, "消息13", "第十三条的全文");
        list.getRefreshableView().setSelection(0);
        idle();
        pull(100, 400);
        await(() -> rows() == 10 && "消息13".equals(title(0)) && !list.isRefreshing());

        // The detail intent carries the message id under msg_id; the content appears on the detail
        // screen later, so it is awaited.
        list.getRefreshableView().getChildAt(0).performClick();
        await(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MineMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("msg_id"));
        Activity screen = Robolectric.buildActivity(MineMessageDetailActivity.class, detail).setup().get();
        TextView content = screen.findViewById(R.id.tv_mine_content);
        await(() -> "第十三条的全文".equals(content.getText().toString()));
        assertEquals("消息13", ((TextView) screen.findViewById(R.id.tv_title_mine)).getText().toString());
    }

    @Test
    public void pushedMessageShowsWithoutRestart() throws Exception {
        BackendServer.addMessage(account, "旧消息", "旧");
        logIn();
        open();
        await(() -> rows() == 1);

        String id = BackendServer.addMessage(account, "推送的消息", "新");
        // The broadcast uses the JPush notification action with a JSON extra holding the message
        // id and pushType self; setPackage limits it to this app's receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"msg_id\":\"" + id + "\",\"pushType\":\"self\"}"));
        await(() -> rows() == 2 && "推送的消息".equals(title(0)));
    }

    @Test
    public void notLoggedInShowsLoginLinkUntilLoginBroadcast() throws Exception {
        for (int i = 1; i <= 12; i++) BackendServer.addMessage(account, "登录后可见" + i, "正文");
        open();
        // Without a login, open shows the placeholder with its login link, and a pull down starts
        // no refresh.
        assertTrue(shown(null));
        assertEquals("我的消息”关乎您的个人信息，请登录后查看～", tips());
        assertTrue(shown(R.id.tv_login));
        pull(100, 400);
        assertFalse(list.isRefreshing());

        Thread.sleep(1000); // ClickUtil lets one click a second through
        // The login link opens the password login screen, which is checked by class name.
        list.getRefreshableView().getEmptyView().findViewById(R.id.tv_login).performClick();
        await(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals("com.neusoft.ls.smart.city.auth.LoginByPasswordActivity",
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        logIn(); // broadcasts NEU_LS_LY_AUTH_GET
        // After the broadcast the first ten of the twelve messages load and the placeholder hides;
        // paging and refreshing then work as they do when logged in.
        await(() -> rows() == 10 && !shown(null));
        list.getRefreshableView().setSelection(rows() - 1);
        idle();
        pull(400, 100);
        await(() -> rows() == 12 && !list.isRefreshing());
        list.getRefreshableView().setSelection(0);
        idle();
        pull(100, 400);
        await(() -> rows() == 10 && !list.isRefreshing());
    }

    @Test
    public void noMessagesShowsNoneView() throws Exception {
        logIn();
        open();
        // With an account that has no messages, the placeholder shows its no-messages text and no
        // login link.
        await(() -> "暂无消息".equals(tips()) && shown(null));
        assertFalse(shown(R.id.tv_login));
    }

    @Test
    public void failedRequestEndsTheRefreshAndLostLoginShowsTheLink() throws Exception {
        BackendServer.addMessage(account, "消息", "内容");
        logIn();
        open();
        await(() -> rows() == 1);

        // With both tokens expired the refresh fails; it must still end, leave the list empty and
        // show the login link.
        BackendServer.expireRefreshTokens(account);
        BackendServer.expireAccessTokens(account);
        pull(100, 400);
        // The refresh is already running right after the drag, before the failed reply arrives.
        assertTrue(list.isRefreshing());
        await(() -> !list.isRefreshing() && rows() == 0 && shown(R.id.tv_login));
    }

    private void logIn() throws Exception {
        AuthScreens.logIn(app, account, "Msg-pass1");
    }

    private void open() {
        // When a test needs data at start, logIn must run before this; the short idle lets the
        // fragments lay out before the list is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // If no MineMessageFragment is attached, list keeps its previous value and the helpers
            // below fail.
            if (f instanceof MineMessageFragment) list = f.getView().findViewById(R.id.mine_list);
        }
    }

    private int rows() {
        // The list wraps its adapter in a HeaderViewListAdapter, so the wrapped adapter's count
        // gives message rows only, without headers or footers.
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
    }

    private String title(int row) {
        // Positions count in the wrapping adapter; the cast assumes the position falls on a
        // message row.
        return ((MessageListResEntity.ContentBean) list.getRefreshableView().getItemAtPosition(row)).getTitle();
    }

    /** Whether the placeholder (the list's empty view), or the view of that id in it, is shown. */
    private boolean shown(Integer id) {
        View placeholder = list.getRefreshableView().getEmptyView();
        // A null id tests the whole placeholder, otherwise the child with that id; a missing child
        // throws.
        return placeholder != null && (id == null ? placeholder : placeholder.findViewById(id)).isShown();
    }

    private String tips() {
        View placeholder = list.getRefreshableView().getEmptyView();
        // Returns null when the list has no empty view.
        return placeholder == null ? null : ((TextView) placeholder.findViewById(R.id.tv_placeholder_tips)).getText().toString();
    }

    /** A finger drag on the list from one height to another, in steps. */
    private void pull(int fromY, int toY) {
        // All events share the down time t, and the ten moves are 10 ms apart in equal steps; from
        // 400 to 100 the y values are 370, 340 and so on down to 100, and the up event comes at t
        // + 110.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets layout passes run
    }

}
