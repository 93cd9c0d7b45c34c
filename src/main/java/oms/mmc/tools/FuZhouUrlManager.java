/*
 * Builds clickable text spans that open a talisman activity, and opens the talisman home screen.
 * The constructor queries activities with the MAIN action and the QINGFU category and files each
 * under one of four keys in a static map. Because that map is static and replaced by each new
 * instance, every span reads whichever map was built last. getUrlSpan returns a FuTextClickSpan
 * whose onClick picks an intent from the map in a fixed priority, adds extras derived from the
 * numeric id, and starts it; any exception sends the user to MMCUtil.goMark with a GM or CN
 * package. goFuZhouHome queries the HOMEFU category instead, and falls back to package launch
 * intents or goMark.
 */
package oms.mmc.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.R;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

/**
 * 清福道管的Url管理器
 *
 */
public class FuZhouUrlManager extends BaseUrlManager {

    final static String FUZHOU_QINGACTIVITY = "oms.mmc.fu.QingActivity";
    final static String FUZHOU_QINGACTIVITY2 = "oms.mmc.fu.core.ui.FyLingFuActivity";
    final static String FUZHOU_QINGACTIVITY3 = "oms.mmc.fu.ui.FyLingFuActivity";
    final static String FUZHOU_PACKAGENAME_CN = "oms.mmc.fu";
    final static String FUZHOU_PACKAGENAME_GM = "oms.mmc.fortunetelling.gmpay.fu";
    final static String FUZHOU_SCHEME = "F";
    final static String QINGFU_CATEGORY = "oms.mmc.intent.category.QINGFU";
    final static String HOMEFU_CATEGORY = "oms.mmc.intent.category.HOMEFU";
    //四个版本Intent
    final static String INTENT_SELF = "selfIntent";
    final static String INTENT_GM = "gmIntent";
    final static String INTENT_MM = "mmIntent";
    final static String INTENT_PLUG = "plugIntent";
    private Context mContext;
    private PackageManager mPackageManager;
    /**
     * Shared by every FuTextClickSpan and rebuilt from scratch by each constructor, so it reflects
     * the installed apps at the time of the latest construction.
     */
    private static Map<String, Intent> mapIntent;

    public FuZhouUrlManager(Context context) {
        mPackageManager = context.getPackageManager();
        mContext = context;
        Intent allIntent = new Intent("android.intent.action.MAIN");
        allIntent.addCategory(QINGFU_CATEGORY);
        // Each matching activity is examined in turn; later matches overwrite earlier ones stored
        // under the same key.
        List<ResolveInfo> appList = mPackageManager.queryIntentActivities(allIntent, 0);
        mapIntent = new HashMap<String, Intent>();
        for (ResolveInfo item : appList) {
            String packageName = item.activityInfo.packageName;
            String label = item.loadLabel(mPackageManager).toString();
            String actName = item.activityInfo.name;
            String myPkName = context.getPackageName();
            // Counts as "self" only when the activity is in the host's own package and has one of
            // the three known class names. Such an activity is also stored under a second key by
            // the branch below.
            if (packageName.equals(myPkName)
                    && (actName.equals(FUZHOU_QINGACTIVITY) || actName.equals(FUZHOU_QINGACTIVITY2) || actName
                    .equals(FUZHOU_QINGACTIVITY3))) {
                {
                    L.i(INTENT_SELF);
                    Intent launch = new Intent();
                    launch.setClassName(packageName, actName);
                    mapIntent.put(INTENT_SELF, launch);
                }
            }
            // This check depends only on the country code, not on the item, so in a GM host every
            // resolved activity goes under INTENT_GM and the last one wins.
            if (isGMApp(context)) {
                {
                    L.i(INTENT_GM);
                    Intent launch = new Intent();
                    launch.setClassName(packageName, actName);
                    mapIntent.put(INTENT_GM, launch);
                }
            } else if (packageName.contains("mmpay") && myPkName.contains("mmpay")) {
                L.i(INTENT_MM);
                Intent launch = new Intent();
                launch.setClassName(packageName, actName);
                mapIntent.put(INTENT_MM, launch);
            } else {
                L.i(INTENT_PLUG);
                Intent launch = new Intent();
                launch.setClassName(packageName, actName);
                mapIntent.put(INTENT_PLUG, launch);
            }

        }
    }

