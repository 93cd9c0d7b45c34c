/*
 * Lists saved UserInfo records from UserInfoDao as CollectItem rows. A content observer on
 * UserInfoDao.CONTENT_URI clears and reloads the list and notifies the adapter when the store
 * reports a change. It is registered in onCreate after the first load and removed in onDestroy.
 * rightOnclick deletes from the store only, so the list refreshes through that observer. onCreate
 * also stores XiYongGuide's index for today's lunar date and chooses between the list and an
 * empty-state view.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.naming.db.CollectItem;
import oms.mmc.naming.db.UserInfoDao;
import oms.mmc.naming.modul.DictionaryGuide;
import oms.mmc.naming.modul.RightOnClick;
import oms.mmc.naming.modul.UserInfo;
import oms.mmc.naming.modul.XiYongGuide;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;

public class CollectActivity extends BaseNamingActivity implements
		RightOnClick {
	UserInfoDao userInfoStore;
	List<CollectItem> items;
	CollectAdapter adapter;
	ListView listView;
	DictionaryGuide guide;

	private ContentObserver contentObserver = new ContentObserver(new Handler()) {
		// Clears first because loadItems only appends.
		public void onChange(boolean selfChange) {
			items.clear();
			loadItems();
			adapter.notifyDataSetChanged();
		}
	};
	
	/**
	 * Wraps each UserInfo from getAll in a new CollectItem and appends it in the order returned.
	 * It never clears, so callers reset items first.
	 */
	public final void loadItems() {
		List<UserInfo> array = userInfoStore.getAll();
		for (UserInfo userInfo : array) {
			CollectItem collect = new CollectItem();
			collect.userInfo = userInfo;
			items.add(collect);
		}
	}

	/**
	 * Finds three TextViews by ids built from id: "ming" gives txv_ming, txv_ming_wu_xing and
	 * txv_ming_pin_yin. A non-zero value is shown as that character; zero falls back to the
	 * guide's suitable word.
	 */
	protected final void bindWordView(View view, DictionaryGuide.WordInfo info, String id,
                                      char value) {
		TextView zhidingTextView = (TextView) view.findViewById(getResources()
				.getIdentifier("txv_" + id, "id", getPackageName()));
		if (value != 0) {
			zhidingTextView.setText(String.valueOf(value));
		} else {
			zhidingTextView.setText(info.getSuitableWord().getZi() + "");
		}
		TextView wuXingTextView = (TextView) view.findViewById(getResources()
				.getIdentifier("txv_" + id + "_wu_xing", "id", getPackageName()));
		wuXingTextView.setText(String.format(getString(R.string.naming_hua_shu),
				info.getWuXing()));

		TextView pinyinTextView = (TextView) view.findViewById(getResources()
				.getIdentifier("txv_" + id + "_pin_yin", "id", getPackageName()));
		pinyinTextView.setText(info.simplifyPinYin());
	}

	@Override
	protected final void setupTitleView(TextView txv_title){
		super.setupTitleView(txv_title);
		txv_title.setText(R.string.naming_collect);
	}

	Handler handler = new Handler(){
		
	};

	@Override
	public void rightOnclick(int index) {
		// index is a position in items. The removal reaches the displayed list only through the
		// content observer.
		userInfoStore.remove(items.get(index).userInfo);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected final void setupLeftButton(Button actionLeft){
		// The button is hidden but still wired to share, so showing it needs no further setup.
		actionLeft.setVisibility(View.GONE);
		actionLeft.setBackgroundResource(R.drawable.name_share_bt);
		actionLeft.setOnClickListener(new ShareClickListener(this));
	}

	int []xiYongShenIndexes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naming_fragment_history);
		userInfoStore = new UserInfoDao(this);
		items = new ArrayList<CollectItem>();
		loadItems();
		// Registered after the first load. Passing true also reports changes on descendant URIs.
		getContentResolver().registerContentObserver(UserInfoDao.CONTENT_URI, true, contentObserver);
		Lunar lunar = LunarConverter.toLunar(Calendar.getInstance());
		// A one-element array holding the index for the current date.
		xiYongShenIndexes = new int[1];
		XiYongGuide xiYongGuide = new XiYongGuide(lunar, this);
		xiYongShenIndexes[0] = xiYongGuide.getXiyongshenIndex();
		
		listView = (ListView) findViewById(R.id.lsv_history);
		adapter = new CollectAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		
		// Visibility is chosen only here; later reloads through the observer do not toggle it.
		if (items.size() != 0 && items != null) {
			listView.setVisibility(View.VISIBLE);
			findViewById(R.id.name_collect_isnull).setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.GONE);
			findViewById(R.id.name_collect_isnull).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters so the observer stops reloading this activity's list once it is destroyed.
		getContentResolver().unregisterContentObserver(contentObserver);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
