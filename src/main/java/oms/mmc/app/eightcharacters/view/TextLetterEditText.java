/*
 * An AppCompatEditText with no behaviour of its own. The two constructors pass straight through,
 * and the AttributeSet one is what XML inflation uses.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The name field of the bazi person forms.
 */
public class TextLetterEditText extends AppCompatEditText {

    public TextLetterEditText(Context context) {
        super(context);
    }

    public TextLetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
