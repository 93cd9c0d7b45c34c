/*
 * Reads the Background styleable from its XML attributes and builds a drawable from them with
 * ShapeDrawable. That drawable becomes the view's background.
 */
package com.talvavan.lib.base.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.widget.shape.drawable.ShapeDrawable;

/**
 * A ConstraintLayout whose background is drawn from its g_shape_* attributes (solid, stroke,
 * corners, gradient).
 */
public class HConstraintLayout extends ConstraintLayout {

    public HConstraintLayout(Context context) {
        this(context, null);
    }

    public HConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Background);
        // This runs after super, so it replaces any android:background given in the same XML.
        setBackground(new ShapeDrawable(typedArray).createDrawable());
        // The array is recycled only after the drawable is built, since ShapeDrawable reads from
        // it.
        typedArray.recycle();
    }
}
