/*
 * Shows a DownGuideView at most until a flag is stored, keeping that flag in app-wide
 * SharedPreferences. addGulde reads the flag and, only when it is false and the host is a
 * FrameLayout, attaches a full-width, content-height view centred horizontally; otherwise it
 * returns null. setFirstGuide writes the flag that check reads.
 */
package oms.mmc.app.eightcharacters.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.view.DownGuideView;

public class DownGuideUtils {

    private final static String SP_GUIDE_MARK = "SpGuideMark";
    private final static String GUIDE_NAME = "GuideName";

    public static boolean isFirstGuide(){
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(GUIDE_NAME, Activity.MODE_PRIVATE);
        // Defaults to false, so before anything is stored the guide is shown; true suppresses it
        // in addGulde.
        return sp.getBoolean(SP_GUIDE_MARK, false);
    }

    public static void setFirstGuide(boolean isFirstGuide){
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(GUIDE_NAME, Activity.MODE_PRIVATE);
        // commit writes synchronously, so the next isFirstGuide call already sees the new value.
        sp.edit().putBoolean(SP_GUIDE_MARK, isFirstGuide).commit();
    }

    public static DownGuideView addGulde(View view){
        if(isFirstGuide()){
            return null;
        }
        DownGuideView downGuideView = null;
        // A host that is not a FrameLayout gets nothing added and null back, as when the flag is
        // set.
        if(view instanceof FrameLayout){
            FrameLayout defaultLayout = (FrameLayout)view;
            downGuideView = new DownGuideView(view.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            defaultLayout.addView(downGuideView, params);
            downGuideView.setVisibility(View.VISIBLE);
        }
        return downGuideView;
    }

    public static boolean isHideHeight(int height) {
        // True when height is at least 166 dp converted to this device's pixels.
        if(height >= AppUtils.dp2px(166.0F)){
            return true;
        }
        return false;
    }
}
