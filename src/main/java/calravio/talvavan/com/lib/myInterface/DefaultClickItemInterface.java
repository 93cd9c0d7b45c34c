/*
 * Fallback click handler that opens nothing and only shows the tapped material's title in a long
 * toast over the given activity.
 */
package calravio.talvavan.com.lib.myInterface;

import android.app.Activity;
import android.widget.Toast;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public class DefaultClickItemInterface implements ClickItemInterface {
    @Override
    public void click(Activity activity, CalraVioEntity.MaterialBean bean) {
        Toast.makeText(activity, bean.getTitle(), Toast.LENGTH_LONG).show();

    }
}