    @Override
    public String getShemeFlag() {
        return FUZHOU_SCHEME;
    }

    @Override
    public Object getUrlSpan(String id, String name) {
        return new FuTextClickSpan(id, name, mContext);
    }

    /**
     * 点击灵符去福州高免
     *
     * @param context
     */
    public static void goGMFuZhou(Context context) {
        // If PackageUtil.openApplication reports failure, goMark is called with the GM package
        // name.
        if (!PackageUtil.openApplication(context, FUZHOU_PACKAGENAME_GM)) {
            MMCUtil.goMark(context, FUZHOU_PACKAGENAME_GM);
        }
    }

    /**
     * 去清福
     *
     * @param context
     */
    public static void goFuZhouHome(Context context) {
        // Uses the package-aware check, so a host whose name contains "gmpay" or "_gm" counts as
        // GM even with a zero country code.
        boolean selfGM = isGMApp(context, context.getPackageName());
        final PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(HOMEFU_CATEGORY);
        List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent, 0);
        if (appList != null && !appList.isEmpty()) {
            for (ResolveInfo resolveInfo : appList) {
                String packageName = resolveInfo.activityInfo.packageName;
                boolean gm = isGMApp(context, packageName);
                // Launches the first HOMEFU activity whose GM status matches the host's. With a
                // non-zero country code, both flags are true for every package, so the first entry
                // in the list is chosen.
                if (selfGM && gm || !selfGM && !gm) {
                    String actName = resolveInfo.activityInfo.name;
                    Intent launch = new Intent();

                    launch.setClassName(packageName, actName);
                    // NEW_TASK is needed because the context passed in may not be an Activity.
                    launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                    return;
                }
            }
        }


