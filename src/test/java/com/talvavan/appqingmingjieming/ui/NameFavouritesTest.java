/*
 * Checks that a collected name is stored once per name and birth time. The collection screen lists
 * each stored entry, and clicking an entry's heart removes it from both the list and the provider.
 * saveCollect returns -1 for a duplicate, which is how the test tells a refused save from an
 * accepted one.
 */
package com.talvavan.appqingmingjieming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectProvider;
import com.talvavan.appqingmingjieming.ui.activity.QimingCollectionActivity;
import com.velviria.name.core.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The heart in a name list saves the name once; "我的收藏" lists it, and its heart removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class NameFavouritesTest {

    /**
     * Fills in only the family name, given name and birth time of a UserInfo. Every other field
     * keeps the value the constructor gives it.
     */
    private static UserInfo name(String family, String given, long birth) {
        UserInfo info = new UserInfo();
        info.name.familyName = family.toCharArray();
        info.name.givenName = given.toCharArray();
        info.birthDay.dateTime = birth;
        return info;
    }

    @Test
    public void aCollectedNameIsListedOnceAndItsHeartRemovesIt() {
        NameCollectProvider provider = new NameCollectProvider(RuntimeEnvironment.getApplication());
        // The same name and birth time twice: the first save is accepted and the second returns
        // -1. The same name with a different birth time counts as a new entry, so two rows are
        // expected on screen.
        assertNotEquals(-1L, provider.saveCollect(name("李", "明轩", 946684800000L)));
        assertEquals(-1L, provider.saveCollect(name("李", "明轩", 946684800000L)));
        assertNotEquals(-1L, provider.saveCollect(name("李", "明轩", 978307200000L)));

        QimingCollectionActivity activity = Robolectric.buildActivity(QimingCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lsv_history);
        assertEquals(2, list.getAdapter().getCount());

        // A row draws though a collected name keeps no elements.
        View row = list.getAdapter().getView(0, null, list);
        // An exact 1080 px width with unbounded height gives the row a real size, so layout and
        // drawing into a bitmap go through the row's full drawing path.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        row.draw(new Canvas(Bitmap.createBitmap(row.getMeasuredWidth(), row.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        row.findViewById(R.id.naming_cellection).performClick();
        // Runs pending main-looper work, so the removal has reached both the list and the provider
        // before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, provider.getCollects().size());
    }
}
