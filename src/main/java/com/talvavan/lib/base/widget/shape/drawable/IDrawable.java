package com.talvavan.lib.base.widget.shape.drawable;

import android.graphics.drawable.Drawable;

/**
 * Builds a background drawable from a view's shape attributes.
 */
public interface IDrawable {

    Drawable createDrawable();
}