        // Reached when no HOMEFU activity matched. This branch decides by country code alone,
        // unlike selfGM above.
        if (isGMApp(context)) {
            Intent launchIntent = PackageUtil.getAppLaunchIntent(context, FUZHOU_PACKAGENAME_GM);
            if (launchIntent == null) {
                MMCUtil.goMark(context, FUZHOU_PACKAGENAME_GM);
            } else {
                context.startActivity(launchIntent);
            }
        } else {
            Intent launchIntent = PackageUtil.getAppLaunchIntent(context, FUZHOU_PACKAGENAME_CN);
            if (launchIntent == null) {
                MMCUtil.goMark(context, FUZHOU_PACKAGENAME_CN);
            } else {
                context.startActivity(launchIntent);
            }
        }

    }


    /**
     * Keeps the id and name from getUrlSpan; intent lookup happens at click time through the
     * shared static map.
     */
    private static class FuTextClickSpan extends ClickableSpan {
        String fuzhouId;
        String fuzhouName;
        Context context;


        public FuTextClickSpan(String fuzhouId, String name, Context context) {
            this.fuzhouId = fuzhouId;
            this.fuzhouName = name;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            Context ctx = widget.getContext();
            L.i("F====" + fuzhouId+ " fuzhouName: "+fuzhouName);
            if (ctx == null) return;

            try {
                // Priority order: self, then mm, then gm, then plug. When no self intent exists, a
                // GM host is sent to goMark for the GM package instead of another app's activity.
                Intent intent = mapIntent.get(INTENT_SELF);
                if (intent == null) {
                    if (ctx.getPackageName().contains(".gm")||isGMApp(ctx)) {
                        MMCUtil.goMark(ctx, FUZHOU_PACKAGENAME_GM);
                        return;
                    }
                    if (ctx.getPackageName().contains("_gm")||isGMApp(ctx)) {
                        MMCUtil.goMark(ctx, FUZHOU_PACKAGENAME_GM);
                        return;
                    }
                }

                if (intent == null) {
                    intent = mapIntent.get(INTENT_MM);
                    L.i(INTENT_MM);
                }
                if (intent == null) {
                    intent = mapIntent.get(INTENT_GM);
                    L.i(INTENT_GM);
                }
                // If all four lookups are null, intent.putExtras below throws a
                // NullPointerException, and the catch block handles it.
                if (intent == null) {
                    intent = mapIntent.get(INTENT_PLUG);
                    L.i(INTENT_PLUG);
                }

                PackageManager pm = ctx.getPackageManager();
                String appname = pm.getApplicationLabel(pm.getApplicationInfo(ctx.getPackageName()
                        , 0)).toString();
                Bundle bt = new Bundle();
                bt.putString("appname", appname);
                bt.putString("title", fuzhouName);
                // A non-numeric id throws here and goes to the catch block.
                int id = Integer.parseInt(fuzhouId);
                // makeId gets the raw id before the shift by 30. For id 35: makeId gives {6, 0},
                // then id becomes 5, so ext_data is 6, ext_data_1 is 0, position is 4, and
                // istianshi is false.
                int[] position = makeId(id);
                boolean isTian = true;
                if (id > 30) {
                    isTian = false;
                    id = id - 30;
                }
                bt.putInt("ext_data", position[0]);
                bt.putInt("ext_data_1", position[1]);
                bt.putInt("ext_flag", 1);
                bt.putString("appsource", ctx.getClass().getName());
                bt.putInt("position", id - 1);
                bt.putInt("hushenposition", id - 1);
                bt.putString("subject", fuzhouName);
                bt.putBoolean("istianshi", isTian);
                intent.putExtras(bt);

                // The bundle already holds the original title. The field itself is overwritten, so
                // later clicks on this span send "SDK" as the title and subject.
                if (Util.isEmpty(fuzhouName)) {
                    fuzhouName = "SDK";
                }
                MobclickAgent.onEvent(ctx, "kaiyun_qingfu", fuzhouName);
                ctx.startActivity(intent);
            } catch (Exception e) {
                String pkg = ctx.getPackageName();
                // A host counts as GM when its package contains ".gm" or "_gm" or the country code
                // is non-zero; otherwise the CN package is used.
                boolean gmHost = pkg.contains(".gm") || pkg.contains("_gm") || isGMApp(ctx);
                MMCUtil.goMark(ctx, gmHost ? FUZHOU_PACKAGENAME_GM : FUZHOU_PACKAGENAME_CN);
            }
        }

        /**
         * Maps an id to {group, index within group}: 1-10 group 1, 11-17 group 2, 18-20 group 3,
         * 21-26 group 4, 27-34 group 5, 35-36 group 6, 37 group 7, 38-39 group 8, 40-51 group 9.
         * For example, 14 gives {2, 3}. Ids outside 1-52 give {1, 0}.
         */
        private int[] makeId(int id) {
            int j = 0;
            int k = 1;
            if (id >= 1 && id <= 10) {
                j = id - 1;
                k = 1;
            }
            if (id >= 11 && id <= 17) {
                j = id - 11;
                k = 2;
            }
            if (id >= 18 && id <= 20) {
                j = id - 18;
                k = 3;
            }
            if (id >= 21 && id <= 26) {
                j = id - 21;
                k = 4;
            }
            if (id >= 27 && id <= 34) {
                j = id - 27;
                k = 5;
            }
            if (id >= 35 && id <= 36) {
                j = id - 35;
                k = 6;
            }
            if (id == 37) {
                j = id - 37;
                k = 7;
            }
            if (id >= 38 && id <= 39) {
                j = id - 38;
                k = 8;
            }
            if (id >= 40 && id <= 51) {
                j = id - 40;
                k = 9;
            }
            // Id 52 does not follow the ranges above: it becomes the second entry of group 7,
            // after id 37 at index 0.
            if (id == 52) {
                j = 1;
                k = 7;
            }

            return new int[]{k, j};
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the context given at construction, not the widget's context.
            ds.setColor(context.getResources().getColor(R.color.oms_mmc_link_color));
            ds.setUnderlineText(true);
        }
    }

    private static boolean isGMApp(Context context,String packageName){
        // GM if the given package name contains "gmpay" or "_gm", or the country code is non-zero.
        return packageName.contains("gmpay")||packageName.contains("_gm")|| MMCUtil.getCountryCode(context) != 0;
    }
    private static boolean isGMApp(Context context){
       return MMCUtil.getCountryCode(context)!=0;
    }

}
