/*
 * Turns an Enter key in an EditText into a focus move: after any change whose text contains a
 * carriage return or line feed, those characters are removed and focus passes to the next view,
 * which is also clicked if it is an EditText.
 */
package com.talvavan.lib.base.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * TextWatcher that strips line breaks and moves focus to the next view
 */
public class NewlineStripWatcher implements TextWatcher {

    private EditText editText = null;
    private View nextView = null;

    public NewlineStripWatcher(EditText editText, View next) {
        this.editText = editText;
        if (next != null) {
            nextView = next;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String string = editable.toString();
        if (string.indexOf("\r") >= 0 || string.indexOf("\n") >= 0) {
            string = string.replace("\r", "").replace("\n", "");
            // setText fires afterTextChanged again, but the new text has no line breaks, so the
            // second pass changes nothing.
            editText.setText(string);
            View next = nextView;
            // With no next view, line breaks are still stripped and focus stays where it is.
            if (null != next) {
                next.requestFocus();
                if (next instanceof EditText) {
                    ((EditText) next).performClick();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

}
