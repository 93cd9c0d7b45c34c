/*
 * Decides whether and how to offer an app update. It fetches update information through
 * UpdateRepository and filters it against the installed version, installed packages and the stored
 * prompt history. It then configures the UpdateManager singleton and starts a prompt, a download
 * or an install. Automatic checks run at most once per calendar day after a random 1 to 5 second
 * delay and count as launch checks, while the public getVersionInfo overloads run at once as
 * manual checks with a loading dialog and toasts. Prompt history lives in shared preferences under
 * the SP_ keys, which UpdateManager also writes when the prompt is shown or closed.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.talvavan.pay.OnDataCallBack;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;

/**
 * MMC 版本更新检查管理类
 */

public class UpdateVersion {
    /**
     * 保存日期
     */
    public static final String SP_DATE = "SP_DATE";

    /**
     * 关闭次数
     */
    public static final String SP_CLOSE_TIME = "SP_CLOSE_TIME";

    /**
     * 当前版本
     */
    public static final String SP_VERSION = "SP_VERSION";

    /**
     * 是否有更新
     */
    public static final String SP_HAVE_UPDARE = "SP_HAVE_UPDARE";

    /**
     * Launch checks keep prompting for the same version while the stored close count is below this
     * value. With 3, the prompt stops after the third close of that version.
     */
    private int closeTimes = 3; //默认关闭3次
    /**
     * These styling values are read back by UpdateManager.showDialog and stay 0 when never set.
     */
    private int closeBtnBackground;//关闭按钮背景
    private int updateBtnBackground;//更新按钮背景
    private int dialogTextColor;
    //更新类型  0普通 1静默 2强制
    private int guideType = 0;
    //是否自家应用   0非自家应用 1自家应用
    private int isMyself = 1;
    //更新链接
    private String appUrl = "";
    //更新文本
    private String appContent = "";
    //更新标题
    private String appTitle = "";
    //最新版本号
    private String appVerion = "";
    //更新软件包名
    private String appBundle = "";


    //背景类型
    private int backgroundType = 0;
    //背景链接
    private String backgroundUrl = "";
    //背景宽
    private int width = 305;
    //背景高
    private int height = 411;
    //背景图片加载监听
    private UpdateDialog.BackgroundLoadListener backgroundLoadListener;

    private UpdateVersion() {
    }

    /**
     * Created lazily by getInstance and shared by all callers, so the update data from the last
     * check stays in these fields.
     */
    public static UpdateVersion updateVersion;

    public static UpdateVersion getInstance() {
        if (updateVersion == null) {
            updateVersion = new UpdateVersion();
        }
        return updateVersion;
    }

