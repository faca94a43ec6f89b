/*
 * Publishes a post from MainActivity's publish button through the release screen, the ChooseImage
 * gallery picker and the goods picker, then checks the post the backend stored and the home feed.
 * Setup helpers prepare state first. pictures writes gallery rows and their files, while buy and
 * favourite call the app's loaders and wait for success, so the picker pages have goods to list.
 * Each picker is closed with returnResult and the request code the release screen expects, and
 * then the release screen's grid and goods list are read. row, cells and cell run the main looper
 * briefly so that views are laid out before they are read.
 */
package com.proj.change;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.frg.ReleaseSelectGoodsFrg;
import com.proj.change.frg.ReleasereCommendedGoodsFragment;
import com.proj.change.frg.pic.ChooseImage;
import com.proj.change.loader.CollectionLoader;
import com.proj.change.loader.TaoKouLingLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CollectionGoodsOutBean;
import com.proj.change.model.CollectionGoodsOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.standin.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a post from MainActivity's publish button, with pictures from the device's gallery
 * (MediaStore) and goods picked from the member's buy record or favourites.
 */
public class PublishTest extends AppTest {

    @Test
    public void publishedPostWithPicturesAndGoodsHeadsTheFeed() throws Exception {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        // The buy record is filled before the release screen opens, so the goods picker can list
        // this item.
        buy("700000001", 45);
        List<byte[]> pictures = pictures(4);
        // Both permissions are granted up front so the picture picker opens without a system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tab(main, 2);
        click(main, R.id.main_release);
        final NaviActivity release = nextScreen(main, ReleasereCommendedGoodsFragment.class);
        GridView grid = (GridView) release.findViewById(R.id.chooseImageGridView);
        // An empty post shows a single cell, which is the add-picture cell.
        assertEquals(1, cells(grid));

        cell(grid, 0).findViewById(R.id.img).performClick();
        NaviActivity choose = nextScreen(release, ChooseImage.class);
        assertEquals(3, choose.getIntent().getIntExtra("max", 0));
        GridView gallery = (GridView) choose.findViewById(R.id.image_grid);
        assertEquals(4, cells(gallery));
        // All four gallery pictures are tapped. The fourth is refused with the limit toast, which
        // leaves three selected.
        for (int i = 0; i < 4; i++) {
            gallery.performItemClick(cell(gallery, i), i, i);
        }
        assertEquals("最多只能选择3张图片", toast());
        click(choose, R.id.navi_right_txt);
        // 11010 is the request code under which the release screen takes back the chosen pictures.
        returnResult(release, choose, 11010);
        // Three pictures fill all three cells, each with a delete icon, so no add cell is shown.
        assertEquals(3, cells(grid));
        assertEquals(View.VISIBLE, cell(grid, 2).findViewById(R.id.delImg).getVisibility());
        // Deleting the third picture leaves two pictures and brings back the add cell at index 2,
        // whose delete icon is hidden. The post therefore carries 2 photos.
        cell(grid, 2).findViewById(R.id.delImg).performClick();
        assertEquals(3, cells(grid));
        assertEquals(View.GONE, cell(grid, 2).findViewById(R.id.delImg).getVisibility());

        pickGoods(release, 1, "京造快充充电器20W");
        type(release, R.id.contentEt, "充电很快，推荐");
        click(release, R.id.navi_right_txt);
        waitFor("published", new Callable<Boolean>() {
            public Boolean call() {
                return release.isFinishing();
            }
        });
        assertEquals("发布成功", toast());
        State.Post post = newest();
        assertEquals("充电很快，推荐", post.getContent());
        assertEquals("700000001", post.getProducts().get(0).getString("numIid"));
        assertEquals(2, post.getPhotos().size());
        for (int i = 0; i < 2; i++) {
            // Upload keys are the photo URLs with the backend's base URL removed. The gallery
            // order by DATE_MODIFIED is pic3, pic2, pic1, pic0. The taps picked pic3, pic2 and
            // pic1, and the deletion dropped pic1, so photo 0 holds pictures.get(3) and photo 1
            // holds pictures.get(2).
            String key = post.getPhotos().get(i).substring(backend.url().length());
            // The gallery lists the newest first; each upload holds that file's bytes.
            assertArrayEquals(pictures.get(3 - i), backend.state().getUploads().get(key));
        }

        // The release screen's result goes back to MainActivity under 11011. After that, the
        // feed's first row is expected to show the new post's text.
        returnResult(main, release, 11011);
        final XRecyclerView feed = (XRecyclerView) main.findViewById(R.id.listView);
        waitFor("new post heads the feed", new Callable<Boolean>() {
            public Boolean call() {
                // The count must be above 1 because the adapter holds one item beyond the posts,
                // as page also allows for.
                return feed.getAdapter().getItemCount() > 1 && "充电很快，推荐".equals(text(row(feed, 0), R.id.contentTv));
            }
        });
    }

