/*
 * Each goods test registers a member, opens a details page from the home grid and opens its share
 * sheet, a ShareDlg tagged shareDlg in the details fragment's child manager. The goods' source
 * changes what the sheet offers: the text line, the QR poster and the copy button. With no WeChat,
 * QQ or Weibo client installed, each social share ends in a toast, and QQ's also in a line under
 * the Tencent log tag. The member's app link is checked from the me tab and the invite page, and
 * the terms page from login and register.
 */
package com.proj.change;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.PullNewFragment;
import com.proj.change.frg.RegisterFragment;
import com.proj.change.frg.WebFragment;
import com.proj.change.frg.user.LoginFrg;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share goods (link, tao-kou-ling, QR poster, copy, save, WeChat / QQ / Weibo), share the app
 * link and the terms page, from the launcher with the backend stand-in.
 */
public class ShareTest extends AppTest {

    @Test
    public void shareGoodsShowsTaoKouLingAndQrPosterAndCopiesTheCode() throws Exception {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        NaviActivity details = openDetails(main, "蓝牙耳机无线运动");
        View dlg = openShare(details);
        // Read after register, once the member exists on the backend.
        String userId = backend.state().getMember(phone).getUserId();

        // The text is read only after its option has been chosen.
        click(dlg, R.id.taokoulingLayout);
        String text = ((TextView) dlg.findViewById(R.id.taokoulingTv)).getText().toString();
        // The text opens with the bracketed title, then a link on the backend.
        assertTrue(text, text.startsWith("【蓝牙耳机无线运动】" + backend.url() + "/link/"));
        assertTrue(text, text.contains("￥") && text.contains("复制这条信息，打开手机淘宝领券购买"));

        click(dlg, R.id.imgLayout);
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.codeImgLayout).getVisibility());
        Bitmap qr = ((BitmapDrawable) ((ImageView) dlg.findViewById(R.id.codeImg)).getDrawable()).getBitmap();
        // The QR holds a share URL with this member's id, the goods id and fixed type and channel
        // values.
        assertEquals("https://share.app.example?userId=" + userId + "&numIid=600000003&type=1&channel=30", decode(qr));

        assertEquals("复制淘口令", ((TextView) dlg.findViewById(R.id.copyTaokoulingTv)).getText().toString());
        click(dlg, R.id.shareTaoKongLingImg);
        ClipboardManager cm = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the exact shown text on the clipboard.
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("淘口令已复制", toast());
    }

    @Test
    public void posterIsSavedOnceStorageIsGranted() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        NaviActivity details = openDetails(main, "京造快充充电器20W");
        View dlg = openShare(details);
        // the copy button keeps its place but is hidden for JD
        assertEquals("复制链接", ((TextView) dlg.findViewById(R.id.copyTaokoulingTv)).getText().toString());
        assertEquals(View.INVISIBLE, dlg.findViewById(R.id.shareTaoKongLingImg).getVisibility());

        click(dlg, R.id.imgLayout);
        // Without the grant, the save tap makes the app ask for permissions; the check below
        // expects storage write second in that request.
        click(dlg, R.id.saveImg);
        // not granted yet: the system is asked, nothing is saved
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(details).getLastRequestedPermission().requestedPermissions[1]);
        assertFalse("图片保存成功！".equals(toast()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dlg, R.id.saveImg);
        assertEquals("图片保存成功！", toast());
        // A successful save closes the sheet.
        assertNull(shareDlg(details));
    }

    @Test
    public void weChatQqAndWeiboShareShowWhyNothingWasSent() {
        MainActivity main = launch();
        register(main, newPhone(), "secret1");
        NaviActivity details = openDetails(main, "印花T恤男女同款");
        click(openShare(details), R.id.shareWechatImg);
        assertEquals("您还未安装微信客户端", toast());
        // The sheet closes after a share attempt, so each later share opens it again.
        assertNull(shareDlg(details));

        click(openShare(details), R.id.sharePengyouquanImg);
        assertEquals("您还未安装微信客户端", toast());

        click(openShare(details), R.id.shareQQImg);
        // QQ's failure toast comes later, so it is awaited rather than read at once.
        waitForToast("分享失败！");

        click(openShare(details), R.id.shareweiboImg);
        assertEquals("您还未安装微博客户端", toast());
    }

    @Test
    public void meTabAndPullNewShareTheMembersAppLink() {
        MainActivity main = launch();
        String phone = newPhone();
        register(main, phone, "secret1");
        comeBack(main);
        // The app link carries the member's id.
        String link = "https://download.app.example/?userId=" + backend.state().getMember(phone).getUserId();

        // Index 3 is the me tab; its share sheet lives in that tab fragment's child manager.
        Fragment me = tab(main, 3);
        click(main, R.id.shareLayout);
        View dlg = ((ShareDlg) me.getChildFragmentManager().findFragmentByTag("shareDlg")).getView();
        // an app link: no goods poster, nothing to copy
        assertEquals(View.GONE, dlg.findViewById(R.id.codeImgLayout).getVisibility());
        assertEquals(View.GONE, dlg.findViewById(R.id.shareTaoKongLingImg).getVisibility());
        // The log is reset so that get(0) is the entry written by this tap.
        ShadowLog.reset();
        click(dlg, R.id.shareQQImg);
        waitForToast("分享失败！");
        assertEquals("shareToQQ: mobile QQ is not installed, " + link, ShadowLog.getLogsForTag("Tencent").get(0).msg);

        // "拉新赚红包" tile of the home page, then its share button
        final View home = tab(main, 0).getView();
        // The invite tile only appears once the home page has loaded, so the test waits for it to
        // be shown.
        waitFor("invite tile", new Callable<Boolean>() {
            public Boolean call() {
                View tile = home.findViewById(R.id.eventImg);
                return tile != null && tile.isShown();
            }
        });
        home.findViewById(R.id.eventImg).performClick();
        idle();
        NaviActivity pullNew = nextScreen(main, PullNewFragment.class);
        click(pullNew, R.id.navi_right_txt);
        // The same app link is shared from the invite page's title bar.
        dlg = ((ShareDlg) pullNew.fragment.getChildFragmentManager().findFragmentByTag("shareDlg")).getView();
        ShadowLog.reset();
        click(dlg, R.id.shareQQImg);
        waitForToast("分享失败！");
        assertEquals("shareToQQ: mobile QQ is not installed, " + link, ShadowLog.getLogsForTag("Tencent").get(0).msg);
    }

    @Test
    public void loginAndRegisterTermsLinksOpenThePrivacyPage() {
        MainActivity main = launch();
        // Login is reached from the me tab without registering.
        tab(main, 3);
        click(main, R.id.loginTv);
        NaviActivity login = nextScreen(main, LoginFrg.class);
        click(login, R.id.login_protocol);
        NaviActivity terms = nextScreen(login, WebFragment.class);
        assertEquals("隐私条款", text(terms, R.id.navi_title));
        // The terms page loads its URL into the web view.
        assertEquals("xxx", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());

        click(login, R.id.registeredTv);
        NaviActivity reg = nextScreen(login, RegisterFragment.class);
        click(reg, R.id.login_protocol);
        terms = nextScreen(reg, WebFragment.class);
        assertEquals("隐私条款", text(terms, R.id.navi_title));
        // The terms screen opened from register stays open.
        assertFalse(terms.isFinishing());
    }

    private static NaviActivity openDetails(MainActivity main, String title) {
        return GoodsDetailsTest.openFromGrid(main, tab(main, 0).getView(), title);
    }

    /** Taps "share" on the details page and returns the share sheet's view once it shows. */
    private static View openShare(final NaviActivity details) {
        click(details, R.id.shareLayout);
        waitFor("share sheet", new Callable<Boolean>() {
            public Boolean call() {
                // Both the dialog and its view must exist, because the view is created after the
                // fragment is added.
                return shareDlg(details) != null && shareDlg(details).getView() != null;
            }
        });
        return shareDlg(details).getView();
    }

    private static ShareDlg shareDlg(NaviActivity details) {
        return (ShareDlg) details.fragment.getChildFragmentManager().findFragmentByTag("shareDlg");
    }

    private static void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    private static String decode(Bitmap qr) throws Exception {
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are read row by row as ARGB ints, the form RGBLuminanceSource takes;
        // HybridBinarizer makes the bit matrix the reader scans, and decode throws if it finds no
        // code.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
    }
}
