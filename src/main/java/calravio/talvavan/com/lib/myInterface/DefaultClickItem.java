/*
 * Fallback click handler that shows the clicked bean's title in a long Toast on the given
 * activity.
 */
package calravio.talvavan.com.lib.myInterface;

import android.app.Activity;
import android.widget.Toast;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public class DefaultClickItem implements ClickItemInterface {
    @Override
    public void click(Activity activity, CalraVioEntity.MaterialBean bean) {
        Toast.makeText(activity, bean.getTitle(), Toast.LENGTH_LONG).show();
    }
}
