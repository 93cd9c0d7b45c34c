/*
 * Checks DClickExit's back-to-exit rule: the first back press only shows a hint, another key does
 * not exit, and the next back press calls the exit callback once.
 */
package com.talvavan.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DClickExitTest {

    @Test
    public void backTwiceExitsAndTheFirstPressOnlyShowsTheHint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, since the lambda can only change captured state through a
        // reference.
        int[] exits = {0};
        DClickExit exit = new DClickExit(activity, (keyCode, event) -> exits[0]++);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertFalse(exit.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, exits[0]);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // The menu key in between neither exits nor clears the pending first press.
        exit.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(0, exits[0]);

        exit.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, exits[0]);
    }
}
