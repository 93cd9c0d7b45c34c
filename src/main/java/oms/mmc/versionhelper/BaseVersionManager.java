/*
 * Holds the Context a manager was given; subclasses may restrict which contexts setConext accepts.
 */
package oms.mmc.versionhelper;

import android.content.Context;

public class BaseVersionManager {

	Context mContext;

	protected void setConext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

}