    /**
     * 自动判断检查更新
     * 规则：
     * 一天检查一次、随机延迟1到5秒后检查、对话框关闭次数可设置
     *
     * @param context        上下文对象
     * @param appid          在"应用设置中"设置的app_id
     * @param isGM           写入 UpdateConfig.IS_GM，为true时不走静默下载
     * @param isNeedShowDialog 是否需要显示对话框
     * @param back           检查完成后回调是否有更新
     */
    public void checkUpdateWithFinishCallback(final Activity context, final String appid, final boolean isGM, final boolean isNeedShowDialog, final OnDataCallBack<Boolean> back) {
        // SP_DATE is written by UpdateManager.showDialog for non-forced prompts. Once such a
        // prompt has been shown today, automatic checks are skipped unless UpdateConfig.IS_TEST is
        // set, and the callback gets the stored result of the last check instead.
        String date = (String) SPUtils.get(context, SP_DATE, "");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (date.equals(today) && !UpdateConfig.IS_TEST) {
            if (back != null) {
                back.onCallBack(isUpdate(context));
            }
            return;
        }

        //随机延迟1~5秒
        int delaySeconds = (int) (Math.random() * 5) + 1;
        // A Handler built without a looper argument binds to the calling thread's looper, so this
        // method must be called from a thread that has one, such as the main thread.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MMCUtil.isFinishing(context)) {
                    return;
                }
                // Runs as a launch check: no channel, no auto download and isMainActivity true, so
                // there is no loading dialog and no "already latest" toast.
                getVersionInfo(context, appid, null, false, isGM, true, isNeedShowDialog, back);
            }
        }, delaySeconds * 1000);
    }

    /**
     * Same as the full form, with the prompt enabled and no completion callback.
     */
    public void checkUpdate(Activity context, String appid, boolean isGM) {
        checkUpdateWithFinishCallback(context, appid, isGM, true, null);
    }


    /**
     * Behaves exactly like the three-argument overload.
     */
    public void checkUpdate(Activity context, String appid, String channel, boolean isGM) {
        checkUpdateWithFinishCallback(context, appid, isGM, true, null);
    }

    /**
     * 自动判断检查更新
     * 规则：
     * 一天检查一次、随机延迟1到5秒后检查、对话框关闭次数可设置
     *
     * @param context        上下文对象
     * @param appid          在"应用设置中"设置的app_id
     * @param isGM           写入 UpdateConfig.IS_GM，为true时不走静默下载
     * @param isNeedShowDialog 是否需要显示对话框
     */
    public void checkUpdate(Activity context, String appid, String channel, boolean isGM, boolean isNeedShowDialog) {
        checkUpdateWithFinishCallback(context, appid, isGM, isNeedShowDialog, null);
    }

    /**
     * 手动调用检查更新
     * 规则：
     * 立即进入检查更新
     *
     * @param context 上下文对象
     * @param appid   在"应用设置中"设置的app_id
     * @param isGM    写入 UpdateConfig.IS_GM，为true时不走静默下载
     */
    public void getVersionInfo(Activity context, String appid, boolean isGM) {
        // Refuses to start while UpdateManager is downloading; otherwise runs a manual check that
        // shows the prompt.
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
            return;
        }
        getVersionInfo(context, appid, isGM, false, true);
    }


    /**
     * 手动调用检查更新
     * 规则：
     * 立即进入检查更新
     *
     * @param context 上下文对象
     * @param appid   在"应用设置中"设置的app_id
     * @param isGM    写入 UpdateConfig.IS_GM，为true时不走静默下载
     */
    public void getVersionInfo(Activity context, String appid, String channel, boolean isGM, boolean isNeedShowDialog) {
        // Manual check without auto download. An empty channel is resolved from app metadata in
        // the private overload.
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
            return;
        }
        getVersionInfo(context, appid, channel, false, isGM, false, isNeedShowDialog, null);

    }

    /**
     * 手动调用检查更新
     * 规则：
     * 立即进入检查更新
     *
     * @param context        上下文对象
     * @param appid          在"应用设置中"设置的app_id
     * @param isGM           写入 UpdateConfig.IS_GM，为true时不走静默下载
     * @param isNeedShowDialog 是否需要显示对话框
     */
    public void getVersionInfo(Activity context, String appid, String channel, boolean autoDownload, boolean isGM, boolean isNeedShowDialog) {
        // Like the previous overload, but with autoDownload true startUpdate calls handleUpgrade
        // directly instead of prompting.
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
            return;
        }
        getVersionInfo(context, appid, channel, autoDownload, isGM, false, isNeedShowDialog, null);

    }


    /**
     * Loading dialog for manual checks. It is dismissed both in the repository callback and in
     * startUpdate's UI step.
     */
    private ProgressDialog progressDialog;

    /**
     * 获取更新信息
     *
     * @param context        上下文对象
     * @param appid          在"应用设置中"设置的app_id
     * @param isGM           写入 UpdateConfig.IS_GM，为true时不走静默下载
     * @param isNeedShowDialog 是否需要显示对话框
     */
    private void getVersionInfo(final Activity context, String appid, final boolean isGM, final boolean isMainActivity, final boolean isNeedShowDialog) {
        // Forwards with no channel, no auto download and no callback.
        getVersionInfo(context, appid, null, false, isGM, isMainActivity, isNeedShowDialog, null);
    }

    /**
     * 获取更新信息
     *
     * @param context        上下文对象
     * @param appid          在"应用设置中"设置的app_id
     * @param isGM           写入 UpdateConfig.IS_GM，为true时不走静默下载
     * @param isNeedShowDialog 是否需要显示对话框
     */
    private void getVersionInfo(final Activity context, String appid, String channel, final boolean autoDownload, final boolean isGM, final boolean isMainActivity, final boolean isNeedShowDialog, final OnDataCallBack<Boolean> back) {
        if (TextUtils.isEmpty(channel)) {
            channel = getChannel(context);
        }
        // Stores the app id and the GM flag in UpdateConfig's static fields before the request is
        // sent.
        UpdateConfig.APP_ID = appid;
        UpdateConfig.IS_GM = isGM;

        // Only manual checks show a loading dialog, and it is cancelable so the user can back out
        // of a slow request.
        if (!isMainActivity) {
            progressDialog = ProgressDialog.show(context, context.getString(R.string.update_banbengengxin)
                    , context.getString(R.string.update_zhengzaiqingqiu));
            progressDialog.setCancelable(true);
        }

        // The callback's functional type has a non-void return, hence the return null. The
        // completion callback fires only when a model arrives and the activity is still usable,
        // and it reports the flag that dealData just stored. The loading dialog is dismissed in
        // either case.
        UpdateRepository.INSTANCE.checkUpdateVersionInfo(context, model -> {
            if (!MMCUtil.isFinishing(context) && model != null) {
                dealData(context, isGM, isMainActivity, autoDownload, isNeedShowDialog, model);
                if (back != null) {
                    back.onCallBack(isUpdate(context));
                }
            }
            if (!isMainActivity)
                progressDialog.dismiss();
            return null;

        });
    }

    private void dealData(final Activity context, boolean isGM, boolean isMainActivity, boolean autoDownload, boolean isNeedShowDialog, UpdateInfoModel model) {
        try {
            if (model == null) {
                return;
            }
            // With no update, the flag is cleared and SP_VERSION is emptied. The next offered
            // version then always differs from the stored one, so a launch check prompts for it
            // regardless of the close count.
            if (!model.isHasUpdate()) {
                SPUtils.put(context, SP_HAVE_UPDARE, false);
                SPUtils.put(context, SP_VERSION, "");
                if (!isMainActivity) {
                    Toast.makeText(context, context.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                }
                return;
            }
            //保存是否有更新
            SPUtils.put(context, SP_HAVE_UPDARE, true);

            // Server values replace the fields left by the previous check, including guideType,
            // which later steps may lower.
            isMyself = model.isMyself();
            guideType = model.getGuideType();
            appVerion = model.getAppVerion();
            appTitle = model.getAppTitle();
            appContent = model.getAppContent();
            appUrl = model.getAppUrl();
            appBundle = model.getAppBundle();
            backgroundType = model.getType();
            backgroundUrl = model.getBackground_url();
            width = model.getWidthWidthDefault();
            height = model.getHeightWidthDefault();

            //GM或手动检查时不走静默下载，改为普通更新
            if (isGM | !isMainActivity) {
                if (guideType == 1) {
                    guideType = 0;
                }
            }

            //判断版本号和当前版本号是否一直
            if (appVerion.equals(PackageUtil.getVersionName(context))) {
                if (!isMainActivity) {
                    Toast.makeText(context, context.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                }
                return;
            }

            //判断是否是自家应用且是否安装
            if (isMyself == 0 && isAppInstalled(context, appBundle)) {
                //如果是非自家应用且已经安装了当前APP
                if (!isMainActivity) {
                    Toast.makeText(context, context.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                }
                return;
            }

            // The previous version is read before it is overwritten, so a launch check can tell
            // whether this version is new.
            String savedVersion = (String) SPUtils.get(context, SP_VERSION, "");
            SPUtils.put(context, SP_VERSION, appVerion);

            int closetimes = (int) SPUtils.get(context, SP_CLOSE_TIME, 0);

            if (isMainActivity) {
                //第一次进入调出对话框
                boolean isTimes = (closeTimes > closetimes);

                // At launch, the prompt shows if the version is new or has been closed fewer than
                // closeTimes times. For example, with closeTimes 3, a saved version equal to the
                // offered one and a stored count of 3, nothing is shown.
                if (!appVerion.equals(savedVersion) | isTimes) {
                    startUpdate(context, isMainActivity, autoDownload, isNeedShowDialog);
                }
            } else {
                //手动检查更新
                startUpdate(context, isMainActivity, autoDownload, isNeedShowDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the flag stored by the last completed dealData, not the result of a fresh check;
     * false if no check has ever stored it.
     */
    public boolean isUpdate(Context context) {
        boolean haveUpdate = (boolean) SPUtils.get(context, SP_HAVE_UPDARE, false);
        if (haveUpdate) {
            return true;
        } else {
            return false;
        }
    }

    private void startUpdate(final Context context, final boolean isMainActivity, final boolean autoDownload, final boolean isNeedShowDialog) {
        //静默下载仅在WiFi下生效
        if (guideType == 1) {
            guideType = isWifi(context) ? 1 : 0;
        }

        final String downLoadPath = UpdateManager.getInstance().getInstallPath(context);
        // The package name joins title and version, so title "Demo" and version "2.1" give
        // "Demo2.1.apk". Path separators are replaced with '_' so a title cannot point into a
        // subdirectory.
        final String fileName = (appTitle + appVerion + ".apk").replace(File.separatorChar, '_');

        // The stored-package check runs off the main thread. The UI work is posted back with
        // runOnUiThread, which requires the context to be an Activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //本地是否有存在对应的安装包
                UpdateManager.getInstance()
                        .setType(guideType)
                        .setIsMyself(isMyself)
                        .setUrl(appUrl)
                        .setTitleText(appTitle)
                        .setUpdateMessage(appContent)
                        .setAppversion(appVerion)
                        .setFileName(fileName)
                        .setIsDownload(ApkCheckUtils.isLegalApk(downLoadPath + File.separator + fileName))
                        .setBackgroundType(backgroundType)
                        .setBackgroundUrl(backgroundUrl)
                        .setBackgroundWidth(width)
                        .setBackgroundHeight(height)
                        .setBackgroundLoadListener(backgroundLoadListener);

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isMainActivity)
                            progressDialog.dismiss();

                        // autoDownload takes precedence over every other mode. Silent mode
                        // downloads only when no valid package is already present. Otherwise the
                        // prompt appears only if isNeedShowDialog is true, so with false nothing
                        // happens beyond storing the settings.
                        if (autoDownload) {
                            //一键下载
                            UpdateManager.getInstance().handleUpgrade(context, isMainActivity);
                        } else if (guideType == 1 && !ApkCheckUtils.isLegalApk(downLoadPath + File.separator + fileName)) {
                            //WiFi下静默直接下载
                            UpdateManager.getInstance().downloadFile(context, isMainActivity);
                        } else {
                            if (isNeedShowDialog) {
                                //展示升级提示对话框
                                UpdateManager.getInstance().showDialog(context, isMainActivity);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 返回当前程序版本名
     */
    public String getVersionName(Context context) {
        // Returns an empty string if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context
                    .getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 当前是否为WiFi连接
     *
     * @return
     */
    private boolean isWifi(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, which counts as not Wi-Fi.
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo == null || activeInfo.getType() != ConnectivityManager.TYPE_WIFI) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取渠道
     *
     * @return
     */
    private String getChannel(Context context) {
        // The channel is read from the app properties first, and from manifest meta-data under the
        // same key when that is empty; it may still end up empty.
        String metaData = MMCPayUtil.getAppProperties(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(metaData)) {
            metaData = MMCPayUtil.getMetaData(context, "UMENG_CHANNEL");
        }
        return metaData;
    }

    /**
     * 获取是否安装了应用
     *
     * @param context
     * @param packageName  包名
     * @return
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws when the package is not installed, and that is the only path that
        // returns false.
        boolean ifHaveInstalled = true;
        PackageManager mPackageManager = context.getPackageManager();
        try {
            mPackageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
            ifHaveInstalled = false;
        }
        return ifHaveInstalled;
    }

    /**
     * Sets the limit compared in dealData. A value of 0 or less means a version is prompted at
     * launch only when it is new.
     */
    public UpdateVersion setCloseTimes(int closeTimes) {
        this.closeTimes = closeTimes;
        return this;
    }

    /**
     * Writes the static UpdateConfig.IS_TEST flag, which lets automatic checks run more than once
     * per day.
     */
    public UpdateVersion setTest(boolean test) {
        UpdateConfig.IS_TEST = test;
        return this;
    }

    public int getCloseBtnBackground() {
        return closeBtnBackground;
    }

    public UpdateVersion setCloseBtnBackground(int closeBtnBackground) {
        this.closeBtnBackground = closeBtnBackground;
        return this;
    }

    public int getUpdateBtnBackground() {
        return updateBtnBackground;
    }

    public UpdateVersion setUpdateBtnBackground(int updateBtnBackground) {
        this.updateBtnBackground = updateBtnBackground;
        return this;
    }

    public int getDialogTextColor() {
        return dialogTextColor;
    }

    public UpdateVersion setDialogTextColor(int dialogTextColor) {
        this.dialogTextColor = dialogTextColor;
        return this;
    }

    /**
     * Handed to UpdateManager in startUpdate, and from there to the prompt dialog.
     */
    public UpdateVersion setBackgroundLoadListener(UpdateDialog.BackgroundLoadListener backgroundLoadListener) {
        this.backgroundLoadListener = backgroundLoadListener;
        return this;
    }
}