    @Test
    public void goodsArePickedFromBuyRecordOrFavourites() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        // Two buys and two favourites give each picker page two rows.
        buy("700000001", 45);
        buy("800000002", 48);
        favourite("600000003", 30);
        favourite("600000002", 31);
        tab(main, 2);
        click(main, R.id.main_release);
        NaviActivity release = nextScreen(main, ReleasereCommendedGoodsFragment.class);
        click(release, R.id.selectGoodsLayout);
        NaviActivity select = nextScreen(release, ReleaseSelectGoodsFrg.class);
        XRecyclerView bought = page(select, 1, 2);
        // The buy record lists the latest buy first. 800000002 comes first, and 700000001 comes
        // second, whose title pickGoods expects in the first test.
        assertTrue(text(row(bought, 0), R.id.goodsNameTv1).endsWith("三合一充电数据线"));
        assertTrue(text(row(bought, 1), R.id.goodsNameTv1).endsWith("京造快充充电器20W"));
        XRecyclerView favourites = page(select, 2, 2);
        assertTrue(text(row(favourites, 0), R.id.goodsNameTv1).endsWith("纯棉短袖T恤女宽松"));
        assertTrue(text(row(favourites, 1), R.id.goodsNameTv1).endsWith("蓝牙耳机无线运动"));
        // The tapped favourites row becomes the chosen goods, and it is the only item the release
        // screen then shows.
        row(favourites, 1).findViewById(R.id.layout1).performClick();
        returnResult(release, select, 10001);
        ViewGroup goods = (ViewGroup) release.findViewById(R.id.goodsListLayout);
        assertEquals(1, goods.getChildCount());
        assertEquals("蓝牙耳机无线运动", text(goods.getChildAt(0), R.id.goodsNameTv));
    }

    @Test
    public void postNeedsTextAndGoodsButNoPictures() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        buy("800000003", 48);
        // The post count is taken before the attempts, to show that refused attempts store
        // nothing.
        int posts = backend.state().getPosts().size();
        tab(main, 2);
        click(main, R.id.main_release);
        final NaviActivity release = nextScreen(main, ReleasereCommendedGoodsFragment.class);
        // Publishing is refused twice, each time with only a toast: first with no text, then with
        // text but no goods.
        click(release, R.id.navi_right_txt);
        assertEquals("请输入分享购物和晒单心得", toast());
        type(release, R.id.contentEt, "只有文字");
        click(release, R.id.navi_right_txt);
        assertEquals("请选择商品", toast());
        assertEquals(posts, backend.state().getPosts().size());

        // Picks 800000003 from the buy record and adds no pictures. The post still goes through,
        // with zero photos.
        pickGoods(release, 1, "湿巾纸80抽10包");
        click(release, R.id.navi_right_txt);
        waitFor("published without pictures", new Callable<Boolean>() {
            public Boolean call() {
                return release.isFinishing();
            }
        });
        assertEquals("只有文字", newest().getContent());
        assertEquals(0, newest().getPhotos().size());
    }

    // ------------------------------------------------------------ helpers

    /**
     * Opens the goods picker, shows the page (1 buy record, 2 favourites), checks its first row
     * and taps it.
     */
    private static void pickGoods(NaviActivity release, int page, String title) {
        click(release, R.id.selectGoodsLayout);
        NaviActivity select = nextScreen(release, ReleaseSelectGoodsFrg.class);
        View first = row(page(select, page, 1), 0);
        // The picker's title field is matched with endsWith, while the release screen's goods
        // field below must equal the title exactly.
        assertTrue(text(first, R.id.goodsNameTv1).endsWith(title));
        first.findViewById(R.id.layout1).performClick();
        // Tapping a row finishes the picker, and returnResult with 10001 delivers the choice to
        // the release screen.
        assertTrue(select.isFinishing());
        returnResult(release, select, 10001);
        ViewGroup goods = (ViewGroup) release.findViewById(R.id.goodsListLayout);
        assertEquals(title, text(goods.getChildAt(0), R.id.goodsNameTv));
    }

    /** The picker's page (1 buy record, 2 favourites) once it lists n goods. */
    private static XRecyclerView page(NaviActivity select, int page, final int n) {
        // Page 2 is opened by tapping its switch, while page 1 is shown on entry.
        if (page == 2) {
            click(select, R.id.jdLayout);
        }
        // Pager pages are found by the tag FragmentPagerAdapter gives them, which is built from
        // the pager's id and the page's item id.
        Fragment type = select.fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        final XRecyclerView list = (XRecyclerView) type.getView().findViewById(R.id.listView);
        waitFor(n + " goods to pick", new Callable<Boolean>() {
            public Boolean call() {
                // The adapter holds one item more than the goods it shows, so the wait expects
                // exactly n goods.
                return list.getAdapter().getItemCount() - 1 == n;
            }
        });
        return list;
    }

    private static View row(XRecyclerView list, int i) {
        // Scrolling and then running the main looper for 50 ms lets the list bind a holder for row
        // i. findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h.itemView;
    }

    private static int cells(GridView grid) {
        // Runs the main looper first so adapter updates settle before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return grid.getAdapter().getCount();
    }

    private static View cell(GridView grid, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A GridView's children are only its laid-out cells, so the index is shifted by the first
        // visible position.
        return grid.getChildAt(i - grid.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static State.Post newest() {
        List<State.Post> posts = backend.state().getPosts();
        // The backend adds posts at the end, so the last one is the newest.
        return posts.get(posts.size() - 1);
    }

    /**
     * Puts n pictures in the device's gallery, as a camera app would: a MediaStore row each and
     * the file it names. Returns the files' bytes in the order they were added.
     */
    private static List<byte[]> pictures(int n) throws Exception {
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DISPLAY_NAME, "pic" + i + ".jpg");
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // DATE_MODIFIED grows with i, so the last picture added is the newest in the gallery.
            v.put(MediaStore.Images.Media.DATE_MODIFIED, 1000 + i);
            Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            // The DATA column gives the file path MediaStore assigned to the new row, and the
            // picture bytes are written to that path.
            Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            c.moveToFirst();
            File f = new File(c.getString(0));
            c.close();
            // Parent directories are created because the assigned path may not exist yet.
            f.getParentFile().mkdirs();
            // Each file's bytes hold its index and System.nanoTime, so every upload can be matched
            // to exactly one file.
            byte[] bytes = ("picture " + i + " " + System.nanoTime()).getBytes("UTF-8");
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes);
            fo.close();
            out.add(bytes);
        }
        return out;
    }

    /** The member converts an item's link (goods details' buy button), which fills the buy record. */
    private static void buy(String numIid, int channel) {
        final AtomicBoolean done = new AtomicBoolean();
        // Converts the item's link on the given channel and waits until the success callback sets
        // the flag.
        new TaoKouLingLoader().getTaoKouLing(Long.parseLong(numIid), channel, 0, 0, 0, reactor(done));
        waitFor("link converted", flag(done));
    }

    /** The member adds an item to the favourites (goods details' favourite button). */
    private static void favourite(String numIid, int channel) {
        CollectionGoodsOutBean bean = new CollectionGoodsOutBean();
        bean.setNumIid(Long.parseLong(numIid));
        bean.setChannel(channel);
        CollectionGoodsOutBody body = new CollectionGoodsOutBody();
        body.setRequest(bean);
        final AtomicBoolean done = new AtomicBoolean();
        new CollectionLoader().collectionGoods(body, reactor(done));
        waitFor("favourite added", flag(done));
    }

    /**
     * Success sets the shared flag. Failure throws an AssertionError with the reason instead of
     * leaving the wait unmet.
     */
    private static AbsLoader.RespReactor<InBody> reactor(final AtomicBoolean done) {
        return new AbsLoader.RespReactor<InBody>() {
            public void succeed(InBody b) {
                done.set(true);
            }

            public void failed(String code, String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    /**
     * Wraps the flag as the condition that waitFor checks.
     */
    private static Callable<Boolean> flag(final AtomicBoolean done) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return done.get();
            }
        };
    }
}
