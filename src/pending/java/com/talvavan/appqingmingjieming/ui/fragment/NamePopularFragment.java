/*
 * Shows popularity statistics for the displayed name: a national gender pie chart with counts,
 * plus hot-name lists for the whole given name and for its first and second characters. Each
 * section has a mask that hides it until the name is unlocked. onAttach stores the host as the
 * IPay callback, and onCreate reads the launch arguments, loads the pay-button image URL from
 * online config, and registers observers on the activity-scoped pay and name view models. After
 * initView finds the views, loadData refreshes the unlock state, requests a "ZiXing" analysis,
 * toggles the masks and fills every section from NameStatistics. Report and pay buttons hand the
 * displayed name to the host's payNamePopular, while the next button sends a broadcast.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import track.sdk.event.core.Analytics;
import track.sdk.event.core.ClickTracker;
import track.sdk.event.core.model.AnalyticsEvent.AnalyticsEventBuilder;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.data.viewmodel.NameViewModel;
import com.talvavan.appqingmingjieming.data.viewmodel.PayViewModel;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper;
import com.talvavan.appqingmingjieming.utils.NameStatistics;
import com.talvavan.appqingmingjieming.view.PieChartView;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.NamePopularBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.PayAgent;
import com.talvavan.pay.PayManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.luojilab.component.componentlib.router.Router;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoader;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.JsonUtil;

@NBSInstrumented
public class NamePopularFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Action string of the broadcast sent when the next button is tapped; a receiver must register
	 * for exactly this string to react.
	 */
	private static final String KEY = "moveViewPager";
	private ViewGroup nameHotMaskGroup;
	private ViewGroup allOverMaskGroup;
	private ViewGroup nameHotPayedGroup;
	private ViewGroup firstNameMaskGroup;
	private ViewGroup secondNameMaskGroup;
	private TextView topTitle;
	private TextView allOverCountryText;
	private ViewGroup allOverPayedGroup;
	private TextView menCountText;

	/**
	 * Puts every input into the argument Bundle under keys that onCreate reads back, so any
	 * renamed key must change in both places; the three beans go in through putSerializable.
	 */
	public static NamePopularFragment newInstance(UserCaseBean userCase, BaseArchiveBean unlockBean, NameBean display, boolean openAnalyzeGender) {
		NamePopularFragment fragment = new NamePopularFragment();
		Bundle args = new Bundle();
		args.putSerializable("userCase", userCase);
		args.putSerializable("nameDisplay", display);
		args.putSerializable("mUnlockBean", unlockBean);
		args.putBoolean("openAnalyzeGender", openAnalyzeGender);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.name_fragment_popular;
	}

	private RecyclerView hotPayedRecycler;
	private RecyclerView firstHotRecycler;
	private RecyclerView secondHotRecycler;
	private Button nextButton;
	private PieChartView pieChart;
	private TextView womenCountText;
	private TextView nameResultText;
	private TextView nameHotText;
	private TextView nameHotTip;
	private TextView firstNameHotText;
	private ViewGroup firstNamePayedGroup;
	private ConstraintLayout secondNameHotLayout;
	private TextView secondNameHotText;
	private TextView firstNameHotTip;
	private TextView secondNameHotTip;
	private ViewGroup secondNamePayedGroup;
	private com.talvavan.appqingmingjieming.ui.adapter.HotNameAdapter hotAdapter;
	private com.talvavan.appqingmingjieming.ui.adapter.HotNameAdapter firstNameAdapter;
	private com.talvavan.appqingmingjieming.ui.adapter.HotNameAdapter secondNameAdapter;
	private ImageView payButton;
	/**
	 * Starts as the "nameDisplay" argument, but refreshUnlockState replaces it with the name view
	 * model's bean whenever that bean is non-null.
	 */
	NameBean nameDisplay;
	/**
	 * Written only by refreshUnlockState and read by loadData through updatePayedVisibility; it
	 * defaults to false, so sections stay masked when no unlock data is available.
	 */
	boolean unlocked;
	private Button reportLookAtButton;
	private Button reportHotLookAtButton;
	private Button reportFirstNameButton;
	private Button reportSecondNameButton;
	private UserCaseBean userCase;
	/**
	 * Filled in onCreate from online config; initView then loads it into the pay button, so
	 * onCreate must run first.
	 */
	private String payBtnImageUrl;
	private OnListFragmentInteractionListener listener;
	private Context context;
	/**
	 * Host activity cast to IPay in onAttach and set to null in onDetach, which is why onClick
	 * checks it before use.
	 */
	private IPay payCallback;
	/**
	 * Archive data whose unlocked name list decides whether this name counts as unlocked.
	 */
	private BaseArchiveBean unlockBean;
	private NameV3PayHelper payHelper;
	private PayAgent payAgent;
	private PayViewModel payViewModel;

	NameViewModel nameViewModel;
	private boolean openAnalyzeGender;

	@Override
	protected void initView() {
		// Looks up every view and registers this fragment as the click listener for the pay,
		// report and next buttons. The three HotNameAdapter instances are attached here so that
		// bindPopularData has adapters to feed.
		topTitle = (TextView) findView(R.id.popular_top_title);

		allOverCountryText = (TextView) findView(R.id.name_allover_country_tv);
		allOverMaskGroup = (ViewGroup) findView(R.id.name_allover_mengban);
		reportLookAtButton = (Button) findView(R.id.report_lookat);
		reportLookAtButton.setOnClickListener(this);
		allOverPayedGroup = (ViewGroup) findView(R.id.name_allover_payed);
		pieChart = (PieChartView) findView(R.id.pie_chart);
		menCountText = (TextView) findView(R.id.name_allover_men_count);
		womenCountText = (TextView) findView(R.id.name_allover_women_count);
		nameResultText = (TextView) findView(R.id.name_allover_name_result);

		nameHotText = (TextView) findView(R.id.name_hot_tv);

		nameHotTip = (TextView) findView(R.id.name_hot_tip1);
		reportHotLookAtButton = (Button) findView(R.id.report_hot_lookat);
		reportHotLookAtButton.setOnClickListener(this);
		nameHotPayedGroup = (ViewGroup) findView(R.id.name_hot_payed);
		nameHotMaskGroup = (ViewGroup) findView(R.id.name_hot_mengban);
		hotPayedRecycler = (RecyclerView) findView(R.id.hot_payed_rv);
		hotAdapter = new com.talvavan.appqingmingjieming.ui.adapter.HotNameAdapter();
		hotPayedRecycler.setAdapter(hotAdapter);
		firstHotRecycler = (RecyclerView) findView(R.id.first_hot_payed_rv);
		firstNameAdapter = new com.talvavan.appqingmingjieming.ui.adapter.HotNameAdapter();
		firstHotRecycler.setAdapter(firstNameAdapter);
		secondHotRecycler = (RecyclerView) findView(R.id.second_hot_payed_rv);
		secondNameAdapter = new com.talvavan.appqingmingjieming.ui.adapter.HotNameAdapter();
		secondHotRecycler.setAdapter(secondNameAdapter);
		firstNameMaskGroup = (ViewGroup) findView(R.id.name_firstname_mengban);
		firstNameHotTip = (TextView) findView(R.id.firstname_hot_tip1);
		reportFirstNameButton = (Button) findView(R.id.report_firstname_hot_lookat);
		reportFirstNameButton.setOnClickListener(this);
		firstNamePayedGroup = (ViewGroup) findView(R.id.name_hot_firstname_payed);
		firstNameHotText = (TextView) findView(R.id.firstname_hot_tv);
		secondNameHotLayout = (ConstraintLayout) findView(R.id.people_secondname_hot_layout);
		secondNameHotText = (TextView) findView(R.id.secondname_hot_tv);
		secondNameMaskGroup = (ViewGroup) findView(R.id.name_secondname_mengban);
		secondNameHotTip = (TextView) findView(R.id.secondname_hot_tip1);
		reportSecondNameButton = (Button) findView(R.id.report_secondname_hot_lookat);
		reportSecondNameButton.setOnClickListener(this);
		secondNamePayedGroup = (ViewGroup) findView(R.id.name_hot_secondname_payed);
		nextButton = (Button) findView(R.id.name_popular_next);
		nextButton.setOnClickListener(this);
		payButton = (ImageView) findView(R.id.name_pay_btn);
		payButton.setOnClickListener(this);

		// Loads the configured image URL into the pay button and also passes the
		// name_popular_paybtn mipmap resource to the loader.
		ImageLoader.getInstance().displayImage(getActivity(), payBtnImageUrl, payButton, R.mipmap.name_popular_paybtn);

	}

	@Override
	protected void loadData() {
		// prepareData must run first so that nameDisplay and unlocked reflect the view model
		// before the masks are toggled and the sections are bound.
		prepareData();
		// The service is looked up by simple class name through Router; if none is registered, the
		// analysis request is skipped without any error.
		CoreNameService service = (CoreNameService) Router.getInstance().getService(CoreNameService.class.getSimpleName());
		if (service != null) {
			// The result goes to ZiXingAnalysisCallback, which keeps a reference to this fragment.
			service.getNameAnalysis(getActivity(), userCase, "ZiXing", openAnalyzeGender, new ZiXingAnalysisCallback(this));
		}
		updatePayedVisibility(unlocked);
		bindPopularData();
	}

	/**
	 * 准备需要展示的数据
	 */
	protected void prepareData() {
		refreshUnlockState();
		// payHelper is created only when the pay view model exists and already holds a pay name
		// bean; otherwise it stays unset.
		if (payViewModel != null && payViewModel.getPayNameBean() != null) initPayHelper();
	}

	/**
	 * 确认是否已解锁
	 */
	void refreshUnlockState() {
		// If the view model has no name bean, both nameDisplay and unlocked keep their earlier
		// values.
		if (nameViewModel != null && nameViewModel.getNameBean() != null) {
			nameDisplay = nameViewModel.getNameBean();

			BaseArchiveBean unlockBean = this.unlockBean;
			// With no archive bean, nameDisplay has already been updated but unlocked keeps its
			// previous value.
			if (unlockBean == null) return;
			// Unlocking uses substring matching. For example, the list entry "ABC" contains the
			// given names "BC", so the name counts as unlocked. The loop does not stop early, and
			// one match is enough. A null or empty list leaves the result false.
			unlocked = false;
			List<String> unlockNameList = unlockBean.getUnlock().getNameList();
			if (unlockNameList != null && unlockNameList.size() > 0) {
				for (String nameString : unlockNameList) {
					if (nameString.contains(nameDisplay.getGivenNamesString())) {
						unlocked = true;
					}
				}
			}
		}
	}

	private void initPayHelper() {
		// PopularPayListener receives this fragment, so pay events can be routed back to it.
		payHelper = new NameV3PayHelper(getActivity(), new PopularPayListener(this));
	}

	private void observeData() {
		// Observers use the fragment as lifecycle owner, so they are removed when the fragment
		// is destroyed. Each onCreate registers a fresh pair. Both view models must
		// be assigned before this call.
		if (getActivity() == null) return;
		payViewModel.getPayResult().observe(this, new PayStateObserver(this));
		nameViewModel.getNameChanged().observe(this, new NameChangeObserver(this));
	}


	/**
	 * Makes the same service call as loadData but asks for the "Score" analysis, passing nameBean
	 * to the callback along with this fragment.
	 */
	private void requestScoreAnalysis(NameBean nameBean) {
		CoreNameService service = (CoreNameService) Router.getInstance().getService(CoreNameService.class.getSimpleName());
		if (service != null) {
			service.getNameAnalysis(getActivity(), userCase, "Score", openAnalyzeGender, new ScoreAnalysisCallback(this, nameBean));
		}
	}


	void bindPopularData() {
		// Returns without touching any view when the user case, the displayed name or its type is
		// missing.
		if (userCase == null || nameDisplay == null || nameDisplay.getType() == null) {
			return;
		}
		String nameType = nameDisplay.getType().getValue();
		// sex starts as the gender index. When the gender's HTTP parameter equals "unkown", sex is
		// replaced by 1 if openAnalyzeGender is set and 0 otherwise.
		int sex = userCase.getGender().getIndex();
		if (!userCase.getGender().getHttpParams().equals("unkown")) {
			userCase.getGender().getHttpParams();
		} else {
			sex = openAnalyzeGender?1:0;
		}
		// The name type, sex and whether the displayed name has exactly one given-name entry
		// together pick the statistics bean.
		boolean isSingleWord = nameDisplay.getGiven_name().size() == 1;
		NamePopularBean popularBean = NameStatistics.getPopularData(nameType, sex, isSingleWord);
		String surname = userCase.getName().getFamilyName();
		String middlenameString = userCase.getName().getGivenName();

		// Each resource string is a format template. Here it is filled with surname plus given
		// name, and Html.fromHtml renders any markup in the result.
		String nameCountryTitle = context.getResources().getString(R.string.name_allovercountry_status);
		nameCountryTitle = String.format(nameCountryTitle, surname + middlenameString);
		if (topTitle != null) {
			topTitle.setText(Html.fromHtml(nameCountryTitle));
		}

		String nameCountryString = context.getResources().getString(R.string.name_allover_country_text);
		nameCountryString = String.format(nameCountryString, middlenameString);
		if (allOverCountryText != null) {
			allOverCountryText.setText(Html.fromHtml(nameCountryString));
		}

		// The man slice is added first in blue and the woman slice second in red, both as ARGB
		// colours. Each slice is sized by its count and labelled with its percent, so 62 becomes
		// "62%".
		List<PieChartView.PieSlice> list = new ArrayList<>();
		list.add(new PieChartView.PieSlice(popularBean.getManCount(), 0xFF4C7AF0, popularBean.getManPercent() + "%"));
		list.add(new PieChartView.PieSlice(popularBean.getWomenCount(), 0xFFE85A4B, popularBean.getWomenPercent() + "%"));
		if (pieChart != null) {
			pieChart.setData(list);
		}
		String manCountString = context.getResources().getString(R.string.name_man_count_format);
		String womanCountString = context.getResources().getString(R.string.name_woman_count_format);
		String nameResult = context.getResources().getString(R.string.name_allover_result);
		if (menCountText != null) {
			menCountText.setText(String.format(manCountString, popularBean.getManCount()));
		}
		if (womenCountText != null) {
			womenCountText.setText(String.format(womanCountString, popularBean.getWomenCount()));
		}
		if (nameResultText != null) {
			nameResultText.setText(Html.fromHtml(String.format(nameResult, middlenameString, popularBean.getResultType())));
		}

		String nameHotString = context.getResources().getString(R.string.name_hot_txt);
		if (nameHotText != null) {
			nameHotText.setText(Html.fromHtml(String.format(nameHotString, surname + middlenameString)));
		}
		String nameHotTipString = context.getResources().getString(R.string.name_hot_tip1);
		if (nameHotTip != null) {
			nameHotTip.setText(String.format(nameHotTipString, middlenameString));
		}

		String nameFirstHotString = context.getResources().getString(R.string.name_first_txt_format);
		String nameSecondHotString = context.getResources().getString(R.string.name_second_txt_format);
		String nameFirstHotTipString = context.getResources().getString(R.string.name_first_tip);
		String nameSecondHotTipString = context.getResources().getString(R.string.name_first_tip);
		if (firstNameHotText != null) {
			// Reads the first character of the user case's given name, so that character array
			// must not be empty. The second-character section below takes its text from
			// nameDisplay instead.
			firstNameHotText.setText(Html.fromHtml(String.format(nameFirstHotString, userCase.getName().getGivenNameChar()[0])));
		}
		if (firstNameHotTip != null) {
			firstNameHotTip.setText(String.format(nameFirstHotTipString, userCase.getName().getGivenNameChar()[0]));
		}
		// The second-character section is filled and shown only when the displayed name has more
		// than one given-name entry; otherwise its whole layout is hidden.
		if (nameDisplay.getGiven_name().size() > 1) {
			if (secondNameHotText != null) {
				secondNameHotText.setText(Html.fromHtml(String.format(nameSecondHotString, nameDisplay.getGiven_name().get(1).getName())));
			}
			if (secondNameHotTip != null) {
				secondNameHotTip.setText(String.format(nameSecondHotTipString, nameDisplay.getGiven_name().get(1).getName()));
			}
			if (secondNameHotLayout != null) secondNameHotLayout.setVisibility(View.VISIBLE);
		} else {
			if (secondNameHotLayout != null) secondNameHotLayout.setVisibility(View.GONE);
		}
		// The adapters receive the lists whether or not the name is unlocked; only the mask groups
		// keep them from view.
		if (hotAdapter != null) {
			hotAdapter.setData(popularBean.getNamePopularHotBeanList());
		}
		if (firstNameAdapter != null) {
			firstNameAdapter.setData(popularBean.getFirstNameHotBeanList());
		}
		if (secondNameAdapter != null) {
			secondNameAdapter.setData(popularBean.getSecondNameHotBeanList());
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		if (context instanceof IPay) {
			payCallback = (IPay) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
		}
	}


	@Override
	public void onClick(View v) {
		// The instrumentation enter call here and the exit call at the end bracket all click
		// handling. Buttons are told apart by comparing them with the stored view fields.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		ClickTracker.onViewClick(v);
		if (v == nextButton) {
			Intent moveViewPager = new Intent(KEY);
			if (getActivity() != null) {
				getActivity().sendBroadcast(moveViewPager);
			}
			AnalyticsEventBuilder builder = Analytics.getInstance().newEventBuilder();
			builder.setAction("下一页喜用神");
			builder.setPage("姓名分析-名字流行");
			builder.build().send();

		} else if (v == payButton || v == reportSecondNameButton || v == reportFirstNameButton || v == reportLookAtButton || v == reportHotLookAtButton) {
			// All five pay-related buttons forward the displayed name to the host, and nothing is
			// sent if the callback or the name is null. The analytics event is still sent, with
			// one action label for the floating pay button and another for the four report
			// buttons.
			if (payCallback != null) {
				if (nameDisplay != null) payCallback.payNamePopular(nameDisplay);
			}
			if (v == payButton) {

				AnalyticsEventBuilder builder = Analytics.getInstance().newEventBuilder();
				builder.setAction("悬浮查看报告");
				builder.setPage("姓名分析-名字流行");
				builder.build().send();

			} else {
				AnalyticsEventBuilder builder = Analytics.getInstance().newEventBuilder();
				builder.setAction("查看报告");
				builder.setPage("姓名分析-名字流行");
				builder.build().send();

			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String repeatPayBtn = "name_repeat_paybtn";
		// The key is read from online config with a JSON default. optString returns an empty
		// string when the parsed object has no "img_url".
		String payBtnConfig = OnlineData.getInstance().getKey(getActivity(), repeatPayBtn, "{\"img_url\":\"https://images.example/paybtn-660x164.png\"}");
		JSONObject jsonObject = JsonUtil.parse(payBtnConfig);
		payBtnImageUrl = jsonObject.optString("img_url");
		PayManager.init();
		// 解析传递过来的参数
		if (getArguments() != null) {
			userCase = (UserCaseBean) getArguments().getSerializable("userCase");
			nameDisplay = (NameBean) getArguments().getSerializable("nameDisplay");
			unlockBean = (BaseArchiveBean) getArguments().getSerializable("mUnlockBean");
			openAnalyzeGender = getArguments().getBoolean("openAnalyzeGender");
		}
		if (getActivity() != null) {
			// Both view models are scoped to the activity, so other fragments of the same activity
			// share them. They must be assigned before observeData, which dereferences both.
			// Without an activity they stay null, and prepareData checks for that.
			payViewModel = ViewModelProviders.of(getActivity()).get(PayViewModel.class);
			nameViewModel = ViewModelProviders.of(getActivity()).get(NameViewModel.class);
			observeData();
		}
		payAgent = new PayAgent();
	}

	@Override
	public void onDetach() {
		// Drops the host references so that a detached fragment no longer calls into the activity.
		super.onDetach();
		payCallback = null;
		listener = null;
	}

	public interface OnListFragmentInteractionListener {
		void setupName(NameBean displayNameBean);

		void updatePopult(NameBean display);
	}

	/**
	 * Each of the four sections has a mask group and a paid group that are always set to opposite
	 * visibility, and the pay button is visible only while the name is locked. Null checks allow
	 * this method to run before initView.
	 */
	void updatePayedVisibility(boolean unlock) {
		if (unlock) {
			if (allOverMaskGroup != null) allOverMaskGroup.setVisibility(View.GONE);
			if (allOverPayedGroup != null) allOverPayedGroup.setVisibility(View.VISIBLE);
			if (nameHotMaskGroup != null) nameHotMaskGroup.setVisibility(View.GONE);
			if (nameHotPayedGroup != null) nameHotPayedGroup.setVisibility(View.VISIBLE);
			if (firstNameMaskGroup != null) firstNameMaskGroup.setVisibility(View.GONE);
			if (firstNamePayedGroup != null) firstNamePayedGroup.setVisibility(View.VISIBLE);
			if (secondNameMaskGroup != null) secondNameMaskGroup.setVisibility(View.GONE);
			if (secondNamePayedGroup != null) secondNamePayedGroup.setVisibility(View.VISIBLE);
			if (payButton != null) payButton.setVisibility(View.GONE);
		} else {
			if (allOverMaskGroup != null) allOverMaskGroup.setVisibility(View.VISIBLE);
			if (allOverPayedGroup != null) allOverPayedGroup.setVisibility(View.GONE);
			if (nameHotMaskGroup != null) nameHotMaskGroup.setVisibility(View.VISIBLE);
			if (nameHotPayedGroup != null) nameHotPayedGroup.setVisibility(View.GONE);
			if (firstNameMaskGroup != null) firstNameMaskGroup.setVisibility(View.VISIBLE);
			if (firstNamePayedGroup != null) firstNamePayedGroup.setVisibility(View.GONE);
			if (secondNameMaskGroup != null) secondNameMaskGroup.setVisibility(View.VISIBLE);
			if (secondNamePayedGroup != null) secondNamePayedGroup.setVisibility(View.GONE);
			if (payButton != null) payButton.setVisibility(View.VISIBLE);
		}
	}
}
