/*
 * Linear layout that inflates a loading layout and spins its image at constant speed. The
 * animation starts while the view is being constructed, before it is attached or shown.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        super(context);
        View view = createLoadingView(context);
        this.addView(view);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = createLoadingView(context);
        this.addView(view);
    }

    /**
     * Both constructors call this once, so the layout always has exactly one child. Inflating with
     * a null parent means the XML root's layout_ attributes are not applied; addView gives it this
     * layout's default parameters instead.
     */
    private static View createLoadingView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.naming_loading_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.name_loading_in);

        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.name_loading_rotate);
        // Replaces whatever interpolator the animation resource defines, so the rotation speed
        // stays even with no easing at the loop ends.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            imageView.startAnimation(operatingAnim);
        }
        return view;
    }
}
