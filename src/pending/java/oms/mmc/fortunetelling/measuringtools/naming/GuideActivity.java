/*
 * Shows guide images in a ViewPager with a row of indicator dots, and reveals a start button on
 * the last page. onCreate creates the page list and finds the views before setupPages runs.
 * setupPages builds one full-screen ImageView per entry in guideImages and, when there is more
 * than one image, one dot per page. onPageSelected then moves the highlighted dot and toggles the
 * start button.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	List<View> pages;
	private LinearLayout pointLayout;
	private Button startButton;
	
	// 引导界面图片背景
	public static int[] guideImages = { 
		R.drawable.name_guide_01, 
		R.drawable.name_guide_02,
		R.drawable.name_guide_03 };
	
	private void setupPages(){
		// Example: three images give three pages and three dots, with the first dot on.
		for (int i = 0; i < guideImages.length; i++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// 为ViewPager添加图片
			ImageView image = new ImageView(this);
			image.setBackgroundResource(guideImages[i]);
			image.setLayoutParams(layoutParams);
			pages.add(image);

			// 根据引导界里图片的数量,加入滑动图片点
			if (guideImages.length != 1) {
				// This block runs only when there is more than one image. A single image gets no
				// dots, and the start button is shown at once further down.
				ImageView point = new ImageView(this);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT);
				point.setImageResource(i == 0 ? R.drawable.name_point_on : R.drawable.name_point_off);
				// The margins are raw pixels, not dp.
				layoutParams2.setMargins(15, 0, 15, 0);
				point.setLayoutParams(layoutParams2);
				pointLayout.addView(point);
			}
		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		
		startButton.setOnClickListener(new StartButtonClickListener(this));
		if (guideImages.length == 1) {
			startButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naming_activity_guide);

		pages = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.viewparer_guide);
		pointLayout = (LinearLayout) findViewById(R.id.LinearLayout_guide);
		startButton = (Button) findViewById(R.id.btn_action_open);
		pagerAdapter = new GuidePagerAdapter(this);
		setupPages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// Only the dot at the selected position is on. With no dots the loop does nothing.
		int count = pointLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView point = (ImageView) pointLayout.getChildAt(i);
			if (i == position) {
				point.setImageResource(R.drawable.name_point_on);
			} else {
				point.setImageResource(R.drawable.name_point_off);
			}
		}
		
		// With three images the button shows only at position 2 and hides again when swiping back.
		if (position == guideImages.length-1) {
			startButton.setVisibility(View.VISIBLE);
		} else {
			startButton.setVisibility(View.GONE);
		}
	}
}
