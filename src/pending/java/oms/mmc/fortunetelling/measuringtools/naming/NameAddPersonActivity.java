/*
 * Lets the user enter a family name, given name, gender, chart choice and birth date and hour,
 * then saves the person and opens a chart page. The date comes from a lazily built DateTimePopup
 * whose onDateChanged callback fills the year, month, day, hour and calendarType fields. onClick
 * validates the form, rejects birth dates after today, and only then calls savePerson. The screen
 * also shows a sample entry and a swipeable user list in a sliding drawer, and keeps a content
 * observer on the user provider from onCreate until onDestroy.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.app.AlertDialog;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.BaseTopBarActivity;
import oms.mmc.common.StringUtil;
import oms.mmc.fortunetelling.independent.ziwei.PersonSaveHandler;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiNavigator;
import oms.mmc.fortunetelling.independent.ziwei.page.MingPanPage;
import oms.mmc.fortunetelling.independent.ziwei.page.TianPanPage;
import oms.mmc.naming.data.UserInfoStore;
import oms.mmc.naming.modul.UserInfo;
import oms.mmc.naming.util.NameScorer;
import oms.mmc.naming.util.TopBarHelper;
import oms.mmc.naming.widget.MySlidingDrawer;
import oms.mmc.naming.widget.SwipeListView;
import oms.mmc.res.naming.R;
import oms.mmc.user.UserProvider;
import oms.mmc.widget.DateTimePopup;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.widget.OnDateChangedListener;

/**
 * 命名添加用户
 */
public class NameAddPersonActivity extends BaseTopBarActivity implements View.OnClickListener, OnDateChangedListener {
	
	private RadioGroup genderRadioGroup;
	private Button dateButton, saveButton;
	private EditText familyNameEdit;
	private EditText givenNameEdit;
	private DateTimePopup popup;
	/**
	 * month is 1-based: initDate adds 1 to the Calendar month and savePerson subtracts it again.
	 * hour stays 0 until onDateChanged sets it.
	 */
	private int year, month, day, calendarType,hour;
	private InputMethodManager imm;
	private RadioGroup mingpanRadioGroup;
	UserInfoStore userStorer;
	List<UserInfo> userInfos;
	ContentObserver contentObserver = new UserInfoObserver(this, new Handler());
	MySlidingDrawer drawer;
	SwipeListView listView;
	LinearLayout sampleItemView;
	LinearLayout handleBg;
	ImageView handleImage;
	UserSwipeAdapter swipeAdapter;
	
	/**
	 * Creates the DateTimePopup on the first call, with this activity as its date listener, and
	 * reuses the same instance on later calls.
	 */
	private PopupWindow getPopupWindow() {
		if (popup == null) {
			popup = new DateTimePopup(getActivity(), this);
		}
		return popup.getPopupWindow();
	}

