/*
 * Hosts one caller-chosen BaseFragment inside a shared display screen. The static starters put a
 * title, the fragment class and an argument Bundle into the launching Intent. onCreate reads these
 * back, creates the class through its no-argument constructor, passes it the Bundle, sets the
 * top-bar title and puts it into the bazi_display_contain container. The instance stays in
 * displayFragment so onActivityResult can forward results to it.
 */
package oms.mmc.app.eightcharacters.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.yunchengfazhan.LiuyueYunchengFragment;
import oms.mmc.app.eightcharacters.fragment.yunchengfazhan.MeiNianYunChengInfoFragment;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

public class BaZiDisPlayActivity extends BaseMMCFragmentActivity {
    private BaseFragment displayFragment;

    /**
     * The three extra keys written here must match the ones onCreate reads back. nextPage travels
     * as a Serializable Class, and a null bundle is passed to setArguments unchanged.
     */
    public static void startDisplay(Activity activity, String title, Class<?> nextPage, Bundle bundle) {
        Intent intent = new Intent(activity, BaZiDisPlayActivity.class);
        intent.putExtra("extraTitle", title);
        intent.putExtra("extraClass", nextPage);
        intent.putExtra("extraData", bundle);
        activity.startActivity(intent);
    }

    public static void startBeforeYear(Activity activity) {
        String title = activity.getResources().getString(R.string.bazi_before_year_titel);
        startDisplay(activity, title, MeiNianYunChengInfoFragment.class, null);
    }

    /**
     * yearAndYear is read as yyyyMM, so "201803" gives year 2018 and month 3. An empty value or
     * any other length keeps the 2017/1 defaults. Six characters that are not all digits make
     * Integer.valueOf throw NumberFormatException.
     */
    public static void startBeforeMonth(Activity activity, String yearAndYear) {
        int year = 2017;
        int month = 1;
        if (!TextUtils.isEmpty(yearAndYear) && yearAndYear.length() == 6) {
            year = Integer.valueOf(yearAndYear.substring(0, 4));
            month = Integer.valueOf(yearAndYear.substring(4, 6));
        }
        // The title resource is a format string that takes the year and then the month. The
        // fragment gets the same values under keyBeforeYear and keyBeforeMonth.
        String title = String.format(activity.getResources().getString(R.string.bazi_before_month_title), year, month);
        Bundle b = new Bundle();
        b.putInt("keyBeforeYear", year);
        b.putInt("keyBeforeMonth", month);
        startDisplay(activity, title, LiuyueYunchengFragment.class, b);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is created here rather than from a layout, so results reaching the activity
        // are passed on by hand once it exists.
        if (displayFragment != null)
            displayFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestAdsSize(false);
        setContentView(R.layout.activity_display);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Class fragmentClass = (Class) intent.getSerializableExtra("extraClass");
        Bundle bundle = intent.getBundleExtra("extraData");
        if (fragmentClass == null) {
            finish();
            return;
        }
        try {
            Object fragment = fragmentClass.newInstance();
            if (fragment == null) {
                finish();
                return;
            }
            // Only BaseFragment subclasses are accepted, because displayFragment and the result
            // forwarding depend on that type.
            if (fragment instanceof BaseFragment) {
                displayFragment = (BaseFragment) fragment;
                displayFragment.setArguments(bundle);
            } else {
                finish();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        String title = intent.getStringExtra("extraTitle");
        if (!TextUtils.isEmpty(title)) {
            getTopBarView().getTopTextView().setText(title);
        }

        getSupportFragmentManager().beginTransaction().
                replace(R.id.bazi_display_contain, displayFragment).
                commit();

    }
}
