/*
 * Relative layout that inflates its entry layout into itself and keeps the outer ring image
 * spinning at constant speed from construction on. The animation is kept in a field.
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
import android.widget.RelativeLayout;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class YqwEntryView extends RelativeLayout {
    private Context context;
    private Animation rotateAnimation;

    public YqwEntryView(Context context) {
        // Delegates with null attributes, so inflation happens only in the two-argument
        // constructor.
        this(context, null);
    }

    public YqwEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // With this view as root and attach set to true, inflate adds the content under this view
        // and returns this view, so the ring lookup below searches the attached tree.
        View rootView = inflater.inflate(R.layout.name_yqw_entryview, this, true);
        ImageView ivRing = (ImageView) rootView.findViewById(R.id.name_yqw_ring);// 外环

        rotateAnimation = AnimationUtils.loadAnimation(this.context, R.anim.name_yqw_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        if (rotateAnimation != null) {
            ivRing.startAnimation(rotateAnimation);
        }
    }

}