	/**
	 * Defaults the form to today in calendar type 0; hour is not touched here.
	 */
	private void initDate() {
		calendarType = 0;
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void initTitle(TextView titleView) {
		titleView.setText(R.string.ziwei_plug_addperson_title);
	}
	
	/**
	 * Checks the family name, then the given name, then the date, and shows a toast only for the
	 * first one missing. Empty date button text counts as no date chosen; onDateChanged is what
	 * fills that text.
	 */
	private boolean validateInput() {
		boolean isOkay = false;
		if (StringUtil.isEmpty(familyNameEdit.getText().toString())) {
			Toast.makeText(getActivity(), getString(R.string.naming_must_family_name), Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(givenNameEdit.getText().toString())) {
			Toast.makeText(getActivity(), getString(R.string.naming_must_given_name), Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(dateButton.getText().toString())) {
			Toast.makeText(getActivity(), R.string.ziwei_plug_add_person_tips_date, Toast.LENGTH_SHORT).show();
		} else {
			isOkay = true;
		}
		return isOkay;
	}

	private void showPopup() {
		View view = getActivity().getWindow().getDecorView();
		getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
	
	private void savePerson() {
		String ziFamilyName = familyNameEdit.getText().toString().trim();
		String ziGivenName =  givenNameEdit.getText().toString().trim();
		int isWoman;
		// Any checked id other than radio_male, including no selection, is saved as a woman (1).
		if (genderRadioGroup.getCheckedRadioButtonId() == R.id.radio_male) {
			isWoman = 0;
		} else {
			isWoman = 1;
		}
		Calendar calendar = Calendar.getInstance();
		// Calendar months are 0-based, so a chosen month 3, day 15, hour 8 becomes set(year, 2,
		// 15, 8, 0, 0). Zeroing the milliseconds stops the current instant's millisecond part from
		// carrying into the timestamp.
		calendar.set(year, month - 1, day, hour, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		long unixTimeL = calendar.getTimeInMillis();// 获取出生时间戳

		String options;
		String name=ziFamilyName+ziGivenName;
		// The string returned by saveUser becomes the argument for whichever chart page the
		// mingpan group selects; anything but radio_tianpan opens MingPanPage.
		options = userStorer.saveUser(name, isWoman, unixTimeL, calendarType);
		if (mingpanRadioGroup.getCheckedRadioButtonId() == R.id.radio_tianpan) {
			ZiweiNavigator.openPage(getActivity(), TianPanPage.class, TianPanPage.createArguments(options));
		} else {
			ZiweiNavigator.openPage(getActivity(), MingPanPage.class, MingPanPage.createArguments(options));
		}
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// validateInput runs only for the save button, and the && makes it the gate: if a field is
		// missing, its toast shows and nothing else happens.
		if (v == saveButton && validateInput()) {
			Calendar calendar = Calendar.getInstance();
			int nowYear= calendar.get(Calendar.YEAR);
			int nowMonth = calendar.get(Calendar.MONTH) +1 ;
			int nowDay=calendar.get(Calendar.DAY_OF_MONTH);
			
			// Rejects dates after today by comparing the year, then the month within the current
			// year, then the day within the current year and month. For example, a later month in
			// the current year is refused, but a later month in an earlier year passes. The hour
			// is not compared.
			if(year>nowYear){
				Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
			}else if(month>nowMonth&&nowYear==year){
				Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
			}else if(day>nowDay&&nowYear==year&&month==nowMonth){
				Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
			}else{
				savePerson();
				// Runs after savePerson has already opened the chart page.
				PersonSaveHandler.onPersonSaved(getActivity()); 
			}
		} else if (viewId == R.id.add_person_date_btn) {
			// Hides the keyboard for both name fields so it does not cover the popup shown at the
			// bottom of the window.
			imm.hideSoftInputFromWindow(familyNameEdit.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(givenNameEdit.getWindowToken(), 0);
			showPopup();
		} 
	}

	@Override
	public void onDateChanged(LunarDateTimeView v, int calendarType, int year, int month, int day,int hourOfDay,String lunar) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.calendarType = calendarType;
		dateButton.setText(lunar);
		this.hour=hourOfDay;
	}

	@Override
	protected void setupTopBar(MMCTopBarView topBarView) {
		TopBarHelper.setup(topBarView, getActivity());
	}

    /**
     * Asks for confirmation. The list position goes to DeleteConfirmListener, and cancelling goes
     * to DeleteCancelListener.
     */
    public void showDeleteDialog(final int position){
    	
   	 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.naming_delet_tips);
        builder.setPositiveButton(R.string.oms_mmc_confirm, new DeleteConfirmListener(this, position));
        builder.setNegativeButton(R.string.oms_mmc_cancel, new DeleteCancelListener(this));
        builder.show();
   
    
    }
	
	public void styleShilieTag(TextView textView) {
		textView.setText(getString(R.string.naming_shilie));
		textView.setTextColor(getResources().getColor(
				R.color.oms_mmc_white));
		textView.setBackgroundResource(R.drawable.name_bg_jiming_ispay);
	}
	/**
	 * Does nothing until onCreate has inflated sampleItemView. The name is the family name, or the
	 * English name when there is none, followed by the given name if present. Sex 1 shows as woman
	 * and any other value as man. The score view always gets the sample tag styling.
	 */
	public void refreshSampleInfo() {
		if (this.sampleItemView != null) {
			UserInfo userInfo = this.userStorer.getSampleUser();
			LinearLayout view = sampleItemView;
			TextView nameTextView, sampleTextView, scoreTextView;
			
			nameTextView = (TextView) view.findViewById(R.id.naming_name);
			sampleTextView = (TextView) view
					.findViewById(R.id.naming_sample_info);
			scoreTextView = (TextView) view.findViewById(R.id.naming_score);
			
			view.findViewById(R.id.name_zhonghe_tips).setVisibility(View.GONE);
			
			String name;
			if (userInfo.name.familyName != null)
				name = String.valueOf(userInfo.name.familyName);
			else
				name = userInfo.name.englishName;
			if (userInfo.name.givenName != null)
				name += String.valueOf(userInfo.name.givenName);

			String sex;
			if (userInfo.sex == 1)
				sex = getString(R.string.naming_woman);
			else
				sex = getString(R.string.naming_man);

			nameTextView.setText(name);
			// A full-width space separates the name and the sex.
			nameTextView.append("　" + sex);
			sampleTextView.setText(userInfo.birthDay.getSolarDateString());
			int score;
			sampleTextView.setTextColor(getResources().getColor(R.color.oms_mmc_black));
			nameTextView.setTextColor(getResources().getColor(R.color.oms_mmc_black));
			if (userInfo.getTatallyScore() == -1) {
				score = NameScorer.calculate(getActivity(), userInfo)[1];
			}

			{
				styleShilieTag(scoreTextView);
			}
			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naming_ziwei_activity_add_person);
		
		// Registered before the store reads the user list; onDestroy unregisters it.
		getActivity().getContentResolver()
		.registerContentObserver(UserProvider.CONTENT_URI, true, contentObserver);
		userStorer = new UserInfoStore(getActivity());
		userInfos = userStorer.getAllUsers();

		initDate();

		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		this.mingpanRadioGroup = (RadioGroup) findViewById(R.id.mingpan_group);
		genderRadioGroup = (RadioGroup) findViewById(R.id.gender_radio_group);
		dateButton = (Button) findViewById(R.id.add_person_date_btn);
		
		saveButton = (Button) findViewById(R.id.save_btn);

		drawer = (MySlidingDrawer) this.findViewById(R.id.slidingDrawer1);
		listView = (SwipeListView) this.findViewById(R.id.content);
		familyNameEdit = (EditText) findViewById(R.id.edt_family_name);
		givenNameEdit = (EditText) findViewById(R.id.edt_given_name);
		// The same filter array serves both fields: each field takes at most two characters and is
		// further passed through NameInputFilter.
		InputFilter[] filters={new InputFilter.LengthFilter(2),new NameInputFilter(this)};
		familyNameEdit.setFilters(filters);
		givenNameEdit.setFilters(filters);
		swipeAdapter= new UserSwipeAdapter(this,
				listView.getRightViewWidth());
		listView.setAdapter(swipeAdapter);
		
	
		
		// Inflated with no parent so it can be filled by refreshSampleInfo and then added to
		// name_sample_view below.
		sampleItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.naming_listview_jieming_item, null);
		sampleItemView.setVisibility(View.VISIBLE);
		refreshSampleInfo();
		
		
		LinearLayout sampleView= (LinearLayout) findViewById(R.id.name_sample_view);
		handleBg = (LinearLayout) findViewById(R.id.naming_handle_bg);
		
		sampleView.addView(sampleItemView);
		
		handleImage =  (ImageView) findViewById(R.id.naming_handle_image);
		
		drawer.setHandleId(R.id.handle);
		
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		drawer.setOnDrawerScrollListener(new DrawerScrollListener(this));
		
		listView.setOnItemClickListener(new UserItemClickListener(this));
		saveButton.setOnClickListener(this);
		dateButton.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		// Unregisters the observer registered in onCreate so the resolver stops notifying this
		// finished activity.
		super.onDestroy();
		getActivity().getContentResolver()
		.unregisterContentObserver(contentObserver);

	}
}
