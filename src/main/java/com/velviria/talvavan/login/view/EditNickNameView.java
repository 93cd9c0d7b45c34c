/*
 * FrameLayout holding a single-line EditText for a nickname, with helpers to fill it, read it
 * trimmed and hide the keyboard.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velviria.talvavan.login.R;

/**
 * 修改昵称弹窗的输入框
 */
public class EditNickNameView extends FrameLayout {

    private final EditText editText;

    public EditNickNameView(Context context) {
        super(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.talvavan_profile_nick_name_hint2);
        // 20dp converted to pixels; at density 3 this gives 60px at the sides and 30px on top.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, 0);
        addView(editText);
    }

    public void setName(String name) {
        editText.setText(name);
        if (name != null) {
            // Moves the cursor to the end of the prefilled name; skipped for null, which has no
            // length.
            editText.setSelection(name.length());
        }
    }

    public String getName() {
        // Trimmed, so input of only spaces returns an empty string.
        return editText.getText().toString().trim();
    }

    /**
     * 关闭弹窗时收起键盘
     */
    public void onDialogClosed() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
