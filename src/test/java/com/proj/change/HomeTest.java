/*
 * Drives MainActivity's home and category tabs against the test backend with Robolectric, and
 * checks the categories, goods titles, banners and launched screens that appear. Each test starts
 * from launch() and reaches inner fragments through the pager helpers at the bottom. Goods arrive
 * asynchronously, so each check waits through waitFor until the condition holds. A pager switch
 * only lands after settle() has run its scroll frames, so page() is called after settle() whenever
 * the pager has moved. The tiles() and texts() helpers walk the view tree depth-first, and goods()
 * reads the fragment's list field by reflection.
 */
package com.proj.change;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.act.VideoPlayActivity;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.BigCouponFragment;
import com.proj.change.frg.EventListFragment;
import com.proj.change.frg.HomeFirstTypeFragment;
import com.proj.change.frg.HomeTypeFragment;
import com.proj.change.frg.SearchTypeListFragment;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.model.GoodsListBean;
import com.zalvonix.widget.CheckTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Back twice leaves; the home category strip, the "推荐" page, the banner video, a category page,
 * the category tab and a second-level goods list.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTest extends AppTest {

    @Test
    public void backTwiceLeavesMain() throws Exception {
        MainActivity main = launch();
        // The first press must only raise the leave prompt as a toast and keep the activity alive;
        // only the second press finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_leave), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void stripListsCategoriesAndTapOrSwipeShowsTheirPage() throws Exception {
        Fragment home = tab(launch(), 0);
        ViewGroup strip = strip(home);
        assertEquals(Arrays.asList("推荐", "女装", "数码", "日用", "运动"), texts(strip, R.id.typeTv));

        // Strip children and pager items are offset by one: child 4 here lands on item 5, and
        // below item 2 checks child 1, so strip child n pairs with page(home, n + 1).
        click(strip.getChildAt(4), R.id.typeTv);
        // The tap only starts a pager scroll, and settle() runs it to the end before
        // getCurrentItem() is read.
        ViewPager pager = settle(home);
        assertEquals(5, pager.getCurrentItem());
        waitTiles(page(home, 5), "轻便跑步鞋男", "缓震跑鞋女款", "加厚瑜伽垫");

        // Moving the pager directly checks the reverse direction: the strip's checked tab must
        // follow the page, and the tapped tab must be unchecked.
        pager.setCurrentItem(2);
        settle(home);
        assertTrue(((CheckTextView) strip.getChildAt(1).findViewById(R.id.typeTv)).isChecked());
        assertFalse(((CheckTextView) strip.getChildAt(4).findViewById(R.id.typeTv)).isChecked());
        waitTiles(page(home, 2), "夏季碎花连衣裙女", "纯棉短袖T恤女宽松");
    }

    @Test
    public void recommendPageShowsBannerPlatesAndPagesGoods() throws Exception {
        MainActivity main = launch();
        Fragment home = tab(main, 0);
        strip(home);
        final Fragment first = page(home, 1);
        assertTrue(first instanceof HomeFirstTypeFragment);
        // The first page holds 20 goods; scrolling to the end adds one more for 21, and a pull to
        // refresh replaces the list so that it is back to 20.
        waitFor("first page of goods", () -> answered() && tileCount(first) == 20);
        View v = first.getView();
        assertEquals(2, bannerPager(v).getAdapter().getCount());
        assertEquals(Arrays.asList("高佣精选", "网红爆款", "爆款推荐", "好券清单"), Arrays.asList(texts(v, R.id.nameTv1).get(0),
                texts(v, R.id.nameTv2).get(0), texts(v, R.id.nameTv3).get(0), texts(v, R.id.nameTv4).get(0)));

        XRecyclerView list = (XRecyclerView) v.findViewById(R.id.recyclerView);
        // 100000 px is far past any content, so the list reaches its end and asks for the next
        // page.
        list.scrollBy(0, 100000);
        waitFor("second page of goods", () -> answered() && tileCount(first) == 21);
        pull(list);
        waitFor("reloaded first page", () -> answered() && tileCount(first) == 20);

        // Each plate tap is read back from the started intent: the fragment name tells which
        // screen opens and the extras carry its parameters.
        click(v, R.id.haoquanLayout);
        Intent coupons = started(main);
        assertEquals(EventListFragment.class.getName(), coupons.getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
        assertEquals("a2", coupons.getStringExtra("activityId"));
        ViewGroup tiles = (ViewGroup) v.findViewById(R.id.doubleLayout2);
        assertEquals(2, tiles.getChildCount());
        // Of the two tiles, the first opens the login screen and the second opens the big-coupon
        // list with its title.
        click(tiles.getChildAt(0), R.id.eventImg);
        assertEquals(LoginFrg.class.getName(), started(main).getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
        click(tiles.getChildAt(1), R.id.eventImg);
        Intent big = started(main);
        assertEquals(BigCouponFragment.class.getName(), big.getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
        assertEquals("大额券", big.getStringExtra("titleName"));
    }

    @Test
    public void videoBannerPlaysItsUrl() throws Exception {
        MainActivity main = launch();
        Fragment home = tab(main, 0);
        strip(home);
        final Fragment first = page(home, 1);
        waitFor("banner", () -> bannerPager(first.getView()).getChildCount() == 2);
        // The URL is built from the backend's address so it matches what the banner hands the
        // player; MediaInfo(5000, 0) gives ShadowMediaPlayer a 5000 ms duration and no preparation
        // delay for that data source, and it is registered before the click so that playback can
        // start.
        String url = backend.url() + "/media/banner.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // drain() comes before the click so the banner's pending work has run.
        drain(main);
        bannerPager(first.getView()).getChildAt(0).performClick();
        VideoPlayActivity video = next(main);
        assertEquals(url, video.getIntent().getStringExtra("videoUrl"));
        // The shared static player must hold the same URL and already be playing, not merely
        // prepared.
        assertEquals(url, HcbApp.videoPlayer.url);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, HcbApp.videoPlayer.currentState);
        // the user leaves the screen for a moment: the video plays again on return
        comeBack(video);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, HcbApp.videoPlayer.currentState);
    }

    @Test
    public void categoryPageListsEachSourceAndOpensSecondLevel() throws Exception {
        MainActivity main = launch();
        Fragment home = tab(main, 0);
        click(strip(home).getChildAt(4), R.id.typeTv);
        settle(home);
        Fragment page = page(home, 5);
        assertTrue(page instanceof HomeTypeFragment);
        waitTiles(page, "轻便跑步鞋男", "缓震跑鞋女款", "加厚瑜伽垫");
        // jdLayout and pddLayout switch the source on the same page, and each switch replaces the
        // tiles rather than appending to them.
        click(page.getView(), R.id.jdLayout);
        waitTiles(page, "专业马拉松跑鞋", "透气网面跑鞋", "防滑瑜伽垫");
        click(page.getView(), R.id.pddLayout);
        waitTiles(page, "百搭运动跑鞋", "儿童跑步鞋", "瑜伽垫初学者", "瑜伽垫收纳包");

        // The second-level icons sit in typeGridView; tapping one opens SearchTypeListFragment
        // with its name as the search word and its code.
        ViewGroup icons = (ViewGroup) page.getView().findViewById(R.id.typeGridView);
        assertEquals(2, icons.getChildCount());
        assertEquals("瑜伽垫", ((TextView) icons.getChildAt(1).findViewById(R.id.typeName)).getText().toString());
        click(icons.getChildAt(1), R.id.tabLayout);
        Intent second = started(main);
        assertEquals(SearchTypeListFragment.class.getName(), second.getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
        assertEquals("瑜伽垫", second.getStringExtra("searchWord"));
        assertEquals("c4s2", second.getStringExtra("code"));
    }

    @Test
    public void categoryTabListsBothLevelsAndCellOpensSecondLevel() throws Exception {
        MainActivity main = launch();
        // Index 3 is "运动" on the category tab, whose first-level list lacks the strip's first
        // entry, so it is index 4 on the home strip.
        View row = classifyRow(main, 3);
        assertEquals("运动", ((TextView) row.findViewById(R.id.typeNameTv)).getText().toString());
        assertEquals(Arrays.asList("跑鞋", "瑜伽垫"), texts(row, R.id.goodsName));
        View cell = ((ViewGroup) row.findViewById(R.id.typeGoodsGridView)).getChildAt(1);
        click(cell, R.id.layout);
        NaviActivity list = nextScreen(main, SearchTypeListFragment.class);
        assertEquals("瑜伽垫", text(list, R.id.titleTv));
        // The opened list's pager starts its sources at item 1, as page(list.fragment, 1) shows.
        waitTiles(page(list.fragment, 1), "加厚瑜伽垫");
        // back on the tab, the grid takes a tap again
        list.finish();
        comeBack(main);
        // The same cell view is reused after returning, so a stale or blocked click handler would
        // start no intent here.
        click(cell, R.id.layout);
        assertEquals("c4s2", started(main).getStringExtra("code"));
    }

    @Test
    public void secondLevelListsEachSourceInEachSort() throws Exception {
        MainActivity main = launch();
        click(((ViewGroup) classifyRow(main, 3).findViewById(R.id.typeGoodsGridView)).getChildAt(0), R.id.layout);
        NaviActivity nav = nextScreen(main, SearchTypeListFragment.class);
        // Item 1 of the second-level pager is the default source; priceLayout reverses the two
        // tiles and zongheLayout restores the default order.
        Fragment tb = page(nav.fragment, 1);
        waitTiles(tb, "轻便跑步鞋男", "缓震跑鞋女款");
        click(tb.getView(), R.id.priceLayout);
        waitTiles(tb, "缓震跑鞋女款", "轻便跑步鞋男");
        click(tb.getView(), R.id.zongheLayout);
        waitTiles(tb, "轻便跑步鞋男", "缓震跑鞋女款");

        // The source tabs live on the activity, and each moves the pager to item 2 or 3, so
        // settle() must run before page() finds that fragment.
        click(nav, R.id.jdLayout);
        settle(nav.fragment);
        Fragment jd = page(nav.fragment, 2);
        waitTiles(jd, "专业马拉松跑鞋", "透气网面跑鞋");
        click(jd.getView(), R.id.xiaoLiangLayout);
        waitTiles(jd, "透气网面跑鞋", "专业马拉松跑鞋");

        click(nav, R.id.pddLayout);
        settle(nav.fragment);
        Fragment pdd = page(nav.fragment, 3);
        waitTiles(pdd, "百搭运动跑鞋", "儿童跑步鞋");
        click(pdd.getView(), R.id.priceLayout);
        waitTiles(pdd, "儿童跑步鞋", "百搭运动跑鞋");
    }

    /** Picks the first level at {@code index} on the category tab and returns its row on the right. */
    private static View classifyRow(MainActivity main, int index) {
        // Tab 1 is the category tab; its first-level list must hold exactly four rows before a row
        // is tapped.
        Fragment classify = tab(main, 1);
        final ListView first = (ListView) classify.getView().findViewById(R.id.typeListView);
        waitFor("first levels", () -> first.getChildCount() == 4);
        assertEquals(Arrays.asList("女装", "数码", "日用", "运动"), texts(first, R.id.typeNameTv));
        click(first.getChildAt(index), R.id.layout);
        ListView second = (ListView) classify.getView().findViewById(R.id.typeGoodsGridView);
        // drain() lets the second list move to the chosen level before its visible positions are
        // read.
        drain(main);
        // getChildAt takes an index among the visible children, so the adapter position is shifted
        // by the first visible one: if position 2 is first visible, position 3 is child 1.
        return second.getChildAt(index - second.getFirstVisiblePosition());
    }

    // ---------------------------------------------------------------- helpers (also for SearchTest, ZoneTest)

    /** The category strip of the home tab, once the categories have come. */
    private static ViewGroup strip(Fragment home) {
        final ViewGroup strip = (ViewGroup) home.getView().findViewById(R.id.radioGroup);
        // A strip with a single child is treated as not yet filled, so the wait asks for more than
        // one.
        waitFor("category strip", () -> strip.getChildCount() > 1);
        return strip;
    }

    /**
     * Runs the pager of {@code parent} to the end of its page scroll, as the frames drawn on a
     * device do (Robolectric draws none), and returns it.
     */
    static ViewPager settle(Fragment parent) {
        ViewPager pager = pager(parent);
        // Each loop advances the main looper by one 16 ms frame and then calls computeScroll() to
        // move the pager's scroller; 100 frames give 1.6 s of simulated time. Without this the
        // pager would stay mid-scroll and report an outdated item.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
        }
        return pager;
    }

    private static ViewPager pager(Fragment parent) {
        View pager = parent.getView().findViewById(R.id.pager);
        // R.id.pager is tried first and R.id.viewPage second, because layouts name their pager
        // with either id.
        return (ViewPager) (pager != null ? pager : parent.getView().findViewById(R.id.viewPage));
    }

    /** The page the pager of {@code parent} holds at {@code index}, found by the item id its adapter gives it. */
    static Fragment page(Fragment parent, int index) {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager(parent).getAdapter();
        // Returns null when there is no adapter or the index is past the end, rather than failing.
        if (adapter == null || index >= adapter.getCount()) {
            return null;
        }
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<item id>",
        // so a pager with id 42 and item id 5 yields "android:switcher:42:5"; a page that has not
        // been created yet gives null.
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager(parent).getId() + ":" + adapter.getItemId(index));
    }

    private static ViewPager bannerPager(View root) {
        // The banner widget's first child is taken to be its ViewPager.
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
    }

    /** The titles of the goods tiles a screen shows, in order, without the source labels. */
    static List<String> tiles(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Only shown views count, so tiles inside hidden layouts drop out; the "自营" label is
        // removed and the result trimmed, so "自营 加厚瑜伽垫" becomes "加厚瑜伽垫".
        if (v.getId() == R.id.goodsNameTv1 && v.isShown()) {
            out.add(((TextView) v).getText().toString().replace("自营", "").trim());
        }
        // The instanceof check in the loop condition stops at leaves, and the pre-order walk gives
        // titles in layout order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** How many goods the list of {@code f} holds (more than a screen shows). */
    static int tileCount(Fragment f) throws Exception {
        // It counts the data list, not the views, so goods scrolled off screen are included.
        return goods(f).size();
    }

    /** The goods the list of {@code f} holds. */
    @SuppressWarnings("unchecked")
    static List<GoodsListBean> goods(Fragment f) throws Exception {
        // getDeclaredField looks only at the fragment's own class, so a goodsList declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field goods = f.getClass().getDeclaredField("goodsList");
        goods.setAccessible(true);
        return (List<GoodsListBean>) goods.get(f);
    }

    /** The texts of the views with this id under {@code root}, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A view with the matching id is cast to TextView, so a match of any other type throws
        // ClassCastException.
        if (root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** Waits until the screen of {@code f} shows exactly these goods, in this order. */
    static void waitTiles(final Fragment f, String... titles) {
        final List<String> want = Arrays.asList(titles);
        // List equality demands the same titles, count and order, so an extra or reordered tile
        // keeps the wait going.
        waitFor("goods " + want, () -> answered() && want.equals(tiles(f.getView())));
    }

    /** Drags the list down from its top, as a pull to refresh. */
    static void pull(View list) {
        ((XRecyclerView) list).scrollToPosition(0);
        // Idling after scrolling to the top lets the list settle, so the drag starts from its top
        // edge.
        idle();
        long t = SystemClock.uptimeMillis();
        // The drag is 300 dp converted to pixels: at density 2 it is 600 px, made as two moves of
        // half and full length 50 ms apart.
        float dy = 300 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + dy / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + dy, 0));
        // Releasing past the pull distance triggers the refresh; the idle after it lets the reload
        // request go out.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
        idle();
    }
}
