/*
 * Shows a string as a horizontal row of cells, one TextView per char, each centered on a shared
 * background drawable with shared 1px-margin layout params. The two-argument constructor reads the
 * styled font attribute once and keeps the TypedArray, and setText rebuilds the row, reading the
 * font name from it for every cell.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.manager.FontManager;

/**
 * 姓氏格子view
 */
public class FamilyNameLinearLayout extends LinearLayout {

    private Drawable cellBackground;
    private AttributeSet attrs;
    private TypedArray styledAttrs;
    private LayoutParams cellParams;

    /**
     * Only this constructor calls readAttributes, so only views built through it get styledAttrs
     * and cellParams, which createCharView needs.
     */
    public FamilyNameLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public FamilyNameLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cellBackground = getResources().getDrawable(R.mipmap.name_bg_grid);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.attrs = attrs;
        // Kept in a field rather than recycled here because createCharView reads the font name
        // from it each time a cell is made.
        styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);

        cellParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cellParams.setMargins(1, 1, 1, 1);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Sets the text of the linear layout.
     *
     * @param text The text to be displayed.
     */
    public void setText(String text) {
        // Clearing first makes a repeat call replace the cells instead of appending; text must not
        // be null, and an empty string leaves the row empty.
        removeAllViews();
        for (char c : text.toCharArray()) {
            addView(createCharView(c));
        }
    }

    private TextView createCharView(char c) {
        TextView cell = new TextView(getContext());
        cell.setText(String.valueOf(c));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(getResources().getColor(R.color.name_color_213148));
        // Size 35 in TextView's default unit, scaled sp.
        cell.setTextSize(35);
        // Font loading is skipped in the layout editor preview; a blank name (null, empty or only
        // whitespace) keeps the default typeface.
        if (!isInEditMode()) {
            String originalFontName = styledAttrs.getString(R.styleable.OMSMMCFontText_MMCFont);
            if (originalFontName != null && originalFontName.length() > 0 && originalFontName.trim().length() > 0) {
                Typeface typeface = FontManager.getTypeface(originalFontName);

                if (typeface == null) {
                    if (originalFontName.startsWith("http")) {
                        typeface = FontManager.addFontUrl(originalFontName);
                    } else {
                        typeface = FontManager.addFont(getContext(), originalFontName);
                    }
                }
                if (typeface != null) {
                    cell.setTypeface(typeface);
                }
            }
        }
        cell.setBackground(cellBackground);
        cell.setLayoutParams(cellParams);
        return cell;
    }
}
