/*
 * EditText that takes its typeface from the MMCFont attribute at inflation, leaving the font alone
 * in the layout editor preview.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.manager.FontManager;

/**
 * 用于支持设置自定义字体的EditText
 */
public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);
        if (isInEditMode() == false) {
            String originalFontName = styledAttrs.getString(R.styleable.OMSMMCFontText_MMCFont);

            // Null, empty or whitespace-only names are ignored, so the widget keeps its default
            // typeface with no fallback font.
            if (originalFontName != null && originalFontName.length() > 0 && originalFontName.trim().length() > 0) {
                Typeface typeface = FontManager.getTypeface(originalFontName);

                // If getTypeface returns null, the name is loaded instead: through addFontUrl when
                // it starts with "http", otherwise through addFont; a null result is not applied.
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
        styledAttrs.recycle();
    }
}
