package com.proj.change;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.dialog.AlertDlg;
import com.proj.change.dialog.PictureShowDlg;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.frg.MyCollectionGoodsFrament;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.standin.State;
import com.zalvonix.util.AutoBanner.AutoBanner;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods details (from the home grid, a post's goods card and an order), the photo viewer, get the
 * coupon / buy and favourites, from the launcher with the backend stand-in.
 */
public class GoodsDetailsTest extends AppTest {

    @Test
    public void homeGridOpensDetailsWithPriceCouponCommissionImagesAndRecommended() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        // The grid is on the home tab, index 0.
        NaviActivity details = openFromGrid(main, tab(main, 0).getView(), "纯棉短袖T恤女宽松");
        assertEquals("¥39.00", text(details, R.id.priceTv));
        assertEquals("原价 ¥49.00", text(details, R.id.otherPriceTv));
        assertEquals("10元", text(details, R.id.couponNumTv));
        assertEquals("返3.90", text(details, R.id.commissiontV));
        assertEquals("领券购买", text(details, R.id.getCouponTv));
        assertEquals("棉语旗舰店", text(details, R.id.storeNameTv2));
        // main picture and two small images in the banner; goods of the same category below
        AutoBanner banner = (AutoBanner) details.findViewById(R.id.headImg);
        // The AutoBanner's first child is its ViewPager: the main picture plus two small images
        // make 3 pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView recommended = (RecyclerView) details.findViewById(R.id.listView);
        // find returns null when the item is not among the rows already loaded, so these items
        // must be on the first recommended page.
        assertNotNull(find(recommended, "夏季碎花连衣裙女"));
        assertNotNull(find(recommended, "印花T恤男女同款"));
    }

    @Test
    public void videoItemShowsVideoPageBesideImagePage() {
        MainActivity main = launch();
        NaviActivity details = openFromGrid(main, tab(main, 0).getView(), "夏季碎花连衣裙女");
        assertEquals(View.GONE, details.findViewById(R.id.headImg).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.pagerLayout).getVisibility());
        assertEquals(backend.url() + "/media/600000001.mp4", HcbApp.videoPlayer.url);
        // Switching to the image page shows the counter at the first of 3 images.
        click(details, R.id.imgTv);
        assertEquals("1/3", text(details, R.id.imgNumTv));
    }

    @Test
    public void tappingPostOrDetailPhotoPagesThroughPhotos() {
        MainActivity main = launch();
        // the second photo of the post that has two
        final RecyclerView feed = (RecyclerView) tab(main, 2).getView().findViewById(R.id.listView);
        final View[] photo = new View[1];
        // Scans the feed rows for a shown second photo. When none is found, it scrolls to the end
        // so that a later attempt by waitFor can see another page.
        waitFor("a post with two photos", new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; photo[0] == null && feed.getAdapter() != null && i < feed.getAdapter().getItemCount(); i++) {
                    feed.scrollToPosition(i);
                    idle();
                    photo[0] = shown(feed, R.id.img2);
                }
                if (photo[0] == null) {
                    // the seeded post may be on a later page when other tests have posted
                    feed.scrollToPosition(0);
                    idle();
                    feed.scrollBy(0, 100000);
                }
                return photo[0] != null;
            }
        });
        photo[0].performClick();
        idle();
        PictureShowDlg post = (PictureShowDlg) main.getSupportFragmentManager().findFragmentByTag("pictureShow");
        // The viewer for a post opens on the photo that was tapped: page 1 of the post's 2.
        assertEquals(2, ((ViewPager) post.getView().findViewById(R.id.dlg_frame)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) post.getView().findViewById(R.id.dlg_frame)).getCurrentItem());
        post.dismiss();

        NaviActivity details = openFromGrid(main, tab(main, 0).getView(), "蓝牙耳机无线运动");
        AutoBanner banner = (AutoBanner) details.findViewById(R.id.headImg);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        pages.setCurrentItem(1);
        idle();
        pages.getChildAt(1).performClick();
        idle();
        PictureShowDlg dlg = (PictureShowDlg) details.getSupportFragmentManager().findFragmentByTag("pictureShow");
        ViewPager photos = (ViewPager) dlg.getView().findViewById(R.id.dlg_frame);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());

        // the shop's detail posters open in the viewer too, at the one tapped
        click(details, R.id.imageDetailsLayout);
        ViewGroup posters = (ViewGroup) details.findViewById(R.id.goodsImgLayout);
        assertEquals(2, posters.getChildCount());
        // The open viewer is dismissed first, so that the lookup by tag afterwards returns the one
        // opened by the poster tap.
        dlg.dismiss();
        idle();
        posters.getChildAt(1).findViewById(R.id.detailsImg).performClick();
        idle();
        dlg = (PictureShowDlg) details.getSupportFragmentManager().findFragmentByTag("pictureShow");
        photos = (ViewPager) dlg.getView().findViewById(R.id.dlg_frame);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
    }

    @Test
    public void postGoodsCardOpensDetailsAndDelistedItemShowsAlert() {
        MainActivity main = launch();
        View community = tab(main, 2).getView();
        // The goods cards of posts on the community tab are searched here in place of the home
        // grid.
        NaviActivity details = openFromGrid(main, community, "降噪头戴式耳机");
        assertEquals("¥259.00", text(details, R.id.priceTv));
        assertEquals("音悦专营店", text(details, R.id.storeNameTv));

        back(details, main);
        NaviActivity delisted = openFromGrid(main, community, "洗发水控油去屑");
        final Fragment frg = delisted.fragment;
        // A delisted item still opens details, but shows an alert; confirming the alert finishes
        // the screen.
        waitFor("delisted alert", new Callable<Boolean>() {
            public Boolean call() {
                return frg.getChildFragmentManager().findFragmentByTag("showDownGoodsDlg") != null;
            }
        });
        AlertDlg alert = (AlertDlg) frg.getChildFragmentManager().findFragmentByTag("showDownGoodsDlg");
        assertEquals("亲, 不好意思! 当前商品已下架", ((TextView) alert.getView().findViewById(R.id.dlg_desc)).getText().toString());
        click(alert.getView(), R.id.dlgbtn_confirm);
        assertTrue(delisted.isFinishing());
    }

    @Test
    public void orderOpensDetailsOfItsGoods() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        tab(main, 3);
        click(main, R.id.revenueCashLayout);
        NaviActivity revenue = next(main);
        // The order rows are searched under the revenue screen's content view.
        NaviActivity details = openFromGrid(revenue, revenue.findViewById(android.R.id.content), "降噪头戴式耳机");
        assertTrue(text(details, R.id.goodsNameTv).endsWith("降噪头戴式耳机"));
        assertEquals("¥259.00", text(details, R.id.priceTv));
    }

    @Test
    public void buyingNeedsLoginThenOpensTheMembersTaobaoLink() {
        MainActivity main = launch();
        NaviActivity details = openFromGrid(main, tab(main, 0).getView(), "蓝牙耳机无线运动");
        // Without a member, buying opens the login screen instead.
        click(details, R.id.getCouponTv);
        nextScreen(details, LoginFrg.class);

        String phone = newPhone();
        register(main, phone, "secret1");
        comeBack(details);
        shadowOf(details.getPackageManager()).installPackage(pkg("com.taobao.taobao"));
        click(details, R.id.getCouponTv);
        Intent view = waitForView();
        String link = view.getDataString();
        assertTrue(link, link.startsWith(backend.url() + "/link/"));
        assertEquals("600000003", backend.state().getMember(phone).getClicks().get(0).getNumIid());
    }

    @Test
    public void jdBuysThroughKeplerAndPddThroughItsDeepLink() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        View home = tab(main, 0).getView();
        NaviActivity jd = openFromGrid(main, home, "京造快充充电器20W");
        click(jd, R.id.getCouponTv);
        // no JD app: Kepler answers status 3 and the page opens the link in the browser
        assertTrue(waitForView().getDataString().startsWith(backend.url() + "/link/"));
        // a recommended goods opens in the same screen, and buying it asks for its own link
        final RecyclerView recommended = (RecyclerView) jd.findViewById(R.id.listView);
        waitFor("recommended goods", new Callable<Boolean>() {
            public Boolean call() {
                return find(recommended, "降噪头戴式耳机") != null;
            }
        });
        find(recommended, "降噪头戴式耳机").performClick();
        // The tapped recommendation starts details again. The started intent is delivered back to
        // the same activity as a new intent, so the screen reloads in place.
        newIntent(jd, started(jd));
        waitFor("details of the recommended goods", new Callable<Boolean>() {
            public Boolean call() {
                return text(jd, R.id.goodsNameTv).endsWith("降噪头戴式耳机");
            }
        });
        click(jd, R.id.getCouponTv);
        waitForView();
        // The last recorded click belongs to the recommended item, not to the first one.
        List<State.Collection> clicks = backend.state().getMember(phone).getClicks();
        assertEquals("700000002", clicks.get(clicks.size() - 1).getNumIid());

        back(jd, main);
        NaviActivity pdd = openFromGrid(main, home, "三合一充电数据线");
        click(pdd, R.id.getCouponTv);
        // Without the Pinduoduo app the page only shows a toast. With the package installed, it
        // opens a deep link carrying the goods id and a pid made of p_ and the member's user id.
        waitFor("no pinduoduo toast", new Callable<Boolean>() {
            public Boolean call() {
                return "您手机上没有安装拼多多APP".equals(toast());
            }
        });
        shadowOf(pdd.getPackageManager()).installPackage(pkg("com.xunmeng.pinduoduo"));
        click(pdd, R.id.getCouponTv);
        String deepLink = waitForView().getDataString();
        String userId = backend.state().getMember(phone).getUserId();
        assertTrue(deepLink, deepLink.startsWith("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=800000002&pid=p_" + userId));
    }

    @Test
    public void favouriteOnAndOffFollowsTheBackendAndTheFavouritesList() {
        MainActivity main = launch();
        final String phone = newPhone();
        register(main, phone, "secret1");
        View home = tab(main, 0).getView();
        final NaviActivity first = openFromGrid(main, home, "纯棉短袖T恤女宽松");
        click(first, R.id.shouCangTv);
        waitFor("favourite on", new Callable<Boolean>() {
            public Boolean call() {
                return "已收藏".equals(text(first, R.id.shouCangTv));
            }
        });
        back(first, main);
        final NaviActivity second = openFromGrid(main, home, "三合一充电数据线");
        click(second, R.id.shouCangTv);
        waitFor("second favourite", new Callable<Boolean>() {
            public Boolean call() {
                return backend.state().getMember(phone).getCollections().size() == 2;
            }
        });

        tab(main, 3);
        // The favourites list, opened from the "me" tab, must hold both items.
        click(main, R.id.collectionLayout);
        NaviActivity favourites = nextScreen(main, MyCollectionGoodsFrament.class);
        final RecyclerView list = (RecyclerView) favourites.findViewById(R.id.listView);
        waitFor("favourites listed", new Callable<Boolean>() {
            public Boolean call() {
                return find(list, "纯棉短袖T恤女宽松") != null && find(list, "三合一充电数据线") != null;
            }
        });

        // off again from the favourites list: the details page hands the removal back
        final NaviActivity again = openFromGrid(favourites, list, "纯棉短袖T恤女宽松");
        assertEquals("已收藏", text(again, R.id.shouCangTv));
        click(again, R.id.shouCangTv);
        waitFor("favourite off", new Callable<Boolean>() {
            public Boolean call() {
                return "加入收藏".equals(text(again, R.id.shouCangTv));
            }
        });
        assertEquals(1, backend.state().getMember(phone).getCollections().size());
        assertEquals("800000002", backend.state().getMember(phone).getCollections().get(0).getNumIid());
        click(again, R.id.backImg);
        // The favourites list drops the item only after the details page's result is passed to the
        // favourites screen with request code 101.
        returnResult(favourites, again, 101);
        assertNull(find(list, "纯棉短袖T恤女宽松"));
        assertNotNull(find(list, "三合一充电数据线"));
    }

    /** Taps the goods cell showing {@code title} under {@code root} and waits for its details. */
    static NaviActivity openFromGrid(Activity from, final View root, final String title) {
        // Polls because a hit may need several attempts: each miss in a RecyclerView scrolls to
        // its end to load more.
        waitFor("a cell shows " + title, new Callable<Boolean>() {
            public Boolean call() {
                return cell(root, title) != null;
            }
        });
        cell(root, title).performClick();
        idle();
        final NaviActivity details = nextScreen(from, GoodsDetailsFragment.class);
        waitFor("details of " + title, new Callable<Boolean>() {
            public Boolean call() {
                // Details count as loaded when gifImg is absent or no longer shown.
                return details.findViewById(R.id.gifImg) == null || !details.findViewById(R.id.gifImg).isShown();
            }
        });
        return details;
    }

    /** The cell (in any list under root, scrolled into view) that shows title. */
    private static View cell(View root, String title) {
        // RecyclerViews are searched by find, ListViews by selecting each position in turn so its
        // row is built, and other view groups by recursing into their children. The first hit
        // wins.
        if (root instanceof RecyclerView) {
            return find((RecyclerView) root, title);
        }
        if (root instanceof ListView) {
            ListView list = (ListView) root;
            // A ListView that is not shown is skipped.
            for (int i = 0; list.isShown() && i < list.getCount(); i++) {
                list.setSelection(i);
                idle();
                View v = row(list, title);
                if (v != null) {
                    return v;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = cell(((ViewGroup) root).getChildAt(i), title);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Scrolls the list until a cell shows {@code title}, loading more at its end. */
    private static View find(RecyclerView list, String title) {
        // Visits each adapter position, idling so the row is laid out, and then checks every view
        // under the list.
        for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View v = row(list, title);
            if (v != null) {
                return v;
            }
        }
        // Not on the pages loaded yet: a scroll down at the end asks for the next page.
        list.scrollToPosition(0);
        idle();
        list.scrollBy(0, 100000);
        idle();
        return null;
    }

    /**
     * The innermost shown view that opens the goods named {@code title}: a grid cell, a post's
     * goods card or an order row.
     */
    private static View row(View v, String title) {
        // Children are checked before v itself, so the deepest matching view is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), title);
                if (r != null) {
                    return r;
                }
            }
        }
        // Only views with id layout1 or layout can match. A match needs a shown view whose name
        // text view contains title, not just equals it.
        int[] names = v.getId() == R.id.layout1 ? new int[]{R.id.goodsNameTv1}
                : v.getId() == R.id.layout ? new int[]{R.id.goodsNameTv, R.id.detailsNameTvTv} : new int[0];
        for (int name : names) {
            View t = v.findViewById(name);
            if (v.isShown() && t instanceof TextView && ((TextView) t).getText().toString().contains(title)) {
                return v;
            }
        }
        return null;
    }

    private static View shown(View v, int id) {
        // Depth-first search that returns the first shown view with the id, or null.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = shown(((ViewGroup) v).getChildAt(i), id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The user leaves {@code details} with its back button and comes back to {@code to}. */
    private static void back(NaviActivity details, Activity to) {
        click(details, R.id.backImg);
        comeBack(to);
    }

    private static Intent waitForView() {
        final Intent[] got = new Intent[1];
        waitFor("a VIEW intent", new Callable<Boolean>() {
            public Boolean call() {
                // Each poll takes the next recorded start. Starts other than VIEW are consumed and
                // dropped while waiting.
                Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                    got[0] = i;
                }
                return got[0] != null;
            }
        });
        return got[0];
    }

    private static android.content.pm.PackageInfo pkg(String name) {
        // A package record with just the package name set on it and its application info.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}
