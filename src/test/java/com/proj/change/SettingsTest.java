/*
 * Each test registers a fresh phone number, returns to the main screen and opens settings from its
 * settings icon. It then works the screen through its dialogs, found by tag in the settings
 * fragment's child manager. Screens started for a result, the camera and the gallery, are answered
 * by hand: the test writes an image where the app expects it and delivers RESULT_OK. Saved changes
 * are checked against the backend's member record and uploads, with the avatar URL mapped back to
 * the uploaded bytes.
 */
package com.proj.change;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.EditCashPwdFragment;
import com.proj.change.frg.ForgotCashPwdFragment;
import com.proj.change.frg.SetCashPwdFragment;
import com.proj.change.frg.SetFeagment;
import com.proj.change.standin.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (SetFeagment), opened from the "me" tab's settings icon: avatar and nickname saved by
 * the title bar's confirm, clearing the cache, the phone and WeChat rows and the
 * withdrawal-password row.
 */
public class SettingsTest extends AppTest {
    /**
     * Set by settings(); later checks look up the member record by this number.
     */
    private String phone;
    /**
     * The launched main screen, kept so a test can come back to it once settings closes.
     */
    private MainActivity main;

    /**
     * Must be the first call in each test, since phone and main are only assigned here.
     */
    private NaviActivity settings() {
        phone = newPhone();
        main = launch();
        register(main, phone, "secret1");
        comeBack(main);
        click(main, R.id.setImg);
        return nextScreen(main, SetFeagment.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(NaviActivity act, String tag) {
        // The cast is unchecked, so a wrong type parameter only fails at the caller with
        // ClassCastException; a missing dialog fails here, naming its tag.
        T dlg = (T) act.fragment.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dlg);
        return dlg;
    }

    private static byte[] jpeg() {
        // A 40 by 40 bitmap of one colour, compressed as JPEG at quality 90; tests keep the
        // returned array and compare uploads against it byte for byte.
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The next screen started from {@code act}, past the system's permission prompts (the home
     * tab's update check asks for storage while these tests run).
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity act) {
        ShadowActivity.IntentForResult next;
        do {
            // Skips every permission request intent; null means nothing else was started for a
            // result.
            next = shadowOf(act).getNextStartedActivityForResult();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction()));
        return next;
    }

    private static void grant(String... permissions) {
        // Granted on the application, so checks made by any activity see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps confirm in the title bar and waits until the screen closes after the save. */
    private static void confirm(final NaviActivity set) {
        click(set, R.id.navi_right_txt);
        // The screen finishing is taken as the sign that the save completed.
        waitFor("saved", new Callable<Boolean>() {
            public Boolean call() {
                return set.isFinishing();
            }
        });
    }

    private byte[] uploaded(String avatar) {
        String prefix = backend.url();
        assertTrue(avatar, avatar.startsWith(prefix)
                && avatar.contains("/upload/" + backend.state().getMember(phone).getUserId() + "/img"));
        return backend.state().getUploads().get(avatar.substring(prefix.length()));
    }

    @Test
    public void cameraAvatarAndNicknameAreSavedByConfirm() throws Exception {
        NaviActivity set = settings();
        // Both are granted first, so the camera option starts the capture intent and not a
        // permission request.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(set, R.id.avatarLayout);
        click(dialog(set, "editImageDlg").getView(), R.id.cameraTv);
        ShadowActivity.IntentForResult shot = nextForResult(set);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera app writes the photo where it was asked to, then answers OK.
        byte[] photo = jpeg();
        Uri uri = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // FileProvider's roots (res/xml/file_paths): the photo goes to a cache folder.
        String root = uri.getPathSegments().get(0);
        File dir = "external_cache".equals(root) ? set.getExternalCacheDir() : set.getCacheDir();
        // The path minus its leading slash, root segment and following slash: for /cache/p.jpg the
        // root is cache and substring(7) leaves p.jpg inside the matching cache folder.
        FileOutputStream out = new FileOutputStream(new File(dir, uri.getPath().substring(root.length() + 2)));
        out.write(photo);
        out.close();
        // The result carries no data intent, so the app has to read the photo from the file it
        // named.
        shadowOf(set).receiveResult(shot.intent, Activity.RESULT_OK, null);
        idle();

        click(set, R.id.nickNameLayout);
        View dlg = dialog(set, "editNickNameDlg").getView();
        ((TextView) dlg.findViewById(R.id.dlg_desc)).setText("  小蓝  ");
        click(dlg, R.id.dlgbtn_right);
        assertEquals("小蓝", text(set, R.id.nickNameTv));
        // Until confirm, the new nickname is only on screen; the member record still holds the old
        // one.
        assertFalse("小蓝".equals(backend.state().getMember(phone).getNickname()));

        confirm(set);
        State.Member m = backend.state().getMember(phone);
        assertEquals("小蓝", m.getNickname());
        // The stored avatar URL leads to exactly the bytes the camera step wrote.
        assertArrayEquals(photo, uploaded(m.getAvatar()));
        comeBack(main);
        // The main screen shows the saved nickname after coming back.
        assertEquals("小蓝", text(main, R.id.nickNameTv));
    }

    @Test
    public void galleryAvatarAsksForStorageAndABlankNicknameIsIgnored() throws Exception {
        NaviActivity set = settings();
        String nick = backend.state().getMember(phone).getNickname();
        // Storage refused: the permission dialog tells how to turn it on; no picker opens.
        shadowOf(set).clearNextStartedActivities();
        click(set, R.id.avatarLayout);
        click(dialog(set, "editImageDlg").getView(), R.id.imageTv);
        ShadowActivity.PermissionsRequest ask = shadowOf(set).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(ask.requestedPermissions));
        // The denial is delivered by hand, with the request's own code and permissions.
        set.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Moves the main looper's clock 300 ms ahead, so work posted with that much delay, such as
        // the alert, runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertNotNull(set.getSupportFragmentManager().findFragmentByTag("alert"));
        assertNull(nextForResult(set));

        // Granted: the gallery opens and the picked image is uploaded on confirm.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(set, R.id.avatarLayout);
        click(dialog(set, "editImageDlg").getView(), R.id.imageTv);
        ShadowActivity.IntentForResult pick = nextForResult(set);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked image sits in the app's files folder and is returned as a file URI in the
        // result data.
        File picked = new File(set.getFilesDir(), "picked.jpg");
        byte[] photo = jpeg();
        FileOutputStream out = new FileOutputStream(picked);
        out.write(photo);
        out.close();
        shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();

        click(set, R.id.nickNameLayout);
        View dlg = dialog(set, "editNickNameDlg").getView();
        ((TextView) dlg.findViewById(R.id.dlg_desc)).setText("   ");
        click(dlg, R.id.dlgbtn_right);
        // A nickname of only spaces leaves the shown name as it was.
        assertEquals(nick, text(set, R.id.nickNameTv));

        confirm(set);
        State.Member m = backend.state().getMember(phone);
        assertEquals(nick, m.getNickname());
        assertArrayEquals(photo, uploaded(m.getAvatar()));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        // Written before settings opens, so the size shown on entry includes it.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[3000]);
        out.close();
        final NaviActivity set = settings();
        // The shown size must count the junk file, so it is not 0MB.
        assertFalse("0MB".equals(text(set, R.id.cacheSizeTv)));
        click(set, R.id.cacheSizeTv);
        click(dialog(set, "clearCacheDlg").getView(), R.id.dlgbtn_right);
        // The completion toast is awaited before the size and the file are checked.
        waitFor("cache cleared", new Callable<Boolean>() {
            public Boolean call() {
                return "缓存清理完成！".equals(toast());
            }
        });
        assertEquals("0MB", text(set, R.id.cacheSizeTv));
        assertFalse(junk.exists());
    }

