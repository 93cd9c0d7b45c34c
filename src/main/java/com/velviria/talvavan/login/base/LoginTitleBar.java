/*
 * Custom title bar that inflates its layout into itself and keeps references to four children: a
 * back button, left and right text buttons, and a center title. Each setTitle, setTitleOnly or
 * setTextButtons call resets all four visibilities through setButtonsVisibility before setting
 * text, so the last call decides which children show. By default the back button finishes the
 * hosting Activity, and setBackClick replaces that listener.
 */
package com.velviria.talvavan.login.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.login.R;

public class LoginTitleBar extends FrameLayout {

    //返回按钮
    protected ImageButton leftBackBtn;
    //左侧文字按钮
    protected Button leftTextBtn;
    // 右侧文字按钮
    protected Button rightTextBtn;
    //中间标题
    protected TextView centerTextTv;

    /**
     * Both constructors require an AttributeSet, as layout inflation supplies.
     */
    public LoginTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoginTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before bindViews, because findViewById only finds the children once the
     * layout is attached to this view.
     */
    private void initView() {
        FrameLayout.inflate(getContext(), R.layout.talvavan_title_layout, this);
        bindViews();
    }

    private void bindViews() {

        final Context ctx = getContext();

        leftBackBtn = findViewById(R.id.talvavan_login_left_back_btn);
        // The click is reported to ClickTracker first; the bar then finishes its context only when
        // that context is an Activity, and otherwise the tap does nothing more.
        leftBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onViewClick(view);
                if (ctx != null && ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }

            }
        });
        leftTextBtn = findViewById(R.id.talvavan_login_left_text_btn);
        rightTextBtn = findViewById(R.id.talvavan_login_right_text_btn);
        centerTextTv = findViewById(R.id.talvavan_login_center_text_tv);
    }

    /**
     * Arguments are in the order back, left text, center title, right text, and each is a View
     * visibility constant.
     */
    private void setButtonsVisibility(int leftBackVisibilz, int leftTextVisibilz, int centerTextVisibilz, int rightTextVisibilz) {
        leftBackBtn.setVisibility(leftBackVisibilz);
        leftTextBtn.setVisibility(leftTextVisibilz);
        centerTextTv.setVisibility(centerTextVisibilz);
        rightTextBtn.setVisibility(rightTextVisibilz);

    }

    /**
     * 设置文字按钮
     *
     * @param leftText
     * @param leftListener
     * @param rightText
     * @param rightListener
     */
    public void setTextButtons(String leftText, OnClickListener leftListener, String rightText, OnClickListener rightListener) {
        // Text-button mode: only the two text buttons show, and the back button and title are
        // hidden.
        setButtonsVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        leftTextBtn.setText(leftText);
        leftTextBtn.setOnClickListener(leftListener);
        rightTextBtn.setText(rightText);
        rightTextBtn.setOnClickListener(rightListener);
    }

    public TextView getCenterTextTv() {
        return centerTextTv;
    }

    public ImageButton getLeftBackBtn() {
        return leftBackBtn;
    }

    public Button getLeftTextBtn() {
        return leftTextBtn;
    }

    public Button getRightTextBtn() {
        return rightTextBtn;
    }

    public void setBackClick(OnClickListener listener) {
        this.leftBackBtn.setOnClickListener(listener);
    }

    /**
     * These setters only swap the stored reference; the view tree stays as inflated, and later
     * visibility and text calls act on the new object.
     */
    public void setCenterTextTv(TextView centerTextTv) {
        this.centerTextTv = centerTextTv;
    }

    public void setLeftBackBtn(ImageButton leftBackBtn) {
        this.leftBackBtn = leftBackBtn;
    }

    public void setLeftTextBtn(Button leftTextBtn) {
        this.leftTextBtn = leftTextBtn;
    }

    public void setRightTextBtn(Button rightTextBtn) {
        this.rightTextBtn = rightTextBtn;
    }

    public void setTitle(int title) {
        // Shows the back button and center title and hides both text buttons.
        setButtonsVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(title);
    }

    public void setTitle(String title) {
        setButtonsVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(title);
    }

    public void setTitleOnly(int title) {
        // Shows the center title alone, without the back button.
        setButtonsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(title);
    }

    public void setTitleOnly(String title) {
        setButtonsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(title);
    }


}
