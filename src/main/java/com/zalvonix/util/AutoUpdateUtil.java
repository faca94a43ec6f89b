package com.zalvonix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.DownloadProssDlg;
import com.proj.change.model.VersionInBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new version's apk to "/sdcard/coupon/Shopping{version}.apk" (the path the callers
 * check) and installs it. One download runs at a time; "APK_DOWNLOAD_TYPE" in HtPrefs is set
 * back to false when it ends. The file appears under its name only once complete.
 */
public final class AutoUpdateUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The download running now, null when none.
     */
    public static Thread thread;

    private static DownloadProssDlg prossDlg;

    private AutoUpdateUtil(){}

    /**
     * Starts the download with a progress dialog over the fragment. When done, the dialog's
     * confirm installs the apk (or, after a failed download, downloads again).
     */
    public static void showMaterialDownloadDialog(VersionInBody body, boolean canCancel, Fragment fragment, Context context) {
        showDialog(body, canCancel, fragment, context);
        download(body, context, null);
    }

    /**
     * Shows the progress dialog of the download already running. If none runs (the app was
     * closed since it started), it starts one.
     */
    public static void justShowMaterialDownloadDialog(VersionInBody body, boolean canCancel, Fragment fragment, Context context) {
        showDialog(body, canCancel, fragment, context);
        if (thread == null) {
            download(body, context, null);
        }
    }

    /**
     * Downloads without a dialog; the listener hears of a complete download on the main thread.
     */
    public static void downLoadApk(VersionInBody body, Context context, DownloadSuccessListener listener) {
        download(body, context, listener);
    }

    /**
     * Opens the system installer for the apk file.
     */
    public static void installApk(String path, Context context) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.proj.change", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String apkPath(VersionInBody body) {
        return "/sdcard/coupon/Shopping" + body.getVersion() + ".apk";
    }

    private static void showDialog(final VersionInBody body, boolean canCancel, Fragment fragment, final Context context) {
        final DownloadProssDlg dlg = new DownloadProssDlg().setCanCancel(canCancel);
        dlg.setSureListener(new DownloadProssDlg.SureListener() {
            @Override
            public void onSure() {
                if (FileUtil.fileIsExists(apkPath(body))) {
                    installApk(apkPath(body), context);
                } else if (thread == null) {
                    download(body, context, null);
                }
            }

            @Override
            public void onCancel() {
                // The download goes on without the dialog.
                if (prossDlg == dlg) {
                    prossDlg = null;
                }
            }
        });
        prossDlg = dlg;
        dlg.show(fragment.getChildFragmentManager(), "downloadProssDlg");
    }

    private static void download(final VersionInBody body, Context context, final DownloadSuccessListener listener) {
        if (thread != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final String path = apkPath(body);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = fetch(body.getUrl(), path);
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        thread = null;
                        HtPrefs.setBoolValue(appContext, "APK_DOWNLOAD_TYPE", false);
                        if (ok) {
                            showProgress(100);
                            if (listener != null) {
                                listener.success();
                            }
                        } else {
                            ToastUtil.show("安装包下载失败，请稍后重试！");
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Streams url into path (through path + ".tmp"), reporting up to 99 percent on the way.
     */
    private static boolean fetch(String url, String path) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        File file = new File(path);
        File tmp = new File(path + ".tmp");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return false;
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                long total = body.contentLength();
                long done = 0;
                int shown = 0;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            postProgress(percent);
                        }
                    }
                } finally {
                    out.close();
                }
                return tmp.renameTo(file);
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: a malformed url.
            return false;
        }
    }

    private static void postProgress(final int percent) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                showProgress(percent);
            }
        });
    }

    private static void showProgress(int percent) {
        // The dialog's views exist only while it is shown.
        if (prossDlg != null && prossDlg.getView() != null) {
            prossDlg.setProgress(percent);
        }
    }

    public interface DownloadSuccessListener {
        void success();
    }
}
