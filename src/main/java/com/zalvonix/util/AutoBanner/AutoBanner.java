/*
 * The pager's page-change callback keeps the points and the outside listener in step. A single
 * Runnable on a main-thread Handler turns the pages and reposts itself after each turn. startTimer
 * removes any pending turn before posting, so at most one turn waits at a time. It posts only when
 * auto is on, there are two or more pages and the view is attached. Data changes, attach, detach
 * and touches restart or stop that same timer.
 */
package com.zalvonix.util.AutoBanner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvonix.util.FormatUtil;

/**
 * A ViewPager of banner pages with a row of points at the bottom that marks the current page.
 * By default it turns to the next page every few seconds (auto) and from the last page back to
 * the first (loop); a finger on it holds the turning until it lifts.
 */
public class AutoBanner extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final LinearLayout points;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter adapter;
    private PagerChangeListener pagerChangeListener;
    private boolean auto = true;
    private boolean loop = true;
    private boolean showPoints = true;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            // Past the last page with loop off, the turn returns without reposting, so the banner
            // rests on the last page until something calls startTimer again.
            if (next >= getCount()) {
                if (!loop) {
                    return;
                }
                next = 0;
            }
            // Only forward turns scroll smoothly. The wrap to page 0 is instant: with 4 pages,
            // page 3 gives next 0, and the pager jumps without animating back over pages 2 and 1.
            pager.setCurrentItem(next, next != 0);
            startTimer();
        }
    };

    /**
     * Runs on the adapter's notifyDataSetChanged. The page count may have changed, so the points
     * are rebuilt and the timer is rescheduled for the new count.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initPoints();
            startTimer();
        }
    };

    public AutoBanner(Context context) {
        this(context, null);
    }

    public AutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = FormatUtil.pixOfDip(8);
        addView(points, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A newly selected page, whether reached by the timer, a swipe or selet, recolors
                // the points and is then forwarded to the listener.
                selectPoint(position);
                if (pagerChangeListener != null) {
                    pagerChangeListener.pagerChange(position);
                }
            }
        });
    }

    /**
     * The adapter's notifyDataSetChanged also renews the points and the timer.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            // Detaching from the old adapter keeps its later data changes from rebuilding this
            // banner's points.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        pager.setAdapter(adapter);
        initPoints();
        startTimer();
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
        // Rescheduling applies the new setting at once: false only cancels the pending turn, and
        // true schedules one.
        startTimer();
    }

    public void setLoop(boolean loop) {
        // Read only when a turn passes the last page, so it needs no restart of the timer.
        this.loop = loop;
    }

    public void setPagerChangeListener(PagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    /**
     * Hides the points for good.
     */
    public void gonePoint() {
        // Because showPoints stays false, later initPoints calls after data changes keep the row
        // hidden.
        showPoints = false;
        points.setVisibility(View.GONE);
    }

    /**
     * Shows page pos at once, without scrolling.
     */
    public void selet(int pos) {
        pager.setCurrentItem(pos, false);
    }

    /**
     * Stops the turning; setAdapter, setAuto, a data change or a touch start it again.
     */
    public void clearTimer() {
        handler.removeCallbacks(turn);
    }

    private void startTimer() {
        clearTimer();
        // Nothing is posted while detached; onAttachedToWindow schedules the first turn once the
        // view has a window.
        if (auto && getCount() > 1 && ViewCompat.isAttachedToWindow(this)) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void initPoints() {
        points.removeAllViews();
        int count = getCount();
        if (!showPoints || count <= 1) {
            points.setVisibility(View.GONE);
            return;
        }
        points.setVisibility(View.VISIBLE);
        int size = FormatUtil.pixOfDip(6);
        int margin = FormatUtil.pixOfDip(3);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            points.addView(point, lp);
        }
        // The new points have no background until selectPoint paints them to match the pager's
        // current page.
        selectPoint(pager.getCurrentItem());
    }

    private void selectPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // White marks the selected point; the others are white at alpha 0x80, about half
            // transparent.
            dot.setColor(i == position ? 0xffffffff : 0x80ffffff);
            points.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A press holds the turning for the whole gesture, and up or cancel waits a full interval
        // again, so no page turns under the finger. The event still reaches the pager either way.
        if (action == MotionEvent.ACTION_DOWN) {
            clearTimer();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending turn is removed so the Handler holds no turns for a banner that has left the
        // window.
        clearTimer();
        super.onDetachedFromWindow();
    }

    public interface PagerChangeListener {
        void pagerChange(int pos);
    }
}
