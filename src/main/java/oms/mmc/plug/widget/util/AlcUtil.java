/*
 * Builds and starts intents that open an app's details page in a market app, pinned to the
 * com.android.vending package where possible, and reports the platform level. openMarketPage first
 * tries a view intent pinned to that package. If that fails it falls back to getVendingIntent,
 * which asks the package manager for an installed handler from that package. openMarketDetail
 * sends an unpinned intent and ignores any failure.
 */
package oms.mmc.plug.widget.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.List;

import common.core.base.log.Logger;

public class AlcUtil
{
	public interface OnDialogListener
	{
		public void onClickCancel(DialogInterface dialog, boolean isCheck);
		
		public void onClickConfirm(DialogInterface dialog, boolean isCheck);
	}

	public static Intent getVendingIntent(Context context)
	{
		// The id is left empty because this intent is only used to ask the package manager which
		// activities handle market detail links; it is never started.
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="));
		try
		{
			List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
			if (list != null && list.size() > 0)
			{
				for (int i = 0; i < list.size(); i++)
				{
					ResolveInfo info = list.get(i);
					// Only an activity from com.android.vending is accepted; if the list has
					// entries but none match, the loop ends and the final return gives null.
					if ("com.android.vending".equals(info.activityInfo.packageName))
					{
						// The returned intent carries just the package, with no action or data, so
						// callers such as openMarketPage must set the data before starting it.
						Intent newIntent = new Intent();
						newIntent.setPackage(info.activityInfo.packageName);
						return newIntent;
					}
				}
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			Logger.warn("", e);
		}
		return null;
	}

	public static boolean openMarketPage(Context context, String uri)
	{
		Uri detailUri = Uri.parse("market://details?id=" + uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, detailUri);
		// Pinning the package keeps other market handlers out; if com.android.vending cannot take
		// the intent, startActivity throws and the fallback below runs.
		intent.setPackage("com.android.vending");
		try
		{
			context.startActivity(intent);
			return true;
		}
		catch (Exception e)
		{
			Logger.warn(e.getMessage(), e);
			Intent nintent = getVendingIntent(context);
			if (nintent == null)
			{
				return false;
			}
			nintent.setData(detailUri);
			try
			{
				context.startActivity(nintent);
				return true;
			}
			catch (ActivityNotFoundException e1)
			{
				Logger.warn(e1.getMessage(), e1);
			}
		}
		return false;
	}
	
	public static void openMarketDetail(Context context, String packageName) 
	{
		Uri uri = Uri.parse("market://details?id=" + packageName);
		// No package is set, so any activity that handles market links may open it.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try 
		{
			context.startActivity(intent);
		}
		catch (Exception e)
		{
			// No app can open the page; ignored
		}
	}

	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= 16;
	}
}
