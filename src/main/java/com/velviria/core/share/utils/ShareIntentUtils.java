/*
 * Shares images and text through system ACTION_SEND intents wrapped in a chooser. Local files
 * become content URIs from this library's FileProvider on Android N and later, and file URIs
 * before that. shareBitmap writes a bitmap to a randomly named file in the share image folder,
 * saveBitmapAndShare saves it, and shareImageFile starts the chooser. A start failure shows a
 * toast and returns false.
 */
package com.velviria.core.share.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velviria.core.share.R;

import java.io.File;
import java.util.UUID;

/**
 * 通过系统Intent分享图片和文字的工具类
 */
public class ShareIntentUtils {
	/**
	 * 使用本库的FileProvider获取文件Uri
	 */
	public static Uri getFileUri(Context ctx, File file) {
		// The authority is the package name plus a fixed suffix, so package com.example.app gives
		// com.example.app.mmc.sdk.share.provider. A provider must be declared with exactly that
		// authority.
		return getUri(ctx, ctx.getPackageName() + ".mmc.sdk.share.provider", file);
	}

	public static Uri getUri(Context ctx, String authority, File file) {
		// On API 24 and later a content URI is used; older versions get a plain file URI.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getProviderUri(ctx, authority, file) : Uri.fromFile(file);
	}

	/**
	 * 通过FileProvider获取文件Uri
	 */
	private static Uri getProviderUri(Context context, String authority,
			File file) {
		return FileProvider.getUriForFile(context, authority, file);
	}

	/**
	 * 存储图片并且分享
	 *
	 * @param format
	 *            bitmap的编码类型
	 * @param quailty
	 *            bitmap编码质量
	 */
	public static boolean saveBitmapAndShare(Context ctx, Bitmap bitmap,
			File picFile, Bitmap.CompressFormat format, int quailty, String title,
			String subject, String content) {
		// Sharing runs only if the bitmap was written; a failed save returns false without
		// starting any activity.
		if (ShareImageUtils
				.saveBitmap(bitmap, picFile, format, quailty)) {
			return shareImageFile(ctx, picFile, title, subject, content);
		}

		return false;
	}

	/**
	 * 文件（文字、图片）分享
	 *
	 * @param ctx     上下文
	 * @param pictureFile 文件地址
	 * @param subject 主题，同时作为选择器标题
	 * @param content 需要分享的文字内容
	 * @return 是否调起分享的activity
	 */
	public static boolean shareImageFile(Context ctx, File pictureFile,
			String title, String subject, String content) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				getFileUri(ctx, pictureFile));
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		shareIntent.putExtra("Kdescription", content);// 微信等分享内容设置
		shareIntent.putExtra("sms_body", content);// 短信设置
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// Any exception while starting shows the not-found toast and returns false. True only
			// means the chooser was launched, not that anything was shared.
			ctx.startActivity(Intent.createChooser(shareIntent, subject));
		} catch (Exception e) {
			Toast.makeText(ctx, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
			return false;
		}

		return true;
	}

	/**
	 * 调起新浪微博客户端分享图片和文字
	 *
	 * @param ctx     上下文
	 * @param pictureFile 网络图片地址或本地文件路径
	 * @param title   主题，同时作为选择器标题
	 * @param content 需要分享的文字内容
	 * @return 是否调起分享的activity
	 */
	public static boolean shareImageToWeibo(Context ctx, String pictureFile,
			String title, String content) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		Uri mUri;
		// Any string starting with http, including https URLs, is parsed as a Uri; anything else
		// is treated as a local path and goes through the FileProvider.
		if (pictureFile.startsWith("http")) {
			mUri = Uri.parse(pictureFile);
		} else {
			mUri = getFileUri(ctx, new File(pictureFile));
		}
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				mUri);
		// The target intent names the Weibo composer activity directly, and it is still wrapped in
		// a chooser titled with title.
		shareIntent.setComponent(new ComponentName("com.sina.weibo",
				"com.sina.weibo.composerinde.ComposerDispatchActivity"));
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		shareIntent.putExtra("Kdescription", content);// 微信等分享内容设置
		shareIntent.putExtra("sms_body", content);// 短信设置
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			ctx.startActivity(Intent.createChooser(shareIntent, title));
		} catch (Exception e) {
			Toast.makeText(ctx, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
			return false;
		}

		return true;
	}

	/**
	 * 将图片存到分享图片目录下的随机文件中并分享
	 */
	public static boolean shareBitmap(Context ctx, Bitmap bitmap,
			Bitmap.CompressFormat format, int quailty, String title, String subject,
			String content) {
		try {
			File uploadPicFolder = ShareImageUtils.getShareImageDir(ctx);
			if (!uploadPicFolder.exists()) {
				uploadPicFolder.mkdirs();
			}
			// A random UUID name keeps each share from overwriting earlier ones. The extension is
			// always .png, whatever format is passed.
			String fileName = UUID.randomUUID().toString() + ".png";
			File picFile = new File(uploadPicFolder, fileName);
			return saveBitmapAndShare(ctx, bitmap, picFile, format, quailty, title,
					subject, content);
		} catch (Exception e) {
			// Any exception, from the folder lookup or the save-and-share path, is logged and
			// reported as false.
			Log.e("ShareIntentUtils", "shareBitmap failed", e);
		}
		return false;
	}

}
