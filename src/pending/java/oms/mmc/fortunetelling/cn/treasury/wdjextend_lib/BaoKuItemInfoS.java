/*
 * Parcelable AppItem created with a null parent argument; describeContents reports 0 and
 * writeToParcel writes nothing, so no field goes into a parcel.
 */
package oms.mmc.fortunetelling.cn.treasury.wdjextend_lib;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.fortunetelling.cn.treasury.baoku.AppItem;

public class BaoKuItemInfoS extends AppItem implements Parcelable {

	protected BaoKuItemInfoS() {
		super(null);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
