/*
 * Exercises the update flow through AutoUpdateUtil, whose static thread field is non-null while a
 * download runs and is checked before, during and after each test. The @Before and @After methods
 * wait for a running download and remove package files, and @After also resets the published
 * version to 2, optional. A test grants storage before launch when the start-up check should
 * download at once, and leaves it ungranted when it should ask first. Dialogs are read by tag from
 * the home tab's, the main screen's or the about screen's fragment managers.
 */
package com.proj.change;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.dialog.DownloadApkDlg;
import com.proj.change.dialog.DownloadProssDlg;
import com.proj.change.dialog.InstalAPKDlg;
import com.proj.change.dialog.PermissionDlg;
import com.proj.change.dialog.VersionUpdateDlg;
import com.proj.change.frg.VersionInfoFra;
import com.zalvonix.util.AutoUpdateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check at start (HomePageFrg) and the about screen's manual update
 * (VersionInfoFra). The stand-in publishes version "2" (newer than the app's versionCode 1);
 * the app saves the package to the literal path "/sdcard/coupon/Shopping{version}.apk", a real
 * folder of the machine that runs the tests (writable when they run as root, as CI does).
 */
public class UpdateTest extends AppTest {
    /**
     * grantStorage grants all three together, phone state included.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Before
    public void noPackageYet() throws InterruptedException {
        // A new app process: no download left running by an earlier test's start-up check.
        if (AutoUpdateUtil.thread != null) {
            // Waits at most 15 seconds, then clears the field even if the thread is still running.
            AutoUpdateUtil.thread.join(15000);
            AutoUpdateUtil.thread = null;
        }
        deleteApks();
    }

    @After
    public void restoreRelease() {
        // Reset before waiting, so the next test starts from the default release.
        backend.setVersion("2", false);
        waitFor("the download to end", new Callable<Boolean>() {
            public Boolean call() {
                return AutoUpdateUtil.thread == null;
            }
        });
        // Package files are removed only after any download has ended.
        deleteApks();
    }

    @Test
    public void optionalUpdateAtStartDownloadsThenOffersInstall() {
        grantStorage();
        MainActivity main = launch();
        final FragmentManager fm = tab(main, 0).getChildFragmentManager();
        waitFor("install prompt", new Callable<Boolean>() {
            public Boolean call() {
                return fm.findFragmentByTag("downloadDlg") instanceof InstalAPKDlg;
            }
        });
        // With storage granted, the optional update downloads at start without asking first; the
        // file must be complete at 8192 bytes.
        assertEquals(8192, new File("/sdcard/coupon/Shopping2.apk").length());
        View dlg = ((InstalAPKDlg) fm.findFragmentByTag("downloadDlg")).getView();
        // An optional update's install prompt can be cancelled.
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.cancelTv).getVisibility());
    }

    @Test
    public void forcedUpdateAtStartAsksFirstAndCannotBeCancelled() {
        // Version 3 with the forced flag set.
        backend.setVersion("3", true);
        grantStorage();
        MainActivity main = launch();
        final Fragment home = tab(main, 0);
        waitFor("download prompt", new Callable<Boolean>() {
            public Boolean call() {
                return home.getChildFragmentManager().findFragmentByTag("downloadDlg") instanceof DownloadApkDlg;
            }
        });
        View dlg = home.getChildFragmentManager().findFragmentByTag("downloadDlg").getView();
        // A forced update's download prompt hides cancel.
        assertEquals(View.GONE, dlg.findViewById(R.id.cancelTv).getVisibility());
        assertTrue(((TextView) dlg.findViewById(R.id.dlg_desc)).getText().toString().startsWith("1. 修复已知问题"));
        // Nothing is downloaded before the user confirms.
        assertTrue(!new File("/sdcard/coupon/Shopping3.apk").exists());

        click(dlg, R.id.dlgbtn_confirm);
        final File apk = new File("/sdcard/coupon/Shopping3.apk");
        waitFor("forced download", new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions are needed: the file can exist before the download has finished
                // and cleared the thread field.
                return apk.exists() && AutoUpdateUtil.thread == null;
            }
        });
        DownloadProssDlg pross = (DownloadProssDlg) home.getChildFragmentManager().findFragmentByTag("downloadProssDlg");
        // The progress dialog reaches 100% and still offers no cancel.
        assertEquals("安装包下载进度：100%", ((TextView) pross.getView().findViewById(R.id.dlg_desc)).getText().toString());
        assertEquals(View.GONE, pross.getView().findViewById(R.id.cancelTv).getVisibility());
    }

    @Test
    public void newerDottedVersionAsksForStorageAndRefusalShowsPermissionDialog() {
        // Storage is not granted here, so the start-up check has to request it.
        backend.setVersion("1.0.10", false);
        final MainActivity main = launch();
        waitFor("storage request", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).getLastRequestedPermission() != null;
            }
        });
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        // Every requested permission is refused, however many there are.
        int[] refused = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, refused);
        waitFor("permission dialog", new Callable<Boolean>() {
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("alert") instanceof PermissionDlg;
            }
        });
        View dlg = main.getSupportFragmentManager().findFragmentByTag("alert").getView();
        assertEquals("相关手机权限未开启", ((TextView) dlg.findViewById(R.id.nameTv)).getText().toString());
        // Refusing storage leaves no package on disk.
        assertTrue(!new File("/sdcard/coupon/Shopping1.0.10.apk").exists());
    }

    @Test
    public void versionWithMoreNumbersIsNewer() {
        backend.setVersion("1.0.0.1", false);
        final MainActivity main = launch();
        waitFor("storage request", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).getLastRequestedPermission() != null;
            }
        });
    }

    @Test
    public void aboutScreenUpdatesByHand() {
        MainActivity main = launch();
        // The start's own check is answered (and asks in vain) before storage is granted, so
        // that it starts no download of its own.
        waitFor("the start's update check", new Callable<Boolean>() {
            public Boolean call() {
                return answered();
            }
        });
        // Lets that refused request settle before storage is granted.
        idle();
        grantStorage();
        tab(main, 3);
        click(main, R.id.aboutUsLayout);
        NaviActivity about = nextScreen(main, VersionInfoFra.class);
        assertEquals("1.0.0", text(about, R.id.versionsTv));

        click(about, R.id.updateLayout);
        // The update prompt is tagged sendMoney in the activity's manager, while the progress
        // dialog goes to the fragment's child manager below.
        final FragmentManager fm = about.getSupportFragmentManager();
        waitFor("update prompt", new Callable<Boolean>() {
            public Boolean call() {
                return fm.findFragmentByTag("sendMoney") instanceof VersionUpdateDlg;
            }
        });
        assertEquals(View.VISIBLE, about.findViewById(R.id.updateTv).getVisibility());
        click(fm.findFragmentByTag("sendMoney").getView(), R.id.dlgbtn_right);
        final FragmentManager child = about.fragment.getChildFragmentManager();
        waitFor("manual download", new Callable<Boolean>() {
            public Boolean call() {
                return new File("/sdcard/coupon/Shopping2.apk").exists() && AutoUpdateUtil.thread == null;
            }
        });
        View pross = child.findFragmentByTag("downloadProssDlg").getView();
        assertEquals("安装包下载进度：100%", ((TextView) pross.findViewById(R.id.dlg_desc)).getText().toString());
        // At 100% the progress dialog shows its confirm button.
        assertEquals(View.VISIBLE, pross.findViewById(R.id.dlgbtn_confirm).getVisibility());
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static void deleteApks() {
        // Only the version 2 and 3 packages are removed here.
        new File("/sdcard/coupon/Shopping2.apk").delete();
        new File("/sdcard/coupon/Shopping3.apk").delete();
        // The folders the app made, once empty.
        new File("/sdcard/coupon").delete();
        new File("/sdcard").delete();
    }
}
