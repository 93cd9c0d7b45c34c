/*
 * TextView whose typeface comes from the MMCFont attribute, defaulting to the name_font_huakang
 * string resource when that attribute is blank; the one-argument constructor applies no font at
 * all.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.manager.FontManager;

/**
 * 用于支持设置自定义字体的TextView
 */
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.OMSMMCFontText);

        // Font loading is skipped in the layout editor preview, but the TypedArray is still
        // recycled below either way.
        if (!isInEditMode()) {
            //字体名
            String originalFontName = styledAttrs.getString(R.styleable.OMSMMCFontText_MMCFont);
            //字体名为空时，给默认值
            if (originalFontName == null || originalFontName.length() <= 0 || originalFontName.trim().length() <= 0) {
                originalFontName = context.getString(R.string.name_font_huakang);
            }
            applyFont(context,originalFontName);
        }
        styledAttrs.recycle();
    }

    /**
     * Public so callers can change the font after inflation. originalFontName must not be null
     * when getTypeface finds nothing, since startsWith is then called on it; http-prefixed names
     * go to addFontUrl, others to addFont, and a null result keeps the current typeface.
     */
    public void applyFont(Context context,String originalFontName) {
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
