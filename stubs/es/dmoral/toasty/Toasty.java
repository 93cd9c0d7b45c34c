// Stand-in for Toasty (com.github.GrenderG:Toasty, not served): a plain toast, with the icon shown
// beside the text when asked.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    public static Toast normal(Context context, CharSequence message, int duration, Drawable icon, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        if (withIcon && icon != null) {
            TextView view = new TextView(context);
            view.setText(message);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            toast.setView(view);
        }
        return toast;
    }
}
