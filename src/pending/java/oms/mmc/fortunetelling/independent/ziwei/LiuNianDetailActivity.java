/*
 * Shows a person's yearly fortune for the year in the intent. onCreate loads the person by id,
 * builds a birth chart from birth time and gender, and narrows it to that year. It hands the
 * result to LiuNianPagerAdapter, whose pages appear in a ViewPager under a tab strip. Loading runs
 * through ActionHelper, and share plays a sound and starts LiuNianShareTask on its own thread. The
 * static loadLiuNianLists turns a year chart into text lists by picking star indexes from the year
 * palace and passing them to a loader for that year.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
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
import oms.mmc.fortunetelling.independent.ziwei.data.LiuNian2013Loader;
import oms.mmc.fortunetelling.independent.ziwei.data.LiuNian2014Loader;
import oms.mmc.fortunetelling.independent.ziwei.data.LiuNianItem;
import oms.mmc.fortunetelling.independent.ziwei.dialog.UpgradeDialogHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonDataLoader;
import oms.mmc.fortunetelling.independent.ziwei.util.FirstLaunchChecker;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

/**
 * 流年运势
 * 
 */
public class LiuNianDetailActivity extends BaseTitleActivity {

	String personId;
	private LiuNianPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;

	private int year;

	/**
	 * Keys "person_id_key" and "year" must match the ones that onCreate and updateTitle read.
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
	private static Integer[] collectValidIndexes(Palace chart) {

		List<Star> list = chart.stars;
		List<Integer> indexes = new ArrayList<Integer>();
		// Sorts the palace's own star list in place, by Star's natural order, so the Palace keeps
		// the new order.
		Collections.sort(list);
		for (Star star : list) {
			int idx = star.index;
			// Only indexes 0 to 13 survive; a palace holding stars of index 3 and 20 yields [3].
			if (idx >= 0 && idx <= 13) {
				indexes.add(idx);
			}
		}
		return indexes.toArray(new Integer[0]);
	}

	/**
	 * 计算流年运势
	 */
	public static List<LiuNianItem>[] loadLiuNianLists(Context context, LiuNianChart chart) {
		int nian = chart.getPalaceIndex();
		Integer[] indexes = collectValidIndexes(chart.getPalace(nian));
		// bothTwo is true when the year palace has no star in range. The palace six steps on, with
		// its index passed through fixIndex, is then used, and the loaders are told so.
		boolean bothTwo = indexes.length <= 0;
		if (bothTwo) {
			indexes = collectValidIndexes(chart.getPalace(FortuneAnalyzerFactory.fixIndex(nian + 6)));// 本宫无星时改用相隔六宫的宫位
		}
		List<LiuNianItem>[] result = null;
		// Only chart years 2013 and 2014 have a loader.
		if (chart.getYear() == 2013) {
			LiuNian2013Loader manager = new LiuNian2013Loader(context);
			result = manager.load(bothTwo, indexes);
		} else if (chart.getYear() == 2014) {
			LiuNian2014Loader manager = new LiuNian2014Loader(context);
			result = manager.load(bothTwo, indexes);
		}

		for (int i = 0; i < result.length; i++) {
			List<LiuNianItem> list = result[i];
			for (int j = 0; j < list.size(); j++) {
				LiuNianItem item = list.get(j);
				new StringBuilder().append(item.title).append(":").append(item.content);
			}
		}
		return result;
	}

	@Override
	protected final void updateTitle(TextView titleTextView) {
		// The year is read from the extras again, not from the field, and formatted into the
		// title.
		String title = getString(R.string.ziwei_plug_liunian_detail_title, getIntent().getExtras().getInt("year"));
		titleTextView.setText(title);
	}

	@Override
	protected final void startLoading() {

		ActionHelper.start(this, ZiweiConstants.LIUNIAN_KEY, new LiuNianActionListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziwei_plug_activity_liunian_detail);
		// Actions are enabled only when FirstLaunchChecker does not report a first launch.
		setActionEnabled(!FirstLaunchChecker.isFirstLaunch(this));
		// 解析信息
		Bundle bundle = this.getIntent().getExtras();
		year = bundle.getInt("year");
		personId = bundle.getString("person_id_key");
		PersonData data = PersonDataLoader.load(this, personId);
		YearFortuneChart allChart = FortuneAnalyzerFactory.getInstance(this).createChart(this, data.birthTime, data.gender);
		LiuNianChart liunianHoroscope = FortuneAnalyzerFactory.getInstance(this).createLiuNianChart(allChart, year);
		
		pagerAdapter = new LiuNianPagerAdapter(this, this, getSupportFragmentManager(), liunianHoroscope);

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

	// 以下是分享的代码
	final void share() {
		// Sound, toast and background share task start together; the completion listener and the
		// task each get the activity.
		MediaPlayer mp = MediaPlayer.create(this, R.raw.ziwei_plug_share);
		mp.setOnCompletionListener(new LiuNianShareCompletionListener(this));
		mp.start();
		Toast.makeText(this, R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
		new Thread(new LiuNianShareTask(this)).start();
	}
}
