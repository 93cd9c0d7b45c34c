/*
 * Turns view clicks, dialog and menu clicks, and fragment visibility changes into auto-collected
 * events. Each event is a property JSONObject passed to trackEvent. The many public aliases all
 * funnel into a few core methods. A fragment's class name is stored on its root view when the view
 * is created; a click on any view below that root then reports it as the screen name. The screen
 * event needs the fragment to be resumed, shown and user-visible at the moment of the call.
 */
package app.lifecycle.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.util.L;

/**
 * 全埋点：控件点击与页面（Fragment）显示。每个点击或页面显示都整理成一条自动采集事件。
 * 页面在 onViewCreated 时把自己的名字记在根 View 上，其中的控件点击就带上这个页面名。
 */
public class ClickTracker {

    private static final String TAG = "ClickTracker";
    public static final String EVENT_CLICK = "$AppClick";
    public static final String EVENT_VIEW_SCREEN = "$AppViewScreen";

    /**
     * The View.setTag key that holds a page's class name on its root view. onFragmentViewCreated
     * sets it, onFragmentDestroy clears it, and getScreenName reads it while walking up the
     * parents.
     */
    private static final int TAG_SCREEN_NAME = 0x7f7e0001;

    // ---- 点击 ----

    public static void trackClick(View view) {
        // A null view makes no event, so aliases such as trackCheckedChanged can pass null safely.
        if (view == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_id", getViewId(view));
            properties.put("$element_type", view.getClass().getSimpleName());
            // Content can be null, for example a plain View without a content description; then
            // the key is left out rather than stored empty.
            CharSequence content = getContent(view);
            if (content != null) {
                properties.put("$element_content", content.toString());
            }
            properties.put("$screen_name", getScreenName(view));
        } catch (JSONException e) {
            // If a put fails, the keys added so far are kept and the event is still sent.
            L.w(e.getMessage(), e);
        }
        trackEvent(EVENT_CLICK, properties);
    }

    public static void trackViewClick(View view) {
        trackClick(view);
    }

    public static void trackViewOnClick(View view) {
        trackClick(view);
    }

    /**
     * A list item click counts as a click on the item's view.
     */
    public static void trackItemClick(AdapterView<?> parent, View view, int position) {
        trackClick(view);
    }

    public static void onClick(View view) {
        trackClick(view);
    }

    public static void onViewClick(View view) {
        trackClick(view);
    }

    public static void onViewClicked(View view) {
        trackClick(view);
    }

    public static void track(View view) {
        trackClick(view);
    }

    public static void trackCheckedChanged(RadioGroup group, int checkedId) {
        // After clearCheck the checkedId is View.NO_ID, and findViewById then finds nothing. The
        // click is then reported on the group itself.
        View checked = group == null ? null : group.findViewById(checkedId);
        trackClick(checked != null ? checked : group);
    }

