/*
 * Compound view that inflates an ad layout into itself and can set its main image from the
 * adLayoutImage XML attribute. The constructor inflates the children, then reads the attributes,
 * then applies the image.
 */
package calravio.talvavan.com.lib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import calravio.talvavan.com.lib.R;

public class AdLayout extends RelativeLayout {

    private RelativeLayout relativeLayout;
    private ImageView iconView;
    private TextView timeView;
    private ImageView imageView;
    private int imageResId;

    public AdLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(attrs);
        // Must follow both calls above, because it needs imageView from initViews and imageResId
        // from readAttributes.
        updateImage();
    }

    private void updateImage() {
        // Zero is the default passed to getResourceId, so when the attribute is absent the image
        // from the inflated layout stays unchanged.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }

    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AdLayout);
        imageResId = ta.getResourceId(R.styleable.AdLayout_adLayoutImage, 0);
        // Recycling hands the TypedArray back to the framework, so ta must not be read after this.
        ta.recycle();
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.lingji_ad_layout, this);
        imageView = findViewById(R.id.imageView);
        relativeLayout = findViewById(R.id.relativeLayout);
        iconView = findViewById(R.id.iv_icon);
        timeView = findViewById(R.id.tv_time);
    }
}
