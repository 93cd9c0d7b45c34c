/*
 * Hosts the screen where the user enters the family name and other case details, then passes the
 * filled-in case to the host activity through OnFragmentInteractionListener when save is tapped.
 * In initData the title-left button is set up by host type: an archives link inside
 * NameMainActivity, or a back button inside NameInputFamilyActivity. Both the hardware back key
 * and that back button go through handleBack. On a first-time entry, handleBack shows a
 * leave-confirmation dialog once before allowing exit. After the view is created, a one-time
 * highlight guide is posted onto the input layout, and confirming it records its key in
 * GuidePrefs.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameInputFamilyActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameMainActivity;
import com.talvavan.appqingmingjieming.ui.dialog.LeaveConfirmDialog;
import com.talvavan.appqingmingjieming.ui.dialog.NameFixDialogFragment;
import com.talvavan.appqingmingjieming.utils.GuidePrefs;
import com.talvavan.appqingmingjieming.view.InputUserInfoLayout;
import com.talvavan.lib.base.HostActivityProvider;
import com.talvavan.lib.base.event.EventTracker;
import com.talvavan.lib.base.name.bean.UserCaseBean;

import kotlin.Unit;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.a.b;

public class NameInputFamilyFragment extends HostActivityProvider implements View.OnClickListener, NameFixDialogFragment.CallBackListener {

    private TextView titleLeftView;
    private InputUserInfoLayout userInfoLayout;
    private OnFragmentInteractionListener listener;
    private boolean isFirstEnter = false;

    public interface OnFragmentInteractionListener {
        void goNamePay(UserCaseBean userCase, boolean openGoodName);
    }

    /**
     * On a first-time entry, the first back shows the dialog, consumes the event and sets
     * guideShown. Any later back, or any back on a normal entry, finishes the activity directly
     * and returns false, so the key event is reported as not consumed.
     */
    private boolean handleBack() {
        if(isFirstEnter && !guideShown) {
            new LeaveConfirmDialog(this::finishActivity, this::onGuideDialogCancel).show(getActivity());
            guideShown = true;
            return true;
        }
        getActivity().finish();
        return false;
    }

    /**
     * Returns the Kotlin Unit type so it can be handed to LeaveConfirmDialog as a function
     * reference; the value returned is null.
     */
    private Unit finishActivity() {
        getActivity().finish();
        return null;
    }

    /**
     * Runs when the leave dialog is cancelled and resumes input in the user info layout instead of
     * leaving.
     */
    private Unit onGuideDialogCancel() {
        userInfoLayout.onContinueInput();
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBack();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set once the leave dialog has been shown, so on a first-time entry the dialog appears at
     * most once.
     */
    private boolean guideShown = false;

    public void hideTitleLeft() {
        if (titleLeftView != null){
            titleLeftView.setVisibility(View.GONE);
        }
    }

    public static NameInputFamilyFragment newInstance(Bundle args) {
        NameInputFamilyFragment fragment = new NameInputFamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_input_pay;
    }

    @Override
    protected void initView() {
        titleLeftView = (TextView) findView(R.id.tv_top_left);
        userInfoLayout = (InputUserInfoLayout) findView(R.id.Input_userInfoLayout);
        // This default label is replaced in initData whenever the host is one of the two
        // recognised activities.
        titleLeftView.setVisibility(View.VISIBLE);
        titleLeftView.setText("起好名");

        View saveBtn = findView(R.id.btn_save);
        saveBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag stays false when there are no arguments or when the key is absent.
            isFirstEnter = bundle.getBoolean("isFirstUserEnter", false);
        }

        if (isFirstEnter)  {
            userInfoLayout.setFirstUserEnter();
        }

        if (getActivity() instanceof NameMainActivity) {
            titleLeftView.setText(R.string.name_title_archives_search);
            // Clears any icons on the label, since in this host it acts as a text link.
            titleLeftView.setCompoundDrawables(null, null, null, null);
            titleLeftView.setOnClickListener(view -> openArchives(view));
        } else if (getActivity() instanceof NameInputFamilyActivity) {
            titleLeftView.setText("返回");
            Drawable drawable = getResources().getDrawable(R.mipmap.cons_ic_arrow_left);
            titleLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // The drawable keeps its intrinsic size, with 3 pixels between the arrow and the text.
            titleLeftView.setCompoundDrawablePadding(3);
            titleLeftView.setOnClickListener(view -> onBackClick(view));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context throws at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    private void openArchives(View view) {
        // The archives page opens only while the fragment is attached, because onDetach clears the
        // listener.
        if (listener != null) {
            NameArchivesActivity.start(getActivity());
        }
    }

    private void showGuide() {
        if(getActivity() == null) {
            return;
        }
        // The guide's shown flag is keyed by this class's full name, so once set, later instances
        // of this fragment skip the guide.
        if(GuidePrefs.isGuideShown(getActivity(),
                getClass().getName())) {
            return;
        }

        HighLight mHightLight = new HighLight(getActivity());
        mHightLight.f(true);
        mHightLight.e(true);
        // The lambda registered here records the guide as confirmed through onGuideConfirmed.
        mHightLight.m(() -> onGuideConfirmed());
        mHightLight.c(R.id.Input_userInfoLayout, R.layout.name_layout_guide,
                new b(), new zhy.com.highlight.b.b());
        mHightLight.show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void onGuideConfirmed() {
        // The event is tracked even when detached, but the shown flag is saved only while an
        // activity is available.
        EventTracker.onEvent("V421_new_hand_click|新手引导确认");
        if(getActivity() == null) {
            return;
        }
        GuidePrefs.setGuideShown(getActivity(),getClass().getName(), true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // A null result ends the click without notifying the host; otherwise the case is
            // passed on with openGoodName set to true.
            UserCaseBean userCase = userInfoLayout.getUserInputInfo();
            if (userCase == null) {
                return;
            }
            if (listener != null) {
                listener.goNamePay(userCase, true);
            }
        }
    }

    /**
     * Required by NameFixDialogFragment.CallBackListener; this screen takes no action on it.
     */
    @Override
    public void onGetFramilyName(String s) {

    }

    @Override
    public void onOpenDatePick() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View vNewHand = findView(R.id.Input_userInfoLayout);
        // Posting queues showGuide behind the current UI work, so the input layout exists in the
        // hierarchy before it is highlighted.
        vNewHand.post(this::showGuide);
    }

    private void onBackClick(View v) {
        handleBack();
    }
}
