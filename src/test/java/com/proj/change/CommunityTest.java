package com.proj.change;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.dialog.OperationDlg;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.CommunityDetailsFragment;
import com.proj.change.frg.GoodsDetailsFragment;
import com.proj.change.frg.main.CommunityFrg;
import com.proj.change.loader.CommentsLoader;
import com.proj.change.loader.CommunityLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.ReleaseCommunityGoodsBean;
import com.proj.change.model.ReleaseCommunityOutBean;
import com.proj.change.model.ReleaseCommunityOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.standin.State;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community tab: the feed of posts, a post's details and comments, and deleting or
 * reporting posts and comments, from the launcher with the backend stand-in answering.
 */
public class CommunityTest extends AppTest {

    @Test
    public void feedPagesWithLoadMoreAndReloadsOnPull() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        while (backend.state().getPosts().size() < 21) {
            publish("第" + backend.state().getPosts().size() + "条", "600000003", 30);
        }
        final XRecyclerView list = feed(main);
        waitFor("the first page", new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == 20;
            }
        });
        List<State.Post> posts = backend.state().getPosts();
        assertEquals(posts.get(posts.size() - 1).getContent(), text(row(list, 0), R.id.contentTv));

        // Scrolls in 400px steps until the row count leaves 20. The cap of 40 tries means a stuck
        // list ends in waitFor's failure rather than looping forever.
        for (int i = 0; i < 40 && rows(list) == 20; i++) {
            list.scrollBy(0, 400);
            idle();
        }
        waitFor("load-more", new Callable<Boolean>() {
            public Boolean call() {
                // The second page adds up to 20 more rows. With 21 posts the list expects 21 rows;
                // with 60 posts it stops at 40.
                return rows(list) == Math.min(40, backend.state().getPosts().size());
            }
        });

        // This post is published after the feed loaded, so only a reload can bring it in. The list
        // is scrolled back to the top first so the drag acts on it from there.
        publish("下拉之后的新帖", "600000003", 30);
        list.scrollToPosition(0);
        idle();
        pull(list);
        waitFor("reload", new Callable<Boolean>() {
            public Boolean call() {
                // A reload replaces both pages with a fresh first page of 20, with the new post on
                // top.
                return rows(list) == 20 && "下拉之后的新帖".equals(text(row(list, 0), R.id.contentTv));
            }
        });
    }

    @Test
    public void praiseGoodsCardShareAndReloadOnSignOut() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        publish("耳机很好用", "700000002", 45);
        final long id = newest().getDiscoverId();
        final XRecyclerView list = feed(main);
        onTop(list, "耳机很好用");

        click(row(list, 0), R.id.praiseLayout);
        waitFor("praised", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(text(row(list, 0), R.id.praiseNumTv));
            }
        });
        assertEquals(1, post(id).getPraisers().size());
        assertEquals("点赞成功", toast());
        click(row(list, 0), R.id.praiseLayout);
        waitFor("praise taken back", new Callable<Boolean>() {
            public Boolean call() {
                return "0".equals(text(row(list, 0), R.id.praiseNumTv));
            }
        });
        assertEquals(0, post(id).getPraisers().size());

        // The post's first goods card opens goods details, passing the goods id and channel given
        // to publish as fragment arguments.
        click(((ViewGroup) row(list, 0).findViewById(R.id.goodsListLayout)).getChildAt(0), R.id.layout);
        NaviActivity details = nextScreen(main, GoodsDetailsFragment.class);
        assertEquals("700000002", details.fragment.getArguments().getString("goodsId"));
        assertEquals(45, details.fragment.getArguments().getInt("channel"));
        comeBack(main);

        click(row(list, 0), R.id.shareLayout);
        // The share dialog is a child of the tab fragment held in the realtabcontent container,
        // not of the activity.
        final Fragment frg = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        waitFor("share dialog", new Callable<Boolean>() {
            public Boolean call() {
                return frg.getChildFragmentManager().findFragmentByTag("shareDlg") instanceof ShareDlg;
            }
        });

        // The post is praised again so that signing out has something to undo: the icon must
        // change while the count stays at 1.
        click(row(list, 0), R.id.praiseLayout);
        waitFor("praised again", new Callable<Boolean>() {
            public Boolean call() {
                return post(id).getPraisers().size() == 1;
            }
        });
        assertEquals(R.mipmap.ic_praisd, icon(row(list, 0), R.id.praiseImg));
        // The sign-out happens behind the feed. Coming back to the main screen is what makes the
        // feed reload for a visitor with no member.
        GlobalBeans.getSelf().getCurUser().logout();
        comeBack(main);
        waitFor("feed reloaded for no member", new Callable<Boolean>() {
            public Boolean call() {
                return icon(row(list, 0), R.id.praiseImg) == R.mipmap.ic_un_praise;
            }
        });
        assertEquals("1", text(row(list, 0), R.id.praiseNumTv));
    }

    @Test
    public void postDetailsPagesCommentsAndFeedCountFollows() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        publish("评论很多的帖子", "600000001", 30);
        long id = newest().getDiscoverId();
        // 21 comments is one more than a page of 20, so the details list has to load a second
        // page.
        for (int i = 0; i < 21; i++) {
            comment(id, "评论" + i);
        }
        final XRecyclerView list = feed(main);
        onTop(list, "评论很多的帖子");
        assertEquals("21", text(row(list, 0), R.id.commentNumTv));
        row(list, 0).performClick();
        final NaviActivity details = nextScreen(main, CommunityDetailsFragment.class);
        final XRecyclerView comments = (XRecyclerView) details.findViewById(R.id.listView);
        waitFor("first page of comments", new Callable<Boolean>() {
            public Boolean call() {
                return rows(comments) == 20;
            }
        });
        // Comments are listed newest first, so the last of the 21 (number 20) heads the first
        // page.
        assertEquals("评论20", text(row(comments, 0), R.id.contentTv));
        for (int i = 0; i < 40 && rows(comments) == 20; i++) {
            comments.scrollBy(0, 300);
            idle();
        }
        waitFor("second page of comments", new Callable<Boolean>() {
            public Boolean call() {
                return rows(comments) == 21;
            }
        });

        // Opening the comment box and sending it empty must be refused with a toast.
        click(details, R.id.commentLayout);
        click(details, R.id.sendTv);
        assertEquals("请输入评论内容", toast());
        type(details, R.id.contentEt, "我也买了");
        click(details, R.id.sendTv);
        waitFor("comment shown", new Callable<Boolean>() {
            public Boolean call() {
                return rows(comments) == 22 && "我也买了".equals(text(row(comments, 0), R.id.contentTv));
            }
        });
        assertEquals(22, commentsOn(id));
        // Back finishes the details screen. Its result is then handed to the main activity by hand
        // with request code 11012, and the feed row's count becomes 22 only after that.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        returnResult(main, details, 11012);
        assertEquals("22", text(row(list, 0), R.id.commentNumTv));
    }

    @Test
    public void authorDeletesOwnPostsAndReportsAnothers() {
        MainActivity main = launch();
        final String phone = newPhone();
        register(main, phone, "secret1");
        // The member's user id, used later to show that the top post left after both deletes
        // belongs to someone else.
        long me = Long.parseLong(backend.state().getMember(phone).getUserId());
        publish("要在详情里删的帖子", "600000001", 30);
        final long inDetails = newest().getDiscoverId();
        publish("要在列表里删的帖子", "600000002", 31);
        final long inFeed = newest().getDiscoverId();
        final XRecyclerView list = feed(main);
        // The second post is newer, so it is on top. Its three-point menu offers deleting because
        // this member wrote it.
        onTop(list, "要在列表里删的帖子");
        Fragment frg = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        click(row(list, 0), R.id.threePointImg);
        confirm(frg, "删除");
        waitFor("post deleted", new Callable<Boolean>() {
            public Boolean call() {
                return post(inFeed) == null && "要在详情里删的帖子".equals(text(row(list, 0), R.id.contentTv));
            }
        });
        assertEquals("删除成功", toast());

        // The remaining own post is deleted from its details screen instead, which finishes itself
        // on success.
        row(list, 0).performClick();
        final NaviActivity details = nextScreen(main, CommunityDetailsFragment.class);
        click(details, R.id.threePointImg);
        confirm(details.fragment, "删除");
        waitFor("post deleted in details", new Callable<Boolean>() {
            public Boolean call() {
                return details.isFinishing();
            }
        });
        assertEquals(null, post(inDetails));
        returnResult(main, details, 11012);
        assertTrue(!"要在详情里删的帖子".equals(text(row(list, 0), R.id.contentTv)));

        // With both own posts gone, the newest remaining post must belong to another member, so
        // its menu offers reporting.
        final State.Post other = newest();
        assertTrue(other.getUserId() != me);
        click(row(list, 0), R.id.threePointImg);
        confirm(frg, "举报");
        waitFor("report recorded", new Callable<Boolean>() {
            public Boolean call() {
                return flagged(other.getDiscoverId(), 20) && "举报成功".equals(toast());
            }
        });
    }

    @Test
    public void commentsAreDeletedByTheirAuthorAndReportedByOthers() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        publish("大家说说看", "800000001", 48);
        long id = newest().getDiscoverId();
        comment(id, "作者的评论");
        // Each comment id is taken right after its comment is posted, while it is the last one
        // stored.
        final long byAuthor = lastComment();
        // A second member signs up, so the post ends up with one comment by its author and one by
        // someone else.
        GlobalBeans.getSelf().getCurUser().logout();
        register(main, newPhone(), "secret2");
        comment(id, "路人的评论");
        final long mine = lastComment();

        final XRecyclerView list = feed(main);
        onTop(list, "大家说说看");
        // Tapping the comment area of the feed row also opens the post's details.
        row(list, 0).findViewById(R.id.commentLayout).performClick();
        NaviActivity details = nextScreen(main, CommunityDetailsFragment.class);
        final XRecyclerView comments = (XRecyclerView) details.findViewById(R.id.listView);
        waitFor("comments", new Callable<Boolean>() {
            public Boolean call() {
                return rows(comments) == 2;
            }
        });
        // Newest first: the second member's comment is row 0 and the author's is row 1.
        assertEquals("作者的评论", text(row(comments, 1), R.id.contentTv));
        row(comments, 1).performLongClick();
        confirm(details.fragment, "举报");
        waitFor("comment reported", new Callable<Boolean>() {
            public Boolean call() {
                return flagged(byAuthor, 30);
            }
        });
        // A long press on one's own comment offers deleting instead.
        row(comments, 0).performLongClick();
        confirm(details.fragment, "删除");
        waitFor("own comment deleted", new Callable<Boolean>() {
            public Boolean call() {
                for (State.Comment c : backend.state().getComments()) {
                    if (c.getCommentId() == mine) {
                        return false;
                    }
                }
                return rows(comments) == 1;
            }
        });
        assertEquals("作者的评论", text(row(comments, 0), R.id.contentTv));
    }

    // ------------------------------------------------------------ helpers

    private static long lastComment() {
        List<State.Comment> cs = backend.state().getComments();
        return cs.get(cs.size() - 1).getCommentId();
    }

    /** Checks the OperationDlg that {@code host} shows offers {@code action}, and taps it. */
    private static void confirm(Fragment host, String action) {
        // Idles first so the dialog shown after the tap is attached before it is looked up. The
        // confirm button's label names the offered action, so the assertion checks which action
        // the menu offers before tapping it.
        idle();
        OperationDlg dlg = (OperationDlg) host.getChildFragmentManager().findFragmentByTag("operationDlg");
        assertEquals(action, text(dlg.getView(), R.id.dlgbtn_confirm));
        click(dlg.getView(), R.id.dlgbtn_confirm);
    }

    private static State.Post post(long discoverId) {
        for (State.Post p : backend.state().getPosts()) {
            if (p.getDiscoverId() == discoverId) {
                return p;
            }
        }
        return null;
    }

    private static void onTop(final XRecyclerView list, final String content) {
        waitFor(content + " on top", new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) > 0 && content.equals(text(row(list, 0), R.id.contentTv));
            }
        });
    }

    /**
     * True when any flag matches both the id and the biz type.
     */
    private static boolean flagged(long bizId, int bizType) {
        for (State.Flag f : backend.state().getFlags()) {
            if (f.getBizId() == bizId && f.getBizType() == bizType) {
                return true;
            }
        }
        return false;
    }

    private static int commentsOn(long discoverId) {
        int n = 0;
        for (State.Comment c : backend.state().getComments()) {
            n += c.getDiscoverId() == discoverId ? 1 : 0;
        }
        return n;
    }

    /** Comments on a post as the signed-in member through the app's loader. */
    private static void comment(long discoverId, String content) {
        Done done = new Done();
        new CommentsLoader().releaseComments(0, discoverId, content, done);
        done.await();
    }

    /** The stand-in's answer to a loader call made by a test to set things up. */
    private static class Done implements AbsLoader.RespReactor<InBody> {
        /**
         * Set from the loader's success callback and read by the polling in await, hence atomic.
         */
        private final AtomicBoolean ok = new AtomicBoolean();

        public void succeed(InBody b) {
            ok.set(true);
        }

        public void failed(String code, String msg) {
            throw new AssertionError(msg);
        }

        void await() {
            waitFor("answer", new Callable<Boolean>() {
                public Boolean call() {
                    return ok.get();
                }
            });
        }
    }

    private static State.Post newest() {
        List<State.Post> posts = backend.state().getPosts();
        return posts.get(posts.size() - 1);
    }

    private static int icon(View root, int id) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from, so
        // icons are compared by resource id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger drags the list down by 150dp from its top. */
    private static void pull(View list) {
        // Five moves of 30dp each make the 150dp drag. At density 2 each step is 60px and the
        // finger ends at y = 10 + 300 = 310.
        float step = 30 * list.getResources().getDisplayMetrics().density;
        // All events share the down time t and come 10ms apart, ending with the lift at t + 60.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 10 + i * step, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 10 + 5 * step, 0));
        idle();
    }

    private static XRecyclerView feed(MainActivity main) {
        // The community feed is the third tab, index 2. The class check fails fast if another
        // fragment sits there.
        Fragment f = tab(main, 2);
        assertEquals(CommunityFrg.class, f.getClass());
        return (XRecyclerView) f.getView().findViewById(R.id.listView);
    }

    /** Posts (or comments) the list holds, without its headers and the load-more footer. */
    private static int rows(XRecyclerView list) {
        // The adapter's count includes the load-more footer and possibly one header. For example,
        // 22 items with a header give 20 rows.
        return list.getAdapter().getItemCount() - 1 - headers(list);
    }

    private static int headers(XRecyclerView list) {
        // A first item whose view type is 10002 or above is taken as the list's single header;
        // otherwise there is none.
        return list.getAdapter().getItemViewType(0) >= 10002 ? 1 : 0;
    }

    /** The view of row i, scrolled into sight. */
    private static View row(XRecyclerView list, int i) {
        int pos = i + headers(list);
        // Scrolling and then idling the main looper for 50ms lets the list lay out the holder for
        // the requested position before it is looked up.
        list.scrollToPosition(pos);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Publishes a post as the signed-in member through the app's loader. */
    private static void publish(String content, String numIid, int channel) {
        // Each post carries one product, with the goods id and channel that its goods card later
        // hands to goods details.
        ReleaseCommunityGoodsBean goods = new ReleaseCommunityGoodsBean();
        goods.setNumIid(numIid);
        goods.setChannel(channel);
        ArrayList<ReleaseCommunityGoodsBean> products = new ArrayList<>();
        products.add(goods);
        ReleaseCommunityOutBean bean = new ReleaseCommunityOutBean();
        bean.setContent(content);
        bean.setProducts(products);
        ReleaseCommunityOutBody body = new ReleaseCommunityOutBody();
        body.setEntry(bean);
        Done done = new Done();
        new CommunityLoader().release(body, done);
        done.await();
    }
}
