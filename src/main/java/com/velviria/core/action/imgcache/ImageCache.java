/*
 * Stores and reads downloaded images as JPEG files in a subfolder of the app's cache directory.
 * Each file is named after its URL, with "/" and ":" replaced so the whole URL becomes one file
 * name. Constructing an instance starts a background thread that empties the folder once its files
 * add up to more than 6 MB. saveImage, getCacheImage and isImageExist all map the URL to a file
 * name the same way, so an image is found only by passing the identical URL string it was saved
 * under.
 */
package com.velviria.core.action.imgcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import oms.mmc.util.L;

/**
 * 本类主要对一图片的加载及存储工具类
 * 在图片的Url中并不要求后缀，但其Url必须唯一
 */
public class ImageCache {
	private static final String TAG = "ImageCache";
	
	private Context context;

	/* 构造方法 */
	public ImageCache(Context context) {
		// Keeps the application context so the instance does not hold on to an Activity passed in
		// by the caller.
		this.context = context.getApplicationContext();
		
		/**
		 * 如果文件夹大于6M时，就删除所有文件
		 */
		new Thread() {
			@Override
			public void run() {
				File cacheFile = getCacheFile();
				if (cacheFile != null && cacheFile.exists()) {
					// Integer division truncates to whole megabytes before the compare, so 6.9 MB
					// gives 6 and is kept; clearing starts once the total reaches 7 MB (7340032
					// bytes).
					if (cacheDirSize(cacheFile)/1024/1024 > 6f) {
						L.i(TAG, "开始删除文件");
						delete(cacheFile);
					}
				}
			}
		}.start();
		
	}

	/* 获取缓存图片的文件保存的路径 */
	private File getCacheFile() {
		String path = context.getCacheDir().getPath();
		File file = new File(path + File.separator + "mmc-push-imgs");// the destination of save cache
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/* 保存图片到缓存里面 Tag为"ImageCache" */
	public boolean saveImage(String urlName, Bitmap bitmap) {
		urlName = urlName.replace("/", "_").replace(":", "&");
		File file = new File(getCacheFile(), urlName);// 先判断是否存在该图片
		// An existing file counts as already cached and is not rewritten.
		if (file.exists()) {
			return true;
		}
		FileOutputStream out = null;// open stream
		boolean result = false;

		try {
			out = new FileOutputStream(file);
			result = bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
			return result;
		} catch (FileNotFoundException e) {
			L.i(TAG, "缓存图片的文件夹路径不存在");
		} finally {// 注意这个finally 无论是否有异常都会关闭流
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch (IOException e) {
				L.i(TAG, "写入缓存图片的文件输出流关闭错误");
				// 错误处理
				e.printStackTrace();
			} // close stream
			if (!result) {
				file.delete();
			}
		}
		return false;
	}

	/* 获取缓存图片,存入bitmap返回 类型为"ImageCache" */
	public Bitmap getCacheImage(String urlName) {
		urlName = urlName.replace("/", "_").replace(":", "&");
		return BitmapFactory.decodeFile(new File(getCacheFile(), urlName).getAbsolutePath());
	}

	/** 根据图片的url判断本地是否存在该图片 */
	public boolean isImageExist(String urlName) {
		if (TextUtils.isEmpty(urlName))
			return false;
		urlName = urlName.replace("/", "_").replace(":", "&");

		if (new File(getCacheFile(), urlName).exists()) {// 判断图片是否已经缓存过
			return true;
		} else {
			return false;
		}
	}

	/*计算一个目录的大小*/
	private long cacheDirSize(File cacheFile) {
		if (cacheFile == null) {
			return 0;
		}
		// Sums only the lengths of direct children; files inside subfolders are not counted.
		String[] children = cacheFile.list();
		if (children == null) {
			return 0L;
		}
		long size = 0L;
		for (int i = 0; i < children.length; i++) {
			File f = new File(cacheFile, children[i]);
			size += f.length();
		}

		return size;
	}

	/* 删除该文件夹下的所有文件 */
	private static synchronized void delete(File cache) {
		if (cache != null && cache.exists()) {
			if (cache.isDirectory()) {
				String[] children = cache.list();
				// Deletes only the direct children; the folder itself stays in place.
				for (int i = 0; i < children.length; i++) {
					File f = new File(cache, children[i]);
					f.delete();
				}
				L.i(TAG, "删除完成");
			}
		}
	}

}
