/*
 * Lock overlay showing a centred white label with a lock icon on its left. A click on the label
 * records an analytics event and is forwarded to a pay listener if one is set. The label text
 * comes from ShareTextHelper when that returns a non-empty string, and otherwise from an HTML
 * string resource. When the share_text XML attribute is present, it overrides both;
 * share_background sets the view's own background.
 */
package oms.mmc.naming.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.naming.iml.ShareListener;
import oms.mmc.naming.util.ShareTextHelper;

/**
 * 带有分享解锁或者付费解锁的功能
 */
public class ShareUnlockView extends RelativeLayout implements View.OnClickListener {
    private Activity activity;
    private PayListener payListener = null;


    private ShareListener shareListener;
    private TextView textView;

    public ShareUnlockView(Context context) {
        this(context, null);
    }

    public ShareUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareUnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context is cast to Activity, so creating this view with any other kind of context
        // throws ClassCastException.
        activity = (Activity) context;

        textView = new TextView(context);
        Drawable drawable = getResources().getDrawable(R.drawable.name_share_view_lock);
        if (drawable != null) {
            // setCompoundDrawables draws a drawable within its bounds, so the bounds are set here
            // to the drawable's minimum size first. Without them it would draw with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(3);
        }

        CharSequence text;
        String str;
        boolean bl = "false".equals("true");
        if (bl) {
            text = context.getResources().getString(R.string.share_view_text_new_year);
            Spanned spanned = Html.fromHtml((String) text);
            textView.setText(spanned);
        } else {
            // Non-empty helper text is set as plain text. Only the fallback resource goes through
            // Html.fromHtml, so only the resource's markup is rendered.
            str = ShareTextHelper.getShareText(context);
            if (str == null || str.equals("")) {
                Spanned spanned = Html.fromHtml((String) context.getResources().getString(R.string.share_view_text));
                textView.setText(spanned);
            } else {
                textView.setText(str);
            }
        }
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setBackgroundResource(R.drawable.name_share_view_text_bg);
        textView.setOnClickListener(this);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, which switches the centre-in-parent rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(textView, layoutParams);

        // 判断是否存在,存在则设置参数
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShareUnlockView);
        for (int i = 0; i < a.length(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ShareUnlockView_share_background) {
                int resourceId = a.getResourceId(attr, 0);
                // A present attribute that is not a resource reference yields the default 0, which
                // falls back to the bazi cover drawable.
                if (resourceId <= 0) {
                    resourceId = R.drawable.name_share_view_bazi_cover;
                }
                setBackgroundResource(resourceId);
            } else if (attr == R.styleable.ShareUnlockView_share_text) {
                int resourceId = a.getResourceId(attr, 0);
                if (resourceId <= 0) {
                    resourceId = R.string.share_view_text;
                }
                Spanned spanned = Html.fromHtml((String) context.getResources().getString(resourceId));
                textView.setText(spanned);
            }
        }
        // Returns the array to the system pool; it must not be read after this call.
        a.recycle();
    }

    @Override
    public void onClick(View view) {
        // The event is logged on every click, whether or not a pay listener has been set.
        MobclickAgent.onEvent(getContext(), "jieming_fengxiangjiesuo");
        if (payListener != null) {
            payListener.onPayClick();
        }

    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setPayListeners(PayListener payListener) {
        this.payListener = payListener;
    }
    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
