/*
 * Tracks one trip to the app-store rating page and decides whether the rating entry should stay
 * visible. goHaoPing must run first: it opens the rating page, records the start time and raises
 * the submitting flag. checkHaoPingResult then consumes that flag once when the user comes back. A
 * success writes a preference flag, and loadHaoPingView reads it to hide the entry on later loads.
 * context and preferences come from the ScrollTipHelper superclass.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.haoping.presenter;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment2.ScrollTipHelper;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.View.IXingGeView;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model.IXingGeModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model.XingGeModelImpl;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.util.MMCUtil;

public class HaoPingPresenter extends ScrollTipHelper {

    private IXingGeView view;
    private IXingGeModel model;

    /**
     * True from goHaoPing until the next checkHaoPingResult, so later checks without a new rating
     * attempt do nothing and show no toast.
     */
    private boolean submitting;
    private long startTime;

    public HaoPingPresenter(Activity activity, IXingGeView view) {
        super(activity);
        this.view = view;
        model = new XingGeModelImpl(activity);
    }

    public void checkHaoPingResult(){
        if(submitting){
            // Cleared before judging the result, so only the first check after a rating attempt
            // gives feedback.
            submitting = false;
            long millis = System.currentTimeMillis() - startTime;
            // Any positive elapsed time counts as success. Zero or negative elapsed time, such as
            // after a clock change, shows the failure toast and leaves the entry visible.
            if (millis > 0) {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                preferences.edit().putBoolean("is_haoping_success", true).apply();
                view.showHaoPingView(false);
            } else {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void goHaoPing(){
        MMCUtil.rateApp(context);
        // Recorded after rateApp returns, and the flag is set last, so checkHaoPingResult measures
        // from this moment.
        startTime = System.currentTimeMillis();
        submitting = true;
        MobclickAgent.onEvent(context, "grrentab_xgfxwxhpdj");
    }

    /**
     * 加载好评入口的显示状态
     */
    public void loadHaoPingView(){
        // preferences may still be unset on the first load, so it is filled lazily from the
        // default shared preferences.
        if(preferences == null){
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        boolean is_haoping_success = preferences.getBoolean("is_haoping_success", false);
        // The entry shows only when no rating was recorded and the current user is not the example
        // profile.
        view.showHaoPingView(!is_haoping_success && !UserTools.isExample(context));
    }
}
