/*
 * Builds GradientDrawable backgrounds from a styled attribute array: one default-state drawable
 * plus one each for the pressed, selected, checked, enable and focused states. Each create method
 * starts from a fresh GradientDrawable and returns it unstyled when the array is null. Otherwise
 * it first applies the shared shape, corner and gradient settings through setCommonDrawable, then
 * that state's own solid colour and stroke attributes. The TypedArray is held by reference, so it
 * must still be readable, and not recycled, whenever a create method runs.
 */
package com.talvavan.lib.base.widget.shape.drawable;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.talvavan.lib.base.R;

/**
 * 创建GradientDrawable
 */
public class ShapeDrawable implements IDrawable {
    /**
     * Source of every attribute value read below; may be null, in which case each create method
     * returns a plain GradientDrawable.
     */
    private TypedArray mTypedArray;

    public ShapeDrawable(TypedArray typedArray) {
        mTypedArray = typedArray;
    }

    @Override
    public Drawable createDrawable() {
        GradientDrawable bg = new GradientDrawable();

        // Without this guard every attribute read below would throw on a null array.
        if (null == mTypedArray) {
            return bg;
        }
        // Runs before the solid colour is set because GradientDrawable.setColor replaces any
        // gradient colours set by setColors, so an explicit solid colour takes precedence over a
        // gradient.
        setCommonDrawable(bg);

        // 纯色
        if (mTypedArray.hasValue(R.styleable.Background_g_shape_solid)) {
            // hasValue is checked first so an absent attribute leaves the drawable alone, while an
            // explicitly declared colour, even transparent 0, is still applied.
            int color = mTypedArray.getColor(R.styleable.Background_g_shape_solid, 0);
            bg.setColor(color);
        }
        // 描边
        float strokeWidth = mTypedArray.getDimension(R.styleable.Background_g_shape_stroke_width, 0);
        // No stroke is applied unless the width is positive; an unset stroke colour falls back to
        // 0, which is fully transparent.
        if (strokeWidth > 0) {
            // The width is truncated to whole pixels, e.g. 1.8 becomes 1, and 0.5 passes the check
            // above but becomes a zero-width stroke.
            bg.setStroke((int) strokeWidth, mTypedArray.getColor(R.styleable.Background_g_shape_stroke_color, 0));
        }
        return bg;
    }

