/*
 * Variant of the yearly fortune screen with the same extras, layout, tab strip and upgrade dialog.
 * It keeps the birth chart, the year chart and the year in public fields, and builds
 * LiuNian2015PagerAdapter from the activity alone, without passing the chart. Loading and sharing
 * go through the 2015 listener and task classes, each given the activity.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.base.BaseTitleActivity;
import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.fortunetelling.independent.ziwei.core.FortuneAnalyzerFactory;
import oms.mmc.fortunetelling.independent.ziwei.core.LiuNianChart;
import oms.mmc.fortunetelling.independent.ziwei.core.Palace;
import oms.mmc.fortunetelling.independent.ziwei.core.Star;
import oms.mmc.fortunetelling.independent.ziwei.core.YearFortuneChart;
import oms.mmc.fortunetelling.independent.ziwei.dialog.UpgradeDialogHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonDataLoader;
import oms.mmc.fortunetelling.independent.ziwei.util.FirstLaunchChecker;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

public class LiuNianDetailActivity2015 extends BaseTitleActivity {

	/**
	 * Birth chart built in onCreate from the person's birth time and gender; null until then.
	 */
	public YearFortuneChart chartData;
	/**
	 * Year chart derived from chartData for year; also set in onCreate.
	 */
	public LiuNianChart chart;
	private String personId;
	private LiuNian2015PagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;

	public int year;

	/**
	 * The keys must match those that onCreate and updateTitle read.
	 */
	public static Bundle createArguments(String personId, int year) {
		Bundle b = new Bundle();
		b.putString("person_id_key", personId);
		b.putInt("year", year);
		return b;
	}

	/**
	 * 获取宫位中索引在0到13之间的星曜索引
	 *
	 * @return 按排序后的顺序返回星曜索引
	 */
	public static Integer[] collectValidIndexes(Palace chart) {

		List<Star> list = chart.stars;
		List<Integer> indexes = new ArrayList<Integer>();
		// Sorts the palace's star list in place, so callers see the palace reordered after this
		// call.
		Collections.sort(list);
		for (Star star : list) {
			int idx = star.index;
			// Keeps indexes 0 to 13 only: stars of index 5, 14 and 0 give 5 and 0, in the list's
			// sorted order.
			if (idx >= 0 && idx <= 13) {
				indexes.add(idx);
			}
		}
		return indexes.toArray(new Integer[0]);
	}

	final void share() {
		MediaPlayer mp = MediaPlayer.create(this, R.raw.ziwei_plug_share);
		mp.setOnCompletionListener(new LiuNian2015ShareCompletionListener(this));
		mp.start();
		Toast.makeText(this, R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
		new Thread(new LiuNian2015ShareTask(this)).start();
	}

	@Override
	protected final void updateTitle(TextView titleTextView) {
		// The title year comes from the extras, not from the year field.
		String title = getString(R.string.ziwei_plug_liunian_detail_title, getIntent().getExtras().getInt("year"));
		titleTextView.setText(title);
	}

	@Override
	protected final void startLoading() {

		ActionHelper.start(this, ZiweiConstants.LIUNIAN_KEY, new LiuNian2015ActionListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziwei_plug_activity_liunian_detail);
		// Actions are enabled only when this is not the first launch.
		setActionEnabled(!FirstLaunchChecker.isFirstLaunch(this));
		// 解析信息
		Bundle bundle = this.getIntent().getExtras();
		year = bundle.getInt("year");
		personId = bundle.getString("person_id_key");
		PersonData data = PersonDataLoader.load(this, personId);
		chartData = FortuneAnalyzerFactory.getInstance(this).createChart(this, data.birthTime, data.gender);
		chart = FortuneAnalyzerFactory.getInstance(this).createLiuNianChart(chartData, year);

		// The adapter is not handed the chart; it gets the activity twice plus the fragment
		// manager.
		pagerAdapter = new LiuNian2015PagerAdapter(this, this, getSupportFragmentManager());

		viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_layout);
		tabStrip.setIndicatorDrawableResource(R.drawable.ziwei_plug_top_item_indicator);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setDividerPadding(3);
		tabStrip.setDividerColor(Color.BLACK);
		viewPager.setAdapter(pagerAdapter);

		tabStrip.setViewPager(viewPager);

		UpgradeDialogHelper.show(this, getSupportFragmentManager(), "liunianpanalysis_setup2.0.6", UpgradeDialogHelper.DEFAULT_TYPE, false);
	}
}
