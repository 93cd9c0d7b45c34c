/*
 * Drives the good-name home tab. The header shows the current case's family name, gender and solar
 * and lunar birthdays. Below it is a list of purchasable items loaded through PayManager. The case
 * comes from the activity-scoped UserCaseViewModel: each LiveData change re-reads it, rebinds the
 * header and passes the matching archive record from ArchiveDbControl to the pay item binder, and
 * onResume repeats the archive lookup. Loading the pay list moves a LoadStateView between loading,
 * failed and loaded, and its retry button reloads the list. Item taps and the bazi button are
 * forwarded to the host listener, while the title buttons open the archives and input activities.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveDbControl;
import com.talvavan.appqingmingjieming.repository.singleton.PayManager;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameInputFamilyActivity;
import com.talvavan.appqingmingjieming.ui.adapter.NamePayItemImgItemBinder;
import com.talvavan.appqingmingjieming.ui.viewmodel.UserCaseViewModel;
import com.talvavan.lib.base.BaseSupportFragment;
import com.talvavan.lib.base.event.EventTracker;
import com.talvavan.lib.base.name.bean.ApiPayListBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FamilyNameLinearLayout;
import com.talvavan.pay.LoadStateView;

import kotlin.Unit;

import oms.mmc.fast.multitype.MultiTypeAdapter;
import oms.mmc.util.PreferenceUtil;

public class NameMainGuidePayFragment extends BaseSupportFragment implements View.OnClickListener {

    /**
     * Set in onAttach by casting the context, so the host must be a FragmentActivity; onCreate
     * relies on it being set, since attach runs before create.
     */
    private FragmentActivity fragmentActivity;
    private OnListFragmentInteractionListener listener;
    private RecyclerView recyclerView;
    private NamePayItemImgItemBinder payItemBinder;
    private LoadStateView loadStateView;
    private MultiTypeAdapter multiTypeAdapter;
    private TextView solarBirthdayView;
    private TextView lunarBirthdayView;
    private TextView genderView;
    private FamilyNameLinearLayout familyNameLayout;

    private UserCaseViewModel viewModel;
    /**
     * Stays null until the ViewModel delivers a change while holding a case, so bindUserCase and
     * showArchiveInfo do nothing before that.
     */
    private UserCaseBean userCase;
    private ArchiveDbControl archiveDb;

    public static NameMainGuidePayFragment newInstance() {
        NameMainGuidePayFragment fragment = new NameMainGuidePayFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_list_main_guide_pay;
    }

    @Override
    protected void initView() {
        familyNameLayout = (FamilyNameLinearLayout) findView(R.id.diy_family_name);
        genderView = (TextView) findView(R.id.tv_gender);
        solarBirthdayView = (TextView) findView(R.id.iv_birthday_solar);
        lunarBirthdayView = (TextView) findView(R.id.iv_birthday_lunar);
        loadStateView = (LoadStateView) findView(R.id.pay_list_wait);
        recyclerView = (RecyclerView) findView(R.id.list);

        // The bazi button is hidden in the layout by default and is made visible here.
        TextView baziBtn = (TextView) findView(R.id.btn_bazi);
        baziBtn.setVisibility(View.VISIBLE);
        baziBtn.setOnClickListener(this);

        initTitleBar();
        initAdapter();
    }

    @Override
    protected void initData() {
        observeViewModel();
        loadPayList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentActivity = (FragmentActivity) context;
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_top_left) {
            openArchives();
        } else if (id == R.id.tv_top_right) {
            openInputFamilyPage();
        } else if (id == R.id.btn_bazi) {
            listener.onSelectBaziTab();
            EventTracker.onEvent("V421_home_enter_bazi|起好名-查看八字点击");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both preference values are reset to 1 each time this fragment is created.
        PreferenceUtil.put(fragmentActivity, "openDaJiMingModeTime", 1);
        PreferenceUtil.put(fragmentActivity, "openTuiJianJiMingModeTime", 1);

        if (fragmentActivity != null) {
            viewModel = ViewModelProviders.of(fragmentActivity).get(UserCaseViewModel.class);
        }
        // The database control is fetched through getInstance, so every screen that uses it shares
        // the same object.
        archiveDb = ArchiveDbControl.getInstance();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the archive from the database on every resume, so changes made while another
        // screen was on top are shown.
        showArchiveInfo();
    }

    private void observeViewModel() {
        if (getActivity() != null)  {
            // The delivered value is ignored; refreshUserCase reads the case from the ViewModel
            // again.
            viewModel.getUserCaseLiveData().g(getViewLifecycleOwner(), userCase -> onUserCaseChanged(userCase));
        }
    }

    /**
     * Public entry point that lets the host restart the pay list request from the loading state.
     */
    public void reloadPayList() {
        loadPayList();
    }

    protected void refreshUserCase() {
        if (viewModel != null && viewModel.getUserCase() != null) {
            userCase = viewModel.getUserCase();
            bindUserCase();
            showArchiveInfo();
        }
    }

    private void showArchiveInfo() {
        // With no case or an empty archive id, the binder keeps its previous archive.
        if (userCase != null && !TextUtils.isEmpty(userCase.getArchiveId())) {
            BaseArchiveBean baseArchiveBean = archiveDb.toArchiveBean(archiveDb.findById(userCase.getArchiveId()));
            payItemBinder.setArchiveBean(baseArchiveBean);
        }
    }

    private void bindUserCase() {
        if (userCase == null) {
            return;
        }
        // Assumes the case has a name, gender and birthday; a missing one throws here.
        familyNameLayout.setText(userCase.getName().getFamilyName());
        genderView.setText(userCase.getGender().getValue());
        // Index 0 shows the female icon, 1 the male icon, and -1 hides the view. Any other index
        // leaves the previous visibility and icon, although the text has already been updated.
        if (userCase.getGender().getIndex() == 0) {
            genderView.setVisibility(View.VISIBLE);
            genderView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_female, 0);
        } else if (userCase.getGender().getIndex() == 1) {
            genderView.setVisibility(View.VISIBLE);
            genderView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_male, 0);
        } else if(userCase.getGender().getIndex() == -1) {
            genderView.setVisibility(View.GONE);
        }
        solarBirthdayView.setText(userCase.getBirthday().getSolarDateString(rootView.getContext()));
        lunarBirthdayView.setText(userCase.getBirthday().getLunarDateString(rootView.getContext()));
    }

    private void setLoadState(int state) {
        // Shows either the list or the state view for the given state, and wires the state view's
        // retry action to reload the pay list.
        LoadStateView.changeState(recyclerView, loadStateView, state, view1 -> onRetryClick(view1));
    }

    private void loadPayList() {
        // 1: loading, 2: failed, 4: loaded
        setLoadState(1);
        PayManager.getInstance().requestPayList(this, true, new PayManager.CallBack() {
            @Override
            public void Error(Object data) {
                setLoadState(2);
            }

            @Override
            public void Success(ApiPayListBean payListBean) {
                // A null reply or an empty data list counts as a failure, so for example a list of
                // size 0 shows the failed state with retry.
                if (payListBean == null || payListBean.getData() == null || payListBean.getData().size() <= 0) {
                    setLoadState(2);
                } else {
                    multiTypeAdapter.setItems(payListBean.getData());
                    setLoadState(4);
                }
            }
        }, null);
    }

    private void openInputFamilyPage() {
        NameInputFamilyActivity.start(getActivity());
    }

    private void openArchives() {
        NameArchivesActivity.start(getActivity());
    }

    private void initAdapter() {
        // Item taps go through onPayItemSelected, which forwards the selected bean to the host.
        payItemBinder = new NamePayItemImgItemBinder(getActivity(), bean -> onPayItemSelected(bean));
        multiTypeAdapter = new MultiTypeAdapter();
        // Each ApiPayListBean.DataBean item passed to setItems is rendered by payItemBinder.
        multiTypeAdapter.register(ApiPayListBean.DataBean.class, payItemBinder);
        recyclerView.setAdapter(multiTypeAdapter);
    }

    private void initTitleBar() {
        View icBack = findView(R.id.iv_top_left);
        // The back arrow is hidden because the left slot holds the archives text button on this
        // tab.
        icBack.setVisibility(View.GONE);

        TextView topLeftBtn = (TextView) findView(R.id.tv_top_left);
        topLeftBtn.setVisibility(View.VISIBLE);
        topLeftBtn.setText(R.string.name_title_archives_search);
        topLeftBtn.setOnClickListener(this);

        TextView topRightBtn = (TextView) findView(R.id.tv_top_right);
        topRightBtn.setText(R.string.name_title_archives_add);
        topRightBtn.setVisibility(View.VISIBLE);
        topRightBtn.setOnClickListener(this);

        TextView titleView = (TextView) findView(R.id.tv_bar_title);
        titleView.setText(R.string.name_tab_good);
    }

    public interface OnListFragmentInteractionListener {
        void onPaySelect(ApiPayListBean.DataBean payBean);
        void onSelectBaziTab();
    }

    /**
     * Returns the Kotlin Unit type as the binder's callback requires; the value returned is null.
     */
    private Unit onPayItemSelected(ApiPayListBean.DataBean bean) {
        listener.onPaySelect(bean);
        return null;
    }

    private void onUserCaseChanged(UserCaseBean userCaseBean) {
        refreshUserCase();
    }

    /**
     * Reached from the retry action of the load state view, and restarts the full request from the
     * loading state.
     */
    private void onRetryClick(View v) {
        loadPayList();
    }
}
