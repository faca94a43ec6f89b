package com.proj.change;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.frg.BigCouponFragment;
import com.proj.change.frg.EventListFragment;
import com.proj.change.frg.HighCommissionFragment;
import com.proj.change.frg.main.RecommendFrg;
import com.proj.change.model.GoodsListBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static com.proj.change.HomeTest.goods;
import static com.proj.change.HomeTest.page;
import static com.proj.change.HomeTest.settle;
import static com.proj.change.HomeTest.texts;
import static com.proj.change.HomeTest.tileCount;
import static com.proj.change.HomeTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The high-commission, hot-picks, activity and big-coupon zones, each opened from its
 * plate or tile on the "推荐" page: each source tab lists that source's goods in the zone's order.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class ZoneTest extends AppTest {

    @Test
    public void highCommissionZoneListsEachSourceByCommission() throws Exception {
        NaviActivity zone = open(R.id.gaoyongLayout, HighCommissionFragment.class);
        assertEquals("高佣精选", text(zone, R.id.navi_title));
        waitTop(source(zone, 0), 7, "缓震跑鞋女款", "轻便跑步鞋男", "蓝牙耳机无线运动");
        waitTop(source(zone, R.id.jdLayout), 7, "专业马拉松跑鞋", "降噪头戴式耳机", "雪纺连衣裙长款");
        waitTop(source(zone, R.id.pddLayout), 7, "百搭运动跑鞋", "儿童跑步鞋", "瑜伽垫初学者");
    }

    @Test
    public void hotPicksZoneListsEachSourceBySales() throws Exception {
        NaviActivity zone = open(R.id.baoyouLayout, RecommendFrg.class);
        assertEquals("爆款推荐", text(zone, R.id.navi_title));
        waitTop(source(zone, 0), 7, "抽纸家用整箱24包", "加厚瑜伽垫", "纯棉短袖T恤女宽松");
        waitTop(source(zone, R.id.jdLayout), 7, "京造快充充电器20W", "透气网面跑鞋", "洗衣凝珠52颗");
        waitTop(source(zone, R.id.pddLayout), 7, "三合一充电数据线", "印花T恤男女同款", "瑜伽垫初学者");
    }

    @Test
    public void activityZoneListsItsWordsPerSource() throws Exception {
        NaviActivity zone = open(R.id.wanghongLayout, EventListFragment.class);
        assertEquals("网红爆款", text(zone, R.id.navi_title));
        final ViewGroup words = (ViewGroup) zone.findViewById(R.id.radioGroup);
        waitFor("words", () -> words.getChildCount() == 3);
        assertEquals(Arrays.asList("全部", "连衣裙", "耳机"), texts(words, R.id.typeTv));
        waitTop(page(zone.fragment, 1), 7, "夏季碎花连衣裙女", "纯棉短袖T恤女宽松", "蓝牙耳机无线运动");
        click(words.getChildAt(2), R.id.typeTv);
        settle(zone.fragment);
        waitTop(page(zone.fragment, 3), 1, "蓝牙耳机无线运动");
        // JD from a word tab, with the answers to what the tap itself asked for in before the main
        // looper runs on (so no later answer can hide an earlier one): the 全部 page it goes back
        // to lists no Taobao goods at any step. The sleep lets OkHttp's threads take the calls.
        clickable();
        zone.findViewById(R.id.jdLayout).performClick();
        Thread.sleep(300);
        for (long end = System.currentTimeMillis() + 15000; !answered() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            Fragment all = page(zone.fragment, 1);
            if (all.getView() != null) {
                for (GoodsListBean g : goods(all)) {
                    assertEquals(g.getTitle(), 2, g.getUserType());
                }
            }
        }
        waitTop(source(zone, 0), 7, "京造快充充电器20W", "降噪头戴式耳机", "雪纺连衣裙长款");
        click(words.getChildAt(2), R.id.typeTv);
        settle(zone.fragment);
        waitTop(page(zone.fragment, 3), 1, "降噪头戴式耳机");
    }

    @Test
    public void bigCouponZoneListsEachSourceByCoupon() throws Exception {
        MainActivity main = launch();
        Fragment first = recommendPage(main);
        ViewGroup tiles = (ViewGroup) first.getView().findViewById(R.id.doubleLayout2);
        drain(main);
        click(tiles.getChildAt(1), R.id.eventImg);
        NaviActivity zone = nextScreen(main, BigCouponFragment.class);
        assertEquals("大额券", text(zone, R.id.navi_title));
        waitTop(source(zone, 0), 6, "轻便跑步鞋男", "缓震跑鞋女款", "蓝牙耳机无线运动");
        waitTop(source(zone, R.id.jdLayout), 7, "降噪头戴式耳机", "专业马拉松跑鞋", "京造快充充电器20W");
    }

    /** Opens the zone of a plate on the "推荐" page from the app's start. */
    private static NaviActivity open(int plate, Class<? extends Fragment> zone) {
        MainActivity main = launch();
        Fragment first = recommendPage(main);
        drain(main);
        click(first.getView(), plate);
        return nextScreen(main, zone);
    }

    private static Fragment recommendPage(MainActivity main) {
        final Fragment home = tab(main, 0);
        waitFor("推荐 page with plates", () -> page(home, 1) != null && page(home, 1).getView() != null
                && !texts(page(home, 1).getView(), R.id.nameTv1).get(0).isEmpty()
                && ((ViewGroup) page(home, 1).getView().findViewById(R.id.doubleLayout2)).getChildCount() == 2);
        return page(home, 1);
    }

    /** Taps a source tab of a zone (0: stays on the first) and returns the page it shows. */
    private static Fragment source(NaviActivity zone, int tabId) {
        if (tabId != 0) {
            click(zone, tabId);
        }
        return page(zone.fragment, settle(zone.fragment).getCurrentItem());
    }

    /** Waits until the list of {@code f} holds {@code count} goods and shows these first. */
    private static void waitTop(final Fragment f, final int count, String... top) {
        final List<String> want = Arrays.asList(top);
        waitFor(count + " goods from " + want, () -> answered() && tileCount(f) == count
                && tiles(f.getView()).subList(0, Math.min(want.size(), tiles(f.getView()).size())).equals(want));
    }
}
