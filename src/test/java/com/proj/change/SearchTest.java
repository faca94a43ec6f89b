/*
 * Drives the search screen the way a user would: each test opens it from the main screen's search
 * button, then types or taps keywords. It checks the hot-word labels, the history labels and the
 * goods tiles shown on each source page. History is read both from the label layout and from
 * HtPrefs, so the stored order is checked along with the shown one. Waiting for tiles on a page,
 * and letting a page settle after a source switch, come from HomeTest.
 */
package com.proj.change;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.biz.HtPrefs;
import com.proj.change.frg.SearchGoodsListFragment2;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.proj.change.HomeTest.page;
import static com.proj.change.HomeTest.settle;
import static com.proj.change.HomeTest.waitTiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Keyword search from MainActivity's search entry, and search of text copied outside the
 * app.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest extends AppTest {

    @Test
    public void keywordSearchShowsHotWordsAndListsEachSource() throws Exception {
        NaviActivity search = openSearch(launch());
        final ViewGroup hot = (ViewGroup) search.findViewById(R.id.hotLableLayout);
        // Waits until the labels are shown and at least five have arrived, since the subList below
        // would throw with fewer.
        waitFor("hot words", () -> hot.isShown() && labels(hot).size() >= 5);
        assertEquals(Arrays.asList("连衣裙", "耳机", "T恤", "纸巾", "充电器"), labels(hot).subList(0, 5));

        type(search, R.id.searchEt, "跑鞋");
        click(search, R.id.searchTv);
        // Starting a search hides the scroll view that holds the hot words and history.
        assertFalse(search.findViewById(R.id.scrollView).isShown());
        waitTiles(page(search.fragment, 1), "轻便跑步鞋男", "缓震跑鞋女款");
        // Each source tap switches the result pager; settle lets the switch finish before that
        // page's tiles are awaited.
        click(search, R.id.jdLayout);
        settle(search.fragment);
        waitTiles(page(search.fragment, 2), "专业马拉松跑鞋", "透气网面跑鞋");
        click(search, R.id.pddLayout);
        settle(search.fragment);
        waitTiles(page(search.fragment, 3), "百搭运动跑鞋", "儿童跑步鞋");
    }

    @Test
    public void historyIsKeptNewestFirstAndCleared() throws Exception {
        MainActivity main = launch();
        NaviActivity search = openSearch(main);
        final ViewGroup hot = (ViewGroup) search.findViewById(R.id.hotLableLayout);
        waitFor("hot words", () -> hot.getChildCount() >= 5);
        // Child 1 is the second hot word, so its keyword enters history before the typed one.
        hot.getChildAt(1).performClick();
        waitTiles(page(search.fragment, 1), "蓝牙耳机无线运动");
        type(search, R.id.searchEt, "跑鞋");
        click(search, R.id.searchTv);
        search.finish();

        search = openSearch(main);
        ViewGroup history = (ViewGroup) search.findViewById(R.id.lableLayout);
        // Newest first: the typed keyword was searched last, so it leads.
        assertEquals(Arrays.asList("跑鞋", "耳机"), labels(history));
        history.getChildAt(1).performClick();
        idle();
        assertEquals("耳机", text(search, R.id.searchEt));
        // Tapping the older entry searches it again and moves it to the front of the stored list,
        // swapping the two.
        assertEquals(Arrays.asList("耳机", "跑鞋"), HtPrefs.getHistorySearchString(search));

        click(search, R.id.deleteHistoryTv);
        Fragment dlg = search.fragment.getChildFragmentManager().findFragmentByTag("deleteHiStory");
        click(dlg.getView(), R.id.dlgbtn_right);
        assertFalse(history.isShown());
        search.finish();
        // A fresh search screen still hides history, so clearing reached storage and not just the
        // view.
        assertFalse(openSearch(main).findViewById(R.id.lableLayout).isShown());
    }

    @Test
    public void emptyKeywordIsRefused() {
        NaviActivity search = openSearch(launch());
        ((EditText) search.findViewById(R.id.searchEt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请输入搜索的商品信息", toast());
        assertTrue(HtPrefs.getHistorySearchString(search).isEmpty());
    }

    @Test
    public void textCopiedElsewhereIsOfferedOnceForSearch() throws Exception {
        MainActivity main = launch();
        copy(main, "跑鞋");
        // Coming back to the main screen is what brings up the offer for the copied text.
        comeBack(main);
        Fragment offer = main.getSupportFragmentManager().findFragmentByTag("searchCopy");
        assertTrue(((TextView) offer.getView().findViewById(R.id.dlg_desc)).getText().toString().contains("跑鞋"));
        drain(main);
        click(offer.getView(), R.id.dlgbtn_right);
        NaviActivity search = nextScreen(main, SearchGoodsListFragment2.class);
        assertEquals("跑鞋", text(search, R.id.searchEt));
        waitTiles(page(search.fragment, 1), "轻便跑步鞋男", "缓震跑鞋女款");

        comeBack(main);
        // A second return with the same clip brings no offer, so a clip is offered once.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("searchCopy"));
    }

    private static NaviActivity openSearch(MainActivity main) {
        drain(main);
        click(main, R.id.main_search);
        return nextScreen(main, SearchGoodsListFragment2.class);
    }

    /**
     * The clip's label is empty; only its text is used.
     */
    private static void copy(MainActivity main, String text) {
        ((ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static List<String> labels(ViewGroup lables) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lables.getChildCount(); i++) {
            // Every child is cast to TextView, so any other child type throws ClassCastException.
            out.add(((TextView) lables.getChildAt(i)).getText().toString());
        }
        return out;
    }
}
