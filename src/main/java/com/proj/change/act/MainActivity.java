package com.proj.change.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.EventCenter;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.ConfirmDialog;
import com.proj.change.frg.MessageInfoFrg;
import com.proj.change.frg.ReleasereCommendedGoodsFragment;
import com.proj.change.frg.SearchGoodsListFragment2;
import com.proj.change.frg.main.ClassificationFrgCopy;
import com.proj.change.frg.main.CommunityFrg;
import com.proj.change.frg.main.HomePageFrg;
import com.proj.change.frg.main.PersonalFrg;
import com.proj.change.frg.user.LoginFrg;

/**
 * The main screen: four tabs (首页, 分类, 社区, 我的) under a title bar with the search entry
 * (首页, 分类), the publish button (社区) and the message entry. 我的 draws its own header, so the
 * bar is hidden there.
 */
public class MainActivity extends BaseFragAct implements TabHost.OnTabChangeListener, EventCenter.EventListener {
    private static final int TAB_HOME = 0;
    private static final int TAB_CLASSIFY = 1;
    private static final int TAB_COMMUNITY = 2;
    private static final int TAB_PERSONAL = 3;
    private static final Class[] TAB_FRGS = {HomePageFrg.class, ClassificationFrgCopy.class,
            CommunityFrg.class, PersonalFrg.class};
    private static final int[] TAB_LABELS = {R.string.homepage, R.string.tab_classify,
            R.string.tab_community, R.string.personal};
    private static final int[] TAB_IMAGES = {R.drawable.tab_home, R.drawable.tab_classify,
            R.drawable.tab_community, R.drawable.tab_personal};
    /**
     * The request code CommunityFrg expects for a post's publish result.
     */
    private static final int REQ_RELEASE = 11011;
    private static final long BACK_INTERVAL = 2000;

    private FragmentTabHost tabHost;
    private View titleBar;
    private TextView mainTitle;
    private View searchTv;
    private View releaseTv;
    private View chatUnread;
    private EventCenter eventCenter;
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        titleBar = findViewById(R.id.main_title_bar);
        mainTitle = (TextView) findViewById(R.id.main_title);
        searchTv = findViewById(R.id.main_search);
        releaseTv = findViewById(R.id.main_release);
        chatUnread = findViewById(R.id.chat_unread);
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(MainActivity.this, SearchGoodsListFragment2.class);
            }
        });
        releaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    ActivitySwitcher.startFrgForResult(MainActivity.this, ReleasereCommendedGoodsFragment.class, REQ_RELEASE);
                }
            }
        });
        findViewById(R.id.messageImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    ActivitySwitcher.startFragment(MainActivity.this, MessageInfoFrg.class);
                    chatUnread.setVisibility(View.GONE);
                }
            }
        });

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < TAB_FRGS.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.item_main_tab, null);
            ((ImageView) tab.findViewById(R.id.tab_image)).setImageResource(TAB_IMAGES[i]);
            ((TextView) tab.findViewById(R.id.tab_label)).setText(TAB_LABELS[i]);
            tabHost.addTab(tabHost.newTabSpec(TAB_FRGS[i].getSimpleName()).setIndicator(tab), TAB_FRGS[i], null);
        }
        tabHost.setOnTabChangedListener(this);
        onTabChanged(tabHost.getCurrentTabTag());

        // The push receiver raises this while 我的 is shown; the dot on the message entry then
        // stays until the messages are opened from here.
        eventCenter = beans.getEventCenter();
        eventCenter.registEvent(this, EventCenter.EventType.EVT_MESSAGE_UNREAD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkCopyTxt();
    }

    @Override
    protected void onDestroy() {
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_MESSAGE_UNREAD);
        super.onDestroy();
    }

    /**
     * The index of the tab shown, 0 (首页) to 3 (我的).
     */
    public int getCurTab() {
        return tabHost.getCurrentTab();
    }

    @Override
    public void onTabChanged(String tabId) {
        int tab = tabHost.getCurrentTab();
        titleBar.setVisibility(tab == TAB_PERSONAL ? View.GONE : View.VISIBLE);
        boolean search = tab == TAB_HOME || tab == TAB_CLASSIFY;
        searchTv.setVisibility(search ? View.VISIBLE : View.GONE);
        mainTitle.setVisibility(search ? View.GONE : View.VISIBLE);
        mainTitle.setText(TAB_LABELS[tab]);
        releaseTv.setVisibility(tab == TAB_COMMUNITY ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        if (event.type == EventCenter.EventType.EVT_MESSAGE_UNREAD) {
            chatUnread.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers a search for text on the clipboard that the app did not copy itself. Whatever the
     * app copies (tao-kou-ling, invite code...) is noted by HtPrefs.setCopyTaoKouLingStr; text
     * offered here is noted the same way, so each text is offered once.
     */
    private void checkCopyTxt() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String copied = clip.getItemAt(0).getText().toString();
        if (StringUtil.isEmpty(copied.trim()) || StringUtil.isEqual(copied, HtPrefs.getCopyTaoKouLingStr(this))) {
            return;
        }
        HtPrefs.setCopyTaoKouLingStr(this, copied);
        final String copyTxt = copied.trim();
        new ConfirmDialog().setDesc("是否搜索复制的内容：\n" + copyTxt)
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("searchCopy", copyTxt);
                        ActivitySwitcher.startFragment(MainActivity.this, SearchGoodsListFragment2.class, bundle);
                    }
                }).show(getSupportFragmentManager(), "searchCopy");
    }

    /**
     * Opens the login screen and returns false when no user is logged in.
     */
    private boolean checkLogin() {
        if (curUser == null || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(this, LoginFrg.class);
            return false;
        }
        return true;
    }

    /**
     * Results of screens started from here (the publish screen, 11011; post details started by
     * CommunityFrg's list, 11012; a Weibo share) go to the tab shown, which started them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        passResult(getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag()), requestCode, resultCode, data);
    }

    /**
     * The first back only warns; a second one within two seconds leaves.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > BACK_INTERVAL) {
            lastBackTime = now;
            ToastUtil.show(getString(R.string.press_again_to_leave));
        } else {
            finish();
        }
    }
}
