/*
 * Fetches an image over HTTP and decodes it into a Bitmap, and fills ImageCache in the background.
 * loadBitmap checks network and URL first, then on a new thread looks in the cache and calls
 * loadFromNet only when no cached image decodes, saving whatever it downloads. It returns nothing,
 * so callers read the image later through ImageCache.
 */
package com.velviria.core.action.imgcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.velviria.core.action.util.ActionUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import oms.mmc.util.L;

public class ImageLoadTool {

	private Context mContext;
	public  static final String TAG="ImageLoadTool";

	public ImageLoadTool(Context mContext) {
		super();
		this.mContext = mContext;
	}
	
	public Bitmap loadFromNet(String urlString) {

		// A blank or whitespace-only URL returns null without opening a connection.
		if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(urlString.trim())) {
			return null;
		}

		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try {
				connection.setConnectTimeout(10 * 1000);
				connection.setReadTimeout(10 * 1000);
				connection.setDoInput(true);

				InputStream is = connection.getInputStream();
				try {
					// decodeStream returns null when the data is not a decodable image, and the
					// caller treats that like a failed download.
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					return bitmap;
				} finally {
					is.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 检查下载
	 * 
	 * @param imageUrl
	 */
	public void loadBitmap(final String imageUrl) {

		if (!ActionUtil.hasNetWorkStatus(mContext, false)) {
			return;
		}

		if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(imageUrl.trim())) {
			return;
		}
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ImageCache imageCache = new ImageCache(mContext);
				Bitmap bitmap = imageCache.getCacheImage(imageUrl);
				if (bitmap == null) {
					L.i(TAG, "本地图片为空，开始下载");
					bitmap = loadFromNet(imageUrl);
					if (bitmap != null) {
						imageCache.saveImage(imageUrl, bitmap);
						L.i(TAG, "下载图片完成.");
					}
				}
			}
		}).start();

	}
}
