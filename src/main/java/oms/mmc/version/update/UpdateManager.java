/*
 * Drives a single app update from prompt to install. A shared singleton holds the update's
 * parameters, which UpdateVersion fills through chained setters before calling showDialog,
 * handleUpgrade or downloadFile. The dialog's update button leads to handleUpgrade, which either
 * installs a package that is already present or starts a download into an app-specific external
 * directory. The download callbacks read the update type and the isMainActivity flag to decide
 * whether to drive a progress dialog, install the file or reopen the prompt. The isDownloading and
 * cancelDownload flags are shared by the download callbacks, the progress dialog's cancel button
 * and callers that ask whether a download is running.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.util.MMCUtil;

public class UpdateManager {

    /**
     * 请求“安装未知来源应用”权限的请求码
     **/
    public static final int REQUEST_CODE = 10010;
    /**
     * 单例
     */
    public static UpdateManager updateManager;

    /**
     * Rebuilt on every showDialog call; the download error callback dismisses it if it is still
     * showing.
     */
    private UpdateDialog dialog;
    /**
     * Created by createProgress only for forced updates or manual normal checks; the download
     * callbacks update its progress and message.
     */
    private ProgressDialog progressDialog;

    //更新类型  0普通 1静默 2强制
    private int type = 0;
    //是否自家应用  0非自家应用 1自家应用
    private int isMyself = 1;
    //下载链接
    private String url = "";
    //下载提示内容
    private String updateMessage = "";
    // 软件更新提示
    private String titleText = "";
    //文件名
    private String fileName = "";
    /**
     * Version of the offered update; the close handler compares it with the stored SP_VERSION to
     * count dismissals per version.
     */
    private String appversion = "";
    //是否下载完毕
    private boolean isDownload = false;
    //是否正在下载
    private boolean isDownloading = false;
    //是否取消下载
    private boolean cancelDownload = false;
    //背景类型
    private int backgroundType = 0;
    //背景链接
    private String backgroundUrl = "";
    //背景宽
    private int backgroundWidth = 305;
    //背景高
    private int backgroundHeight = 411;
    //背景图片加载监听
    private UpdateDialog.BackgroundLoadListener backgroundLoadListener;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /**
     * 软件下载地址
     *
     * @param context
     * @return
     */
    public String getInstallPath(Context context) {
        // Downloads go into a fixed subdirectory of the app-specific external files directory.
        // handleUpgrade, installApk and UpdateVersion.startUpdate all look for the package under
        // this same path, so they must stay in agreement.
        File cacheDir = new File(context.getExternalFilesDir(null),"lapkl");
        // Created on demand so the download callback has a directory to write into.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }


        return cacheDir.getAbsolutePath();
    }

    /**
     * 展示更新提示对话框
     *
     * @param context
     * @param isMainActivity 是否是第一次进入应用时检查更新
     */
    public void showDialog(Context context, final boolean isMainActivity) {
        // Returns without showing anything when MMCUtil.isFinishing reports the context as
        // finishing.
        if (MMCUtil.isFinishing(context)) {
            return;
        }

        //更新
        MobclickAgent.onEvent(context, "mmc_update_version", "弹出更新对话框");

        // Recording today's date makes UpdateVersion.checkUpdateWithFinishCallback skip further
        // automatic checks today. Forced updates (type 2) do not record it, so they are offered
        // again on the next automatic check the same day.
        if (type != 2) {
            //保存提示日期
            SPUtils.put(context, UpdateVersion.SP_DATE, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }

        // The button reads "install" instead of "update" for silent updates, for an already
        // downloaded package, or when isMyself is 0. The non-short-circuit | evaluates all three
        // operands, none of which has side effects.
        String updatetext = (type == 1 | isDownload | (isMyself == 0)) ? context.getString(R.string.update_lijianzhuang)
                : context.getString(R.string.update_lijigengxin);
        // Only forced updates make the prompt non-cancelable.
        boolean cancel = (type != 2);

        dialog = new UpdateDialog.Builder(context)
                .setTitle(titleText)
                .setUpdateText(updatetext)
                .setCloseBtnBackground(UpdateVersion.getInstance().getCloseBtnBackground())
                .setUpdateBtnBackground(UpdateVersion.getInstance().getUpdateBtnBackground())
                .setDialogTextColor(UpdateVersion.getInstance().getDialogTextColor())
                .setMessage(updateMessage)
                .setCancelable(cancel)
                .setBackgroundType(backgroundType)
                .setBackgroundUrl(backgroundUrl)
                .setBackgroundWidth(backgroundWidth)
                .setBackgroundHeight(backgroundHeight)
                .setBackgroundLoadListener(backgroundLoadListener)
                .setOnUpdateClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        //点击更新
                        MobclickAgent.onEvent(context, "mmc_update_version", "点击更新");

                        // isMainActivity is passed on so handleUpgrade can choose between a
                        // progress dialog and a toast.
                        handleUpgrade(context, isMainActivity);
                    }
                })
                .setOnCloseClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Counts dismissals per offered version. If the stored version equals this
                        // update's version, the count goes up (2 becomes 3); otherwise it restarts
                        // at 1 and the new version is stored. UpdateVersion.dealData stores the
                        // version before prompting, so closes on that path normally take the
                        // increment branch; it then compares the count with closeTimes at launch.
                        int closetimes = (int) SPUtils.get(context, UpdateVersion.SP_CLOSE_TIME, 0);
                        String version = (String) SPUtils.get(context, UpdateVersion.SP_VERSION, "");
                        if (version.equals(appversion)) {
                            SPUtils.put(context, UpdateVersion.SP_CLOSE_TIME, closetimes + 1);
                        } else {
                            SPUtils.put(context, UpdateVersion.SP_CLOSE_TIME, 1);
                            SPUtils.put(context, UpdateVersion.SP_VERSION, appversion);
                        }

                    }
                })
                .create();

        dialog.show();
    }

    /**
     * 执行升级
     *
     * @param context
     * @param isMainActivity
     */
    public void handleUpgrade(final Context context, final boolean isMainActivity) {
        final String fileDir = getInstallPath(context);
        // Silent updates and already downloaded packages skip the download and go straight to the
        // installer. The cast requires the context to be an Activity.
        if (type == 1 | isDownload) {
            File file = new File(fileDir, fileName);
            installProcess((Activity) context, file);
        } else {
            //强制更新或手动检查时显示进度条
            if (type == 2 || (type == 0 && !isMainActivity)) {
                createProgress(context);
            } else {
                Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
            }
            downloadFile(context, isMainActivity);
        }
    }

    /**
     * 下载文件
     *
     * @param context
     * @param isMainActivity
     */
    public void downloadFile(final Context context, final boolean isMainActivity) {
        // Marks a download as running, so UpdateVersion's manual checks refuse to start while it
        // lasts, and clears any earlier cancellation.
        isDownloading = true;
        cancelDownload = false;
        final String fileDir = getInstallPath(context);
        // The request is tagged with this manager, and FileCallback writes the response as
        // fileName inside the install directory.
        GetRequest<File> fileget = MMCHttp.get(url);
                fileget.tag(this)
                .execute(new FileCallback(fileDir, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (MMCUtil.isFinishing(context)) {
                            return;
                        }

                        MobclickAgent.onEvent(context, "mmc_update_version", "下载apk成功");

                        // Set by the progress dialog's cancel button. The request keeps running
                        // after a cancel, so a finished download is left on disk without being
                        // installed.
                        if (cancelDownload) {
                            isDownloading = false;
                            return;
                        }


                        // Normal updates install at once, changing the progress message only when
                        // a manual check created the dialog. Forced updates always have a dialog.
                        // Silent updates reopen the prompt, which offers to install because type
                        // is 1.
                        if (type == 0) {
                            if (!isMainActivity) {
                                progressDialog.setMessage(context.getString(R.string.update_xiazaiwancheng));
                            }
                            installProcess((Activity) context, new File(fileDir, fileName));
                        } else if (type == 2) {
                            progressDialog.setMessage(context.getString(R.string.update_xiazaiwancheng));
                            installProcess((Activity) context, new File(fileDir, fileName));
                        } else if (type == 1) {
                            showDialog(context, isMainActivity);
                        }
                        isDownloading = false;
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1 and is truncated to a whole percent, so 0.456
                        // becomes 45. Only the cases that created a progress dialog update it.
                        int percent = (int) (progress.fraction * 100);
                        if (type == 0) {
                            if (!isMainActivity && progressDialog != null) {
                                progressDialog.setProgress(percent);
                            }
                        } else if (type == 2) {
                            if (progressDialog != null)
                                progressDialog.setProgress(percent);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {

                        if (MMCUtil.isFinishing(context)) {
                            return;
                        }

                        MobclickAgent.onEvent(context, "mmc_update_version", "下载apk失败");

                        // Clearing the flag lets a new check or download start after a failure.
                        isDownloading = false;

                        // Both the prompt and the progress dialog are closed before the failure
                        // toast is shown.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, context.getText(R.string.update_download_failed), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 显示下载进度条
     *
     * @param context
     */
    private void createProgress(Context context) {
        // A new dialog is created for each download and replaces the field, so the download
        // callbacks always address the latest one.
        cancelDownload = false;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        // Back presses and outside touches do not close it; the positive button serves as the
        // cancel button.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.update_zhengzaixiazai));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.update_quxiao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only sets flags; onSuccess later sees cancelDownload and skips
                // installation. For a forced update a cancel ends the whole process, so the app
                // cannot be used without updating.
                cancelDownload = true;
                isDownloading = false;
                progressDialog.dismiss();

                if (type == 2) {
                    System.exit(0);
                }
            }
        });

        progressDialog.show();
    }

    /**
     * 检查是否有安装未知来源应用的权限，没有则跳转设置页
     *
     * @param activity
     */
    private boolean checkPermission(Activity activity) {
        // On Android 8.0 and later, when the app lacks permission to install unknown apps, this
        // opens the settings page and reports false. Older versions need no such permission, so
        // they report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startInstallPermissionSettingActivity(activity);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Installs whatever package is stored under the current fileName in the install directory, so
     * fileName must have been set by an earlier check.
     */
    public void installApk(Activity activity) {
        final String filePath = getInstallPath(activity);
        installProcess(activity, new File(filePath, fileName));
    }

    private void installProcess(Activity activity, File file) {
        installApk(activity, file);
    }

    /**
     * 需要android 8.0 的设置权限： “安装未知来源应用” 权限；
     *
     * @param activity
     */
    private void startInstallPermissionSettingActivity(Activity activity) {
        // The package: URI opens the settings entry for this app. The result returns to the
        // activity's onActivityResult with REQUEST_CODE.
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private void installApk(Activity activity, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Before Android 7.0 a plain file Uri can be handed to the installer. From 7.0 on, the
            // file is exposed through a content Uri, and the installer needs the read grant to
            // open it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            } else {
                // Android 7.0 以上通过 FileProvider 获取 Uri 并授予读取权限
                Uri fileUri;
                fileUri = MMCUtil.getUriFromFile(activity, file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // NEW_TASK launches the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Chained setters used by UpdateVersion.startUpdate. Each returns the singleton, and the
     * values stay until the next check replaces them.
     */
    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setType(int type) {
        this.type = type;
        return this;
    }

    public UpdateManager setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
        return this;
    }

    public UpdateManager setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UpdateManager setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
        return this;
    }

    public UpdateManager setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public UpdateManager setIsMyself(int isMyself) {
        this.isMyself = isMyself;
        return this;
    }

    public UpdateManager setAppversion(String appversion) {
        this.appversion = appversion;
        return this;
    }

    /**
     * Read by UpdateVersion's public manual checks, which refuse to start a new check while a
     * download runs.
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * The background settings are handed to UpdateDialog.Builder in showDialog; width and height
     * default to 305 and 411.
     */
    public int getBackgroundType() {
        return backgroundType;
    }

    public UpdateManager setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
        return this;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public UpdateManager setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        return this;
    }

    public int getBackgroundWidth() {
        return backgroundWidth;
    }

    public UpdateManager setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
        return this;
    }

    public int getBackgroundHeight() {
        return backgroundHeight;
    }

    public UpdateManager setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
        return this;
    }

    public UpdateManager setBackgroundLoadListener(UpdateDialog.BackgroundLoadListener backgroundLoadListener) {
        this.backgroundLoadListener = backgroundLoadListener;
        return this;
    }
}
