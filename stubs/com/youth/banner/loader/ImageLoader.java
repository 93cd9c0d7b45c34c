// Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader (the served Banner is 2.x, which has
// no loader package): the image loader a banner page calls for each item.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
