/*
 * Downloads an update APK and opens the installer through a single shared instance. Callers set
 * the options with the chained setters, then call downloadApp, which captures the listener and
 * runs the download on a new thread. apkFile is set by downloadApp and read by startInstall, so
 * startInstall must run after a download has begun. The listener receives start, progress,
 * downFinish or downFail on that background thread. When no listener is set and auto-install is
 * on, the installer opens by itself after the download.
 */
package com.zenterix.xingguangread.ui.versionupdate.updateapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK into the app's files folder on a background thread, reporting the
 * progress (0-100) to the listener, and hands the file to the system installer.
 */
public class UpdateApp {
    /**
     * Must equal the authority of a FileProvider declared for the app, with paths that cover the
     * files folder.
     */
    private static final String AUTHORITY = "com.zenterix.xingguangread.fileprovider";
    private static UpdateApp instance;

    private boolean autoInstall;
    private UpdateListener updateListener;
    private File apkFile;

    public static synchronized UpdateApp getInstance() {
        if (instance == null) {
            instance = new UpdateApp();
        }
        return instance;
    }

    /** With no listener to call startInstall, the installer opens as soon as the download ends. */
    public UpdateApp setAutoInatall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateApp setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /** smallIcon / largeIcon are the icons of the download notice; the notice is not shown here. */
    public void downloadApp(final Activity activity, final String url, int smallIcon, int largeIcon) {
        // Captured once, so a later setUpdateListener does not change the callbacks of a download
        // already running.
        final UpdateListener listener = updateListener;
        // The name is fixed, so each download overwrites the previous APK.
        apkFile = new File(activity.getFilesDir(), "update.apk");
        final File file = apkFile;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.start();
                // try-with-resources closes the response on every path, including a thrown
                // exception.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx code or a missing body goes to the catch block below and is
                    // reported as downFail.
                    if (!response.isSuccessful() || body == null) {
                        throw new IllegalStateException("download failed: HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // until the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // done is a long, so done*100 does not overflow. For example, with a
                            // total of 2,000,000 bytes, a done of 1,000,000 gives 50, and a first
                            // chunk of 8192 gives 0.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Reports only when the whole percent changes, so the listener gets at
                            // most 101 progress calls.
                            if (progress != last && listener != null) {
                                last = progress;
                                listener.progress(progress);
                            }
                        }
                    }
                    // Makes sure 100 is sent once even when the length was unknown or the last
                    // step was rounded down.
                    if (last != 100 && listener != null) listener.progress(100);
                    // With a listener, the listener decides when to call startInstall; autoInstall
                    // applies only when there is none.
                    if (listener != null) {
                        listener.downFinish();
                    } else if (autoInstall) {
                        startInstall(activity);
                    }
                } catch (Exception e) {
                    // Without a listener, a failed download is not reported anywhere.
                    if (listener != null) listener.downFail(e);
                }
            }
        }).start();
    }

    /** Opens the system installer on the downloaded APK. */
    public void startInstall(Activity activity) {
        // apkFile is null until downloadApp has run.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI; NEW_TASK starts the installer in
        // its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
