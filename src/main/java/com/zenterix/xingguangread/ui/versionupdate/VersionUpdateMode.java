/*
 * Shows an update prompt as soon as it is constructed and carries out the update the user accepts.
 * The constructor turns the integer force flag into a boolean and calls checkUpdate. checkUpdate
 * creates and shows UpdateVersionPop and registers its click listener. Accepting either copies the
 * download link, hands an .apk link to the UpdateApp singleton, or opens the link with a VIEW
 * intent. During a download, UpdateListener callbacks drive an UpdateProgressDialog on the UI
 * thread, and the finish callback starts installation.
 */
package com.zenterix.xingguangread.ui.versionupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.main.model.UpdateResponse;
import com.zenterix.xingguangread.ui.versionupdate.updateapk.UpdateApp;
import com.zenterix.xingguangread.ui.versionupdate.updateapk.UpdateListener;
import com.zenterix.xingguangread.util.UIUtils;

import java.io.File;
import java.io.IOException;
import java.util.TimerTask;

public class VersionUpdateMode {
    private int success = 200;//成功

    private UpdateVersionPop updateVersionPop;

    private int MAINACTIVITY = 1;
    private String app_version;
    public double versionCode = 0;
    private String apkUrl = "";
    private Activity parentThis;
    private int fromType;

    public VersionUpdateMode(Activity parentThis, UpdateResponse updateResponse, String apkUrl, int isForceUpdate) {
        this.parentThis = parentThis;
        this.apkUrl = apkUrl;
        boolean update = false;
        // Only the value 1 forces the update; 0, 2 or any other value gives a dismissible prompt.
        if (isForceUpdate==1) update = true;
        checkUpdate(update,updateResponse);
    }
    public void checkUpdate(boolean update,UpdateResponse updateResponse) {
        updateVersionPop = new UpdateVersionPop(parentThis, update,updateResponse);
        // The listener is registered after showing, which works because the popup reads the field
        // only when its button is clicked.
        updateVersionPop.showPopupWindow();
        updateVersionPop.setOnPopClickListener(new UpdateVersionPop.OnPopClickListener() {
            @Override
            public void onUpdateNowClick(View view) {
                try {
                    // An update_way containing copy_link puts the URL on the clipboard instead of
                    // opening it; an .apk link is downloaded here and installed. A null way or URL
                    // throws and lands in the catch below.
                    if(updateResponse.getUpdate_way().contains("copy_link")){
                        UIUtils.copyToClipboard(parentThis,updateResponse.getDownload_url());
                    }
                    else if(apkUrl.endsWith(".apk")){
                        // The .apk test checks the apkUrl given to the constructor, while the
                        // other two branches use the response's download_url, so the two values
                        // can differ.
                        startDown();
                    }
                    else{
                        // Any other link goes to a generic VIEW intent, letting the system choose
                        // an app to open it, for example a browser for a web page.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(updateResponse.getDownload_url());
                        intent.setData(content_url);
                        parentThis.startActivity(intent);}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onDismiss(boolean cancel) {


            }
        });

    }

    private UpdateProgressDialog updateProgressDialog;

    /**
     * 开始下载
     */
    private void startDown() {
        // Configures the shared UpdateApp instance with auto-install and a listener, then starts
        // downloading apkUrl, passing the launcher icon for both icon arguments.
        UpdateApp.getInstance()
                .setAutoInatall(true)
                .setUpdateListener(new UpdateListener() {
                    @Override
                    public void start() {
                        //开始更新
                    }

                    @Override
                    public void progress(final int progress) {
                        //更新进度
                        parentThis.runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                // Created on the first progress report and shown before
                                // setProgress, because show runs onCreate, which binds the view
                                // that setProgress writes to; non-cancelable so the user cannot
                                // back out mid-download.
                                if (updateProgressDialog == null){
                                    updateProgressDialog = new UpdateProgressDialog(parentThis);
                                    updateProgressDialog.setCancelable(false);
                                    updateProgressDialog.show();
                                }
                                updateProgressDialog.setProgress(progress);
                                // Only exactly 100 closes the dialog: reports of 0, 50 and 100
                                // show it and then dismiss it, while reports that stop at 99 leave
                                // it open.
                                if (progress == 100&&updateProgressDialog!=null&&updateProgressDialog.isShowing()){
                                    updateProgressDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void downFinish() {
//                    更新完成(可以主动调取安装)
                        UpdateApp.getInstance().startInstall(parentThis);
                    }

                    @Override
                    public void downFail(Throwable throwable) {
                        //更新失败
                    }
                }).downloadApp(parentThis, apkUrl, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    /**
     * 通过路径安装APK
     */
    private void installApk(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(parentThis, "com.zenterix.xingguangread.fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = FileProvider.getUriForFile(parentThis, "com.zenterix.xingguangread.fileprovider", file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        //开始安装
        parentThis.startActivity(intent);
    }

}