    public static void trackClick(DialogInterface dialog, int which) {
        JSONObject properties = new JSONObject();
        try {
            // Dialog clicks carry no id, content or screen name. $element_position is the raw
            // which value from DialogInterface: a button constant or a list index.
            properties.put("$element_type", dialog == null ? "Dialog" : dialog.getClass().getSimpleName());
            properties.put("$element_position", which);
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
        trackEvent(EVENT_CLICK, properties);
    }

    public static void trackDialogClick(DialogInterface dialog, int which) {
        trackClick(dialog, which);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        trackClick(dialog, which);
    }

    public static void trackMenuItem(Activity activity, MenuItem item) {
        if (item == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // The menu id is resolved with the activity's resources. Without an activity it
            // becomes "" through getResourceName.
            properties.put("$element_id", getResourceName(activity == null ? null : activity.getResources(), item.getItemId()));
            properties.put("$element_type", "MenuItem");
            if (item.getTitle() != null) {
                properties.put("$element_content", item.getTitle().toString());
            }
            // Menu clicks take the activity's class name as screen, not a fragment tag, because a
            // MenuItem has no view to walk up from.
            properties.put("$screen_name", activity == null ? "" : activity.getClass().getName());
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
        trackEvent(EVENT_CLICK, properties);
    }

    // ---- 页面（Fragment，androidx 或 android.app 的都可以） ----

    public static void onFragmentViewCreated(Object fragment, View view, android.os.Bundle savedInstanceState) {
        // Any non-null object is accepted here, even one that is not a Fragment. Only the view is
        // tagged.
        if (fragment != null && view != null) {
            view.setTag(TAG_SCREEN_NAME, fragment.getClass().getName());
        }
    }

    public static void trackFragmentViewCreated(Object fragment, View view, android.os.Bundle savedInstanceState) {
        onFragmentViewCreated(fragment, view, savedInstanceState);
    }

    public static void trackViewCreated(Object fragment, View view, android.os.Bundle savedInstanceState) {
        onFragmentViewCreated(fragment, view, savedInstanceState);
    }

    public static void onFragmentResume(Object fragment) {
        // Only a fragment that is resumed, not hidden and has a true user visible hint counts. A
        // resumed fragment that is hidden or off-screen in a pager makes no event.
        if (isFragmentVisible(fragment)) {
            trackScreen(fragment);
        }
    }

    public static void onFragmentResumed(Object fragment) {
        onFragmentResume(fragment);
    }

    public static void trackFragmentResume(Object fragment) {
        onFragmentResume(fragment);
    }

    public static void trackResume(Object fragment) {
        onFragmentResume(fragment);
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        // Only the change to shown is tracked. isFragmentVisible reads isHidden again, so the
        // fragment's hidden state must already be updated when this is called.
        if (!hidden && isFragmentVisible(fragment)) {
            trackScreen(fragment);
        }
    }

    public static void trackFragmentHiddenChanged(Object fragment, boolean hidden) {
        onFragmentHiddenChanged(fragment, hidden);
    }

    public static void trackFragmentHidden(Object fragment, boolean hidden) {
        onFragmentHiddenChanged(fragment, hidden);
    }

    public static void trackHiddenChanged(Object fragment, boolean hidden) {
        onFragmentHiddenChanged(fragment, hidden);
    }

    public static void onFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        // isFragmentVisible rereads getUserVisibleHint. If this runs before the fragment has
        // stored the new hint, the old false value makes it skip the event.
        if (isVisibleToUser && isFragmentVisible(fragment)) {
            trackScreen(fragment);
        }
    }

    public static void onFragmentUserVisibleHintChanged(Object fragment, boolean isVisibleToUser) {
        onFragmentUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void onFragmentVisibleHintChanged(Object fragment, boolean isVisibleToUser) {
        onFragmentUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        onFragmentUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        onFragmentUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackFragmentVisibility(Object fragment, boolean isVisibleToUser) {
        onFragmentUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        onFragmentUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void onFragmentDestroy(Object fragment) {
        // The tag is cleared only while getFragmentView still returns a view. Without a view
        // nothing happens.
        View view = getFragmentView(fragment);
        if (view != null) {
            view.setTag(TAG_SCREEN_NAME, null);
        }
    }

    public static void onFragmentDestroyed(Object fragment) {
        onFragmentDestroy(fragment);
    }

    public static void trackFragmentDestroy(Object fragment) {
        onFragmentDestroy(fragment);
    }

    public static void trackDestroy(Object fragment) {
        onFragmentDestroy(fragment);
    }

    // ---- 内部 ----

    private static void trackScreen(Object fragment) {
        JSONObject properties = new JSONObject();
        try {
            // Example: a fragment class com.example.ui.HomeFragment gives $screen_name
            // "com.example.ui.HomeFragment" and $title "HomeFragment".
            properties.put("$screen_name", fragment.getClass().getName());
            properties.put("$title", fragment.getClass().getSimpleName());
        } catch (JSONException e) {
            L.w(e.getMessage(), e);
        }
        trackEvent(EVENT_VIEW_SCREEN, properties);
    }

    private static void trackEvent(String eventId, JSONObject properties) {
        // Every event ends here. The event name and the properties' JSON text go to L.d under TAG;
        // nothing else is done with the event in this class.
        L.d(TAG, eventId + " " + properties);
    }

    private static boolean isFragmentVisible(Object fragment) {
        // The two Fragment classes are unrelated types, so each one needs its own cast. Any other
        // object is never counted as visible.
        if (fragment instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) fragment;
            return f.isResumed() && !f.isHidden() && f.getUserVisibleHint();
        }
        if (fragment instanceof android.app.Fragment) {
            android.app.Fragment f = (android.app.Fragment) fragment;
            return f.isResumed() && !f.isHidden() && f.getUserVisibleHint();
        }
        return false;
    }

    private static View getFragmentView(Object fragment) {
        if (fragment instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) fragment).getView();
        }
        if (fragment instanceof android.app.Fragment) {
            return ((android.app.Fragment) fragment).getView();
        }
        return null;
    }

    private static String getViewId(View view) {
        return getResourceName(view.getResources(), view.getId());
    }

    private static String getResourceName(Resources resources, int id) {
        // No id, or no resources, gives an empty id. An id that the resources cannot name falls
        // back to its decimal form; for example, 42 becomes "42".
        if (id == View.NO_ID || resources == null) {
            return "";
        }
        try {
            return resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    private static CharSequence getContent(View view) {
        // CompoundButton is itself a TextView, so it must be tested first, or its checked state
        // would be lost. A checked box labelled "Wifi" gives "Wifi-checked". A null label gives
        // "-checked".
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            return (button.getText() == null ? "" : button.getText()) + (button.isChecked() ? "-checked" : "-unchecked");
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        // Views other than TextViews report their content description, which may be null.
        return view.getContentDescription();
    }

    /**
     * 所在页面：最近一个记了页面名的上层 View，否则是所在的 Activity
     */
    private static String getScreenName(View view) {
        View current = view;
        // Walks from the clicked view up through View parents to the nearest one tagged with a
        // page name. A button inside a fragment's layout therefore reports that fragment's class
        // name. The walk stops when the parent is not a View, such as the view root.
        while (current != null) {
            Object name = current.getTag(TAG_SCREEN_NAME);
            if (name != null) {
                return name.toString();
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        // With no tagged ancestor, the activity found through the view's context is used. If there
        // is none, the screen name is "".
        Activity activity = findActivity(view.getContext());
        return activity == null ? "" : activity.getClass().getName();
    }

    private static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is checked inside the loop while the wrappers
        // are peeled off one by one. A base context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
