/*
 * Callback for a tap on one material, given the activity that hosts it.
 */
package calravio.talvavan.com.lib.myInterface;

import android.app.Activity;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public interface ClickItemInterface {
    void click(Activity activity, CalraVioEntity.MaterialBean bean);
}