    @Test
    public void phoneWechatAndWithdrawalPasswordRows() {
        final NaviActivity set = settings();
        // The phone is bound (registered with it): its row shows the number and opens nothing.
        assertEquals(View.VISIBLE, set.findViewById(R.id.phoneNumTv).getVisibility());
        // The arrow is hidden but keeps its space for a bound phone.
        assertEquals(View.INVISIBLE, set.findViewById(R.id.phoneImg).getVisibility());
        shadowOf(set).clearNextStartedActivities();
        click(set, R.id.phoneLayout);
        // Tapping a bound phone row starts nothing for a result.
        assertNull(nextForResult(set));
        // WeChat is not bound: the row offers binding, which needs the WeChat client.
        assertEquals(View.VISIBLE, set.findViewById(R.id.wechatImg).getVisibility());
        click(set, R.id.wechatLayout);
        // Without a WeChat client, binding ends in this toast.
        assertEquals("您还未安装微信客户端", toast());

        // No withdrawal password yet: the row opens the set-password screen.
        click(set, R.id.cashPwdLayout);
        final NaviActivity pwd = nextScreen(set, SetCashPwdFragment.class);
        type(pwd, R.id.newPwdEt1, "123456");
        type(pwd, R.id.newPwdEt2, "123456");
        click(pwd, R.id.sureTv);
        waitFor("password set", new Callable<Boolean>() {
            public Boolean call() {
                return pwd.isFinishing();
            }
        });
        // Once the set-password screen finishes, the member record holds a withdrawal password.
        assertNotNull(backend.state().getMember(phone).getWithdrawPassword());
        comeBack(set);
        // With one: edit or forgot.
        click(set, R.id.cashPwdLayout);
        click(dialog(set, "editOrChangePwdSelectDlg").getView(), R.id.editPwdTv);
        // Which screen opens is read from the fragment name extra of the started intent.
        assertEquals(EditCashPwdFragment.class.getName(),
                shadowOf(set).getNextStartedActivity().getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
        click(set, R.id.cashPwdLayout);
        click(dialog(set, "editOrChangePwdSelectDlg").getView(), R.id.forgotPwdTv);
        assertEquals(ForgotCashPwdFragment.class.getName(),
                shadowOf(set).getNextStartedActivity().getStringExtra(ActivitySwitcher.FRAGMENT_NAME));
    }
}
