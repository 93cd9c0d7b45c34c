// Stand-in for MobTech MobTools' AsyncImageView (not served): an ImageView that shows a default
// image and loads a URL into it with Glide, with rounded corners.
package com.mob.tools.gui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class AsyncImageView extends ImageView {

    private int round;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void execute(String url, int defaultRes, int errorRes) {
        setImageResource(defaultRes);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(defaultRes).error(errorRes);
        if (round > 0) {
            options = options.transform(new RoundedCorners(round));
        }
        Glide.with(this).load(url).apply(options).into(this);
    }
}
