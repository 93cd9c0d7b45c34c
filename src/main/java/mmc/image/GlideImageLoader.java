/*
 * Loads images into views or bitmaps through Glide. Each request clones a shared base option set,
 * then adds a placeholder chosen from the resource id, and may add circle cropping or a
 * rounded-corner transform. CornerTransform rounds bitmaps by drawing them through a shader into a
 * rounded rectangle, optionally center-cropping them first. A LoadConfig set through setLoadConfig
 * is read by the next loadUrlImage or loadFileImage call and then cleared. URL inputs first have
 * their backslashes removed.
 */
package mmc.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.security.MessageDigest;

public class GlideImageLoader implements ImageLoader {
    private static final long serialVersionUID = 6785386342729186225L;
    /**
     * Base for every URL and file request: center crop, memory cache on, all disk caching; each
     * call clones it so its placeholder and transform changes do not pile up on this shared field.
     */
    private RequestOptions option = new RequestOptions().centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    @SuppressLint("CheckResult")
    public void loadUrlImage(Activity context, ImageView imageView, String url, @DrawableRes int imgRes) {
        url = replaceEscape(url);
        RequestOptions options = option.clone();
        // The id picks the placeholder and error image: 0 means none, a negative value means the
        // default resource, and a positive value is used as is; for example -1 shows
        // base_def_img_rect while loading and on failure.
        if (imgRes <= 0) {
            if (imgRes == 0) {//无占位图
            } else { //默认占位图
                imgRes = R.mipmap.base_def_img_rect;
                options = options.placeholder(imgRes).error(imgRes);
            }
        } else {//自定义占位图
            options = options.placeholder(imgRes).error(imgRes);
        }

        //如果有配置，这先使用配置选项
        if (null != mLoadConfig && mLoadConfig.isLoadToCorner()) {
            // With the crop flag the transform center-crops to the target size before rounding;
            // without it the bitmap is rounded at its own size. Either way the default radius is 8
            // dp.
            CornerTransform transform = mLoadConfig.isFitCenterCrop() ? new CornerTransform(context, true) : new CornerTransform(context);
            //使用自定义圆角值，否则使用默认值
            if (mLoadConfig.getCornerRadius() != 0) {
                // The configured radius is assigned as given and replaces the density-scaled
                // default.
                transform.radius = mLoadConfig.getCornerRadius();
            }
            options = options.transform(transform);
        }

        // Cleared after reading, so a config applies to just one load call; the other load methods
        // neither read nor clear it.
        mLoadConfig = null;//置空，方便单一设置
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadDrawableResId(Activity activity, ImageView imageView, @DrawableRes int resId) {
        Glide.with(activity).load(resId).into(imageView);
    }

    @Override
    public void loadFileImage(Activity activity, ImageView imageView, String filePath, @DrawableRes int defImg) {
        RequestOptions options = option.clone();
        // Unlike the URL methods, a zero or negative id leaves the request with no placeholder at
        // all.
        if (defImg > 0) {
            options = options.placeholder(defImg).error(defImg);
        }

        //如果有配置，这先使用配置选项
        if (null != mLoadConfig && mLoadConfig.isLoadToCorner()) {
            // Always the non-cropping 8 dp transform here, whatever the config says about
            // cropping.
            CornerTransform transform = new CornerTransform(activity);
            //使用自定义圆角值，否则使用默认值
            if (mLoadConfig.getCornerRadius() != 0) {
                transform.radius = mLoadConfig.getCornerRadius();
            }
            options = options.transform(transform);
        }
        mLoadConfig = null;
        Glide.with(activity).load(new File(filePath)).apply(options).into(imageView);
    }

    /**
     * 释放GLide内存
     */
    @Override
    public void clearMemoryCache(Activity activity) {
        Glide.get(activity).clearMemory();
    }

    @Override
    public void loadUrlImageToRound(Activity activity, ImageView imageView, String url, @DrawableRes int imgRes) {
        url = replaceEscape(url);
        RequestOptions options = option.clone();
        if (imgRes <= 0) {
            if (imgRes == 0) {
                // Circle cropping is applied in all three branches; only the placeholder differs.
                options = options.circleCrop();
            } else {
                imgRes = R.mipmap.base_def_img_rect;
                options = options.placeholder(imgRes).error(imgRes).circleCrop();
            }
        } else {
            options = options.placeholder(imgRes).error(imgRes).circleCrop();
        }
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView imageView, String url, @DrawableRes int imgRes) {
        url = replaceEscape(url);
        RequestOptions options = option.clone();
        if (imgRes <= 0) {
            if (imgRes == 0) {
            } else {
                imgRes = R.mipmap.base_def_img_rect;//默认占位图
                options = options.placeholder(imgRes).error(imgRes);
            }
        } else {//自定义占位图
            options = options.placeholder(imgRes).error(imgRes);
        }
        // Fixed 8 dp corners; the overload below takes its own radius.
        options = options.transform(new CornerTransform(activity));
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    /**
     * 替换掉特殊字符
     */
    private String replaceEscape(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        return url.replaceAll("\\\\", "");
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView imageView, String url, @DrawableRes int imgRes, int radius) {
        url = replaceEscape(url);
        RequestOptions options = option.clone();
        if (imgRes <= 0) {
            if (imgRes == 0) {
            } else {
                imgRes = R.mipmap.base_def_img_rect;
                options = options.placeholder(imgRes).error(imgRes);
            }
        } else {
            options = options.placeholder(imgRes).error(imgRes);
        }
        // The radius is in dp and is scaled by screen density in the constructor.
        options = options.transform(new CornerTransform(activity, radius));
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    public void loadUrlImageToCornerWithCrop(Activity activity, ImageView imageView, String url, @DrawableRes int imgRes, int radius) {
        url = replaceEscape(url);
        RequestOptions options = option.clone();
        if (imgRes <= 0) {
            if (imgRes == 0) {
            } else {
                imgRes = R.mipmap.base_def_img_rect;
                options = options.placeholder(imgRes).error(imgRes);
            }
        } else {
            options = options.placeholder(imgRes).error(imgRes);
        }
        // Passing true makes the transform center-crop to the view size before rounding.
        options = options.transform(new CornerTransform(activity, radius, true));
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    public void loadImageToGif(Activity activity, @DrawableRes int imgRes, ImageView imageView) {
        // Both callbacks return false, which lets Glide go on with its normal handling and set the
        // result or error into the view.
        Glide.with(activity).load(imgRes).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    /**
     * 加载图片返回bitmap，外部自行处理操作
     * @param loadCallback 回调
     */
    @Override
    public void loadImageToBitmap(Activity activity, String url, final LoadImageCallback loadCallback) {
        url = replaceEscape(url);
        // The bitmap goes to the callback rather than a view; a null callback is ignored on both
        // success and failure.
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (null != loadCallback) loadCallback.onSuccess(bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (null != loadCallback) loadCallback.onFail();
            }
        });
    }

    public void loadGif(Activity activity, ImageView imageView, @DrawableRes int resId) {
        Glide.with(activity).asGif().load(resId).into(imageView);
    }

    /**
     * 圆角
     */
    public static class CornerTransform extends BitmapTransformation {
        /**
         * Corner radius in pixels, already multiplied by display density by the int constructor.
         */
        private float radius;
        /**
         * Left false unless a constructor with the flag sets it.
         */
        private boolean isFitCenterCrop;

        public CornerTransform(Context context) {
            this(context, 8);
        }

        public CornerTransform(Context context, int radius) {
            // Uses the system display density, not the given context; for example 8 dp at density
            // 3.0 gives a 24 px radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // When cropping, the bitmap is first cut to the requested output size, so the corners
            // land on the visible edges.
            Bitmap toRound = isFitCenterCrop ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
            return roundBitmap(pool, toRound);
        }

        public CornerTransform(Context context, boolean isFitCenterCrop) {
            this(context, 8);
            this.isFitCenterCrop = isFitCenterCrop;
        }

        /**
         * fitCenter 的圆角缩放
         */
        public CornerTransform(Context context, int radius, boolean isFitCenterCrop) {
            this(context, radius);
            this.isFitCenterCrop = isFitCenterCrop;
        }

        private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
            if (null == bitmap) return null;
            // The result has the source size and is drawn only inside the rounded rectangle; the
            // clamped shader maps source pixels one to one, so pixels outside the corners are not
            // drawn.
            Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }

    /**
     * One-shot options for the next loadUrlImage or loadFileImage call; null means no corner
     * rounding from config.
     */
    private LoadConfig mLoadConfig;

    /**
     * 统一设置方法
     * @param config config
     */
    @Override
    public void setLoadConfig(LoadConfig config) {
        // Takes effect only for the next of those two load calls, which clears it.
        this.mLoadConfig = config;
    }
}
