/*
 * Stacks a header TextView, the child from createRefreshableView and a footer TextView, both
 * indicators starting hidden at zero height. onInterceptTouchEvent takes a gesture from the child
 * once it passes the touch slop in a direction the mode and the child's edge allow; onTouchEvent
 * then resizes the matching indicator. Release at or past indicatorHeight calls startRefreshing,
 * anything less resets through onRefreshComplete; while refreshing, both touch methods return
 * false.
 */
package com.neusoft.si.base.ui.view.pull2fresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container around a scrollable view: pulling down at its top or up at its end past a
 * threshold and letting go starts a refresh and calls the matching method of OnRefreshListener2.
 * The refresh lasts until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Exactly one of these methods fires per refresh, from startRefreshing, on the thread that
     * delivers touch events.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Only half of the finger's travel shows as pull. */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final TextView headerIndicator;
    private final TextView footerIndicator;
    /**
     * 56dp in pixels, both the release threshold and the header height during a refresh. Example:
     * at density 3.0 it is 168 px, so the finger must travel 336 px.
     */
    private final int indicatorHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * When null, a pull past the threshold only resets instead of refreshing.
     */
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullFromStart;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerIndicator = createIndicator(context);
        footerIndicator = createIndicator(context);
        // This abstract call runs inside the base constructor, before a subclass's field
        // initializers and constructor body, so it must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerIndicator);
        addRefreshableView(refreshableView);
        addView(footerIndicator);
    }

    private TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        indicator.setVisibility(GONE);
        return indicator;
    }

    /** Adds the view that createRefreshableView made, filling the space between the indicators. */
    protected void addRefreshableView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** @return true when the view shows its start, so a pull down may begin */
    protected abstract boolean isReadyForPullStart();

    /** @return true when the view shows its end, so a pull up may begin */
    protected abstract boolean isReadyForPullEnd();

    /** Called when a refresh starts and when it ends, for views that show their own loading state. */
    protected void onRefreshingChanged(boolean refreshing, boolean fromStart) {
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Resets both indicators even when no refresh runs, which is how a short or cancelled pull
     * collapses; onRefreshingChanged(false, ...) fires only if a refresh was running.
     */
    public final void onRefreshComplete() {
        boolean wasRefreshing = refreshing;
        refreshing = false;
        beingDragged = false;
        showPull(headerIndicator, 0, null);
        showPull(footerIndicator, 0, null);
        if (wasRefreshing) {
            onRefreshingChanged(false, pullFromStart);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Nothing is intercepted then, so the child gets every touch.
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event.getY() - initialY);
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent and gives the child
        // ACTION_CANCEL.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, as over an empty view.
                initialY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A gesture that began here, not by interception, still has to pass the slop
                // check.
                if (!beingDragged) {
                    checkDragStart(event.getY() - initialY);
                }
                if (beingDragged) {
                    float travel = event.getY() - initialY;
                    // Only travel in the drag's direction counts, and going back past the start
                    // clamps to 0, hiding the indicator. Example: a pull down with travel 200 px
                    // gives height 100.
                    int pull = (int) (Math.max(0f, pullFromStart ? travel : -travel) / FRICTION);
                    TextView indicator = pullFromStart ? headerIndicator : footerIndicator;
                    // The label turns to the release text at the same threshold the release check
                    // uses.
                    showPull(indicator, pull, pull >= indicatorHeight ? "松开刷新"
                            : pullFromStart ? "下拉刷新" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    float travel = event.getY() - initialY;
                    float pull = Math.max(0f, pullFromStart ? travel : -travel) / FRICTION;
                    // Only a real ACTION_UP past the threshold with a listener set refreshes; a
                    // cancel, a short pull or a null listener collapses the indicator, and the
                    // check keeps startRefreshing off a null listener.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pull >= indicatorHeight
                            && onRefreshListener2 != null) {
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Travel must exceed touchSlop; its sign picks the direction, and both the mode and the
     * child's edge must allow it, else beingDragged is unchanged. Example: touchSlop 24 and travel
     * -30 under PULL_FROM_START starts nothing.
     */
    private void checkDragStart(float travel) {
        if (Math.abs(travel) <= touchSlop) {
            return;
        }
        if (travel > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            beingDragged = true;
            pullFromStart = true;
        } else if (travel < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            beingDragged = true;
            pullFromStart = false;
        }
    }

    /**
     * The header stays at indicatorHeight with the refreshing text; the footer is always hidden,
     * so a pull from the end shows no indicator while it loads.
     */
    private void startRefreshing() {
        refreshing = true;
        if (pullFromStart) {
            showPull(headerIndicator, indicatorHeight, "正在刷新…");
            showPull(footerIndicator, 0, null);
        } else {
            showPull(footerIndicator, 0, null);
        }
        onRefreshingChanged(true, pullFromStart);
        if (pullFromStart) {
            onRefreshListener2.onPullDownToRefresh(this);
        } else {
            onRefreshListener2.onPullUpToRefresh(this);
        }
    }

    /**
     * Height 0 or less hides the indicator; the layout params are changed in place, so
     * requestLayout is needed to apply the new height.
     */
    private void showPull(TextView indicator, int height, CharSequence text) {
        indicator.setText(text);
        indicator.setVisibility(height > 0 ? VISIBLE : GONE);
        indicator.getLayoutParams().height = height;
        indicator.requestLayout();
    }
}