    private void setCommonDrawable(GradientDrawable bg) {
        // The shape attribute is read as a raw GradientDrawable shape constant and defaults to
        // RECTANGLE.
        bg.setShape(mTypedArray.getInt(R.styleable.Background_g_shape_type, GradientDrawable.RECTANGLE));
        // 圆角
        float radius = mTypedArray.getDimension(R.styleable.Background_g_shape_corners_radius, 0);
        // A positive uniform radius wins over the per-corner attributes, which are only read when
        // it is zero or unset.
        if (radius <= 0) {
            float topLeft = mTypedArray.getDimension(R.styleable.Background_g_shape_corners_radius_left_top, 0);
            float bottomLeft = mTypedArray.getDimension(R.styleable.Background_g_shape_corners_radius_left_bottom, 0);
            float topRight = mTypedArray.getDimension(R.styleable.Background_g_shape_corners_radius_right_top, 0);
            float bottomRight = mTypedArray.getDimension(R.styleable.Background_g_shape_corners_radius_right_bottom, 0);
            // setCornerRadii expects eight values as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left, with both halves of each pair equal here; e.g. left_top 8
            // and the rest 0 gives {8,8,0,0,0,0,0,0}.
            bg.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight,
                    bottomRight, bottomLeft, bottomLeft});
        } else {
            bg.setCornerRadii(new float[]{radius, radius, radius, radius, radius,
                    radius, radius, radius});
        }
        // 渐变
        setGradientColor(bg);
    }

    // 渐变色
    private void setGradientColor(GradientDrawable bg) {
        // A start colour of 0 means no gradient, so a fully transparent start colour cannot begin
        // one; the end colour defaults to transparent 0.
        int startColor = mTypedArray.getColor(R.styleable.Background_g_shape_gradient_start_color, 0);
        if (startColor != 0) {
            int endColor = mTypedArray.getColor(R.styleable.Background_g_shape_gradient_end_color, 0);
            bg.setColors(new int[]{startColor, endColor});
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            int angle = mTypedArray.getInt(R.styleable.Background_g_shape_gradient_angle, 0);
            // Only multiples of 45 after the modulo are recognised: 405 becomes 45 and maps to
            // BL_TR, while 30 or -90 (Java keeps the sign, giving -90) fall to the default
            // LEFT_RIGHT.
            switch (angle % 360) {
                case 0:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 90:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 180:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 270:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    break;
            }
            // Applied only inside the start-colour branch, so without a gradient the orientation
            // stays at GradientDrawable's own default.
            bg.setOrientation(orientation);
        }
    }

    /**
     * Shares shape, corners and gradient with the default drawable but reads only the pressed
     * solid and stroke attributes; the default-state solid and stroke are not carried over.
     */
    public Drawable createSelectorPressedDrawable() {
        GradientDrawable bg = new GradientDrawable();
        if (null == mTypedArray) {
            return bg;
        }

        setCommonDrawable(bg);
        // 纯色
        if (mTypedArray.hasValue(R.styleable.Background_g_selector_pressed_solid)) {
            bg.setColor(mTypedArray.getColor(R.styleable.Background_g_selector_pressed_solid, 0));
        }
        // 描边
        float strokeWidth = mTypedArray.getDimension(R.styleable.Background_g_selector_pressed_stroke_width, 0);
        if (strokeWidth > 0) {
            bg.setStroke((int) strokeWidth, mTypedArray.getColor(R.styleable.Background_g_selector_pressed_stroke_color, 0));
        }
        return bg;
    }

    /**
     * Same construction as the pressed variant, using the selected-state solid and stroke
     * attributes.
     */
    public Drawable createSelectorSelectedDrawable() {
        GradientDrawable bg = new GradientDrawable();
        if (null == mTypedArray) {
            return bg;
        }
        setCommonDrawable(bg);
        // 纯色
        if (mTypedArray.hasValue(R.styleable.Background_g_selector_selected_solid)) {
            bg.setColor(mTypedArray.getColor(R.styleable.Background_g_selector_selected_solid, 0));
        }
        // 描边
        float strokeWidth = mTypedArray.getDimension(R.styleable.Background_g_selector_selected_stroke_width, 0);
        if (strokeWidth > 0) {
            bg.setStroke((int) strokeWidth, mTypedArray.getColor(R.styleable.Background_g_selector_selected_stroke_color, 0));
        }
        return bg;
    }

    /**
     * Same construction as the pressed variant, using the checked-state solid and stroke
     * attributes.
     */
    public Drawable createSelectorCheckedDrawable() {
        GradientDrawable bg = new GradientDrawable();
        if (null == mTypedArray) {
            return bg;
        }
        setCommonDrawable(bg);
        // 纯色
        if (mTypedArray.hasValue(R.styleable.Background_g_selector_checked_solid)) {
            bg.setColor(mTypedArray.getColor(R.styleable.Background_g_selector_checked_solid, 0));
        }
        // 描边
        float strokeWidth = mTypedArray.getDimension(R.styleable.Background_g_selector_checked_stroke_width, 0);
        if (strokeWidth > 0) {
            bg.setStroke((int) strokeWidth, mTypedArray.getColor(R.styleable.Background_g_selector_checked_stroke_color, 0));
        }
        return bg;
    }

    /**
     * Same construction as the pressed variant, using the enable-state solid and stroke
     * attributes.
     */
    public Drawable createSelectorEnableDrawable() {
        GradientDrawable bg = new GradientDrawable();
        if (null == mTypedArray) {
            return bg;
        }
        setCommonDrawable(bg);
        // 纯色
        if (mTypedArray.hasValue(R.styleable.Background_g_selector_enable_solid)) {
            bg.setColor(mTypedArray.getColor(R.styleable.Background_g_selector_enable_solid, 0));
        }
        // 描边
        float strokeWidth = mTypedArray.getDimension(R.styleable.Background_g_selector_enable_stroke_width, 0);
        if (strokeWidth > 0) {
            bg.setStroke((int) strokeWidth, mTypedArray.getColor(R.styleable.Background_g_selector_enable_stroke_color, 0));
        }
        return bg;
    }

    /**
     * Same construction as the pressed variant, using the focused-state solid and stroke
     * attributes.
     */
    public Drawable createSelectorFocusedDrawable() {
        GradientDrawable bg = new GradientDrawable();
        if (null == mTypedArray) {
            return bg;
        }
        setCommonDrawable(bg);
        // 纯色
        if (mTypedArray.hasValue(R.styleable.Background_g_selector_focused_solid)) {
            bg.setColor(mTypedArray.getColor(R.styleable.Background_g_selector_focused_solid, 0));
        }
        // 描边
        float strokeWidth = mTypedArray.getDimension(R.styleable.Background_g_selector_focused_stroke_width, 0);
        if (strokeWidth > 0) {
            bg.setStroke((int) strokeWidth, mTypedArray.getColor(R.styleable.Background_g_selector_focused_stroke_color, 0));
        }
        return bg;
    }
}
