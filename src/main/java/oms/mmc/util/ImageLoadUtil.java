/*
 * Loads an image URL into a Bitmap, answering from the file cache when it can. Otherwise it
 * downloads the bytes, decodes them, caches them as PNG and reports through ILoadImageListener. A
 * blank URL or no network returns without any callback. The single instance keeps one HttpClient,
 * created on the first download with that call's context.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

public class ImageLoadUtil {
	private HttpClient httpClient;

	public static ImageLoadUtil getInstance() {
		return ImageLoadUtilHolder.Instance;
	}


	private static final class ImageLoadUtilHolder {
		private static final ImageLoadUtil Instance = new ImageLoadUtil();
	}


	private ImageLoadUtil() {}

	public void loadImage2Bitmap(Context context, final String imageUrl, final ILoadImageListener loadImageListener) {
			// Switches to the application context so that neither the cache nor the lazily created
			// client holds an Activity.
			if (context instanceof Activity) {
				context = context.getApplicationContext();
			}

            if (TextUtils.isEmpty(imageUrl) ||
                    TextUtils.isEmpty(imageUrl.trim())) {
                return;
            }

//          无网络 联网失败
            if (!NetUtil.hasNetWorkStatus(context, false)) {
                    return;
            }

			// Each call builds a new ImageCache, which also starts its own size-check thread.
			final ImageCache cache = new ImageCache(context);
			Bitmap cachedBitmap = cache.getCacheImage(imageUrl);

//			本地有缓存图片
			if (cachedBitmap != null && loadImageListener != null) {
				loadImageListener.onLoadSuccess(cachedBitmap);
				return;
			}

//          本地木有
			if (httpClient == null) {
				httpClient = MMCHttpClient.getInstance(context);
			}

            HttpRequest request = new HttpRequest.Builder(imageUrl).build();
			httpClient.byteRequest(request, new DefaultHttpListener<byte[]>() {
				@Override
				public void onSuccess(byte[] data) {
					super.onSuccess(data);
//                    	下载回来图片
					Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
//                  转换图片 缓存图片到本地 回调
					if ( bitmap != null) {
//                		缓存图片
						cache.saveImage(imageUrl, bitmap, Bitmap.CompressFormat.PNG);
						// The bitmap is cached before the callback, under the same URL-derived
						// name that getCacheImage reads.
						if (loadImageListener != null) {
							loadImageListener.onLoadSuccess(bitmap);
						}
					} else {
//                		回调失败
						if (loadImageListener != null) {
							// Bytes that do not decode into a bitmap count as a failure, and
							// nothing is cached.
							loadImageListener.onLoadImageFail();
						}
					}
				}

				@Override
				public void onError(HttpError e) {
					super.onError(e);
					if (loadImageListener != null) {
						loadImageListener.onLoadImageFail();
					}
				}
			}, imageUrl);
	}

	/**
	 * onLoadSuccess fires for both cache hits and downloads. onLoadImageFail fires only after a
	 * download attempt.
	 */
	public interface ILoadImageListener {
		void onLoadSuccess(Bitmap bitmap);
		void onLoadImageFail();
	}
}
