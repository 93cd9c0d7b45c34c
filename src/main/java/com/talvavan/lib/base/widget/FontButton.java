/*
 * Button whose typeface comes from the MMCFont attribute, falling back to the name_font_huakang
 * string resource when that attribute is blank, with font loading skipped entirely in the layout
 * editor preview.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.manager.FontManager;

public class FontButton extends AppCompatButton {


    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.OMSMMCFontText);

        if (!isInEditMode()) {
            //字体名
            String originalFontName = styledAttrs.getString(R.styleable.OMSMMCFontText_MMCFont);
            //字体名为空时，给默认值
            if (originalFontName == null || originalFontName.length() <= 0 || originalFontName.trim().length() <= 0) {
                originalFontName = context.getString(R.string.name_font_huakang);
            }
            applyFont(context, originalFontName);
        }
        // The TypedArray is recycled after the single read and must not be used afterwards.
        styledAttrs.recycle();
    }

    /**
     * Looks the name up with FontManager.getTypeface first; if that gives null, names starting
     * with "http" go to addFontUrl and all others to addFont, and a null result leaves the current
     * typeface in place.
     */
    private void applyFont(Context context, String originalFontName) {
        Typeface typeface = FontManager.getTypeface(originalFontName);

        if (typeface == null) {
            if (originalFontName.startsWith("http")) {
                typeface = FontManager.addFontUrl(originalFontName);
            } else {
                typeface = FontManager.addFont(context, originalFontName);
            }
        }
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

}
