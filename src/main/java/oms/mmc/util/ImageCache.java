/*
 * Stores and reads bitmaps as files in an "mmc-push-imgs" folder under the app's cache directory,
 * naming each file after its URL. Each new instance starts a background thread that empties the
 * folder once its top-level files exceed 6 whole megabytes. saveImage, getCacheImage and
 * isImageExist derive the file name the same way, so changing that mapping in one place breaks
 * lookups in the others.
 */
package oms.mmc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缓存图片
 */
public class ImageCache {
	private static final String TAG = ImageCache.class.getSimpleName();
	private Context context;

	public ImageCache(Context context) {
		super();
		// Keeps the application context so that a cache created from an Activity does not hold on
		// to that Activity.
		this.context = context
				.getApplicationContext();

		new Thread() {
			@Override
			public void run() {
				File file = getCacheFile();
				if (file != null && file.exists()) {
					long size = cacheDirSize(file);
					// 按整数MB比较
					long sizeM = size / 1048576L;
					// The division truncates to whole megabytes: 6.9 MB becomes 6 and the files
					// are kept, while 7 MB triggers deletion.
					if (sizeM > 6f) {
						// 清空缓存
						L.i(TAG, "开始删除文件");
						delete(file);

					}
				}
			};
		}.start();
	}

	/**
	 * @return 返回程序缓存路径
	 */
	private File getCacheFile() {
		String cacheDir = context.getCacheDir()
				.getPath();
		File file = new File(cacheDir + File.separator + "mmc-push-imgs");
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * @param url        图片地址
	 * @param bm         对应的bitmap图片
	 * @param formatType 保存的文件图片类型。png、jpg等
	 *                   保存地址缓存图片
	 * @return true 代表成功， false 代表失败
	 */
	public boolean saveImage(String url, Bitmap bm, Bitmap.CompressFormat formatType) {
		String fileName = url.replace("/", "_").replace(":", "&");

		File file = new File(getCacheFile(), fileName);

		// An existing file counts as success and the new bitmap is not written, so the first image
		// saved for a URL stays.
		if (file.exists()) {
			return true;
		}

		FileOutputStream fos = null;
		boolean isSuccess = false;
		try {
			fos = new FileOutputStream(file);
			isSuccess = bm.compress(formatType, 85, fos);
		} catch (FileNotFoundException e) {
			L.i(TAG, "缓存图片的文件夹路径不存在");

		} finally {
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				L.i(TAG, "写入缓存图片的文件输出流关闭错误");
				e.printStackTrace();
			}
			if (!isSuccess) {
				// A failed write is deleted so that isImageExist does not report it.
				file.delete();
			}
		}
		return isSuccess;
	}

	/**
	 * 获取缓存图片
	 *
	 * @param url 图片的url
	 * @return 返回Bitmap图片
	 */
	public Bitmap getCacheImage(String url) {
		String fileName = url.replace("/", "_").replace(":", "&");
		File file = new File(getCacheFile(), fileName);

		// Returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/**
	 * @param url 图片地址
	 * @return 图片是否存在
	 */
	public boolean isImageExist(String url) {
		if (TextUtils.isEmpty(url)) return false;

		String fileName = url.replace("/", "_").replace(":", "&");
		File file = new File(getCacheFile(), fileName);

		return file.exists();
	}

	/**
	 * 计算存储目录下的文件大小
	 */
	private long cacheDirSize(File dirPath) {
		if (dirPath == null) {
			return 0;
		}
		long dirSize = 0;
		String[] files = dirPath.list();
		if (files == null) {
			return 0;
		}

		// Only direct children are summed, so the contents of subfolders are not counted.
		for (int i = 0; i < files.length; i++) {
			File file = new File(dirPath, files[i]);
			dirSize += file.length();
		}
		return dirSize;
	}

	/**
	 * Synchronized on the class, so the cleanup threads of several instances never delete at the
	 * same time. Only direct children are removed, and a non-empty subfolder stays.
	 */
	private synchronized static void delete(File dirFile) {
		if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) {
			return;
		}

		String[] files = dirFile.list();
		for (int i = 0; i < files.length; i++) {
			File file = new File(dirFile, files[i]);
			file.delete();
		}
		L.i(TAG, "删除完成");
	}
}
