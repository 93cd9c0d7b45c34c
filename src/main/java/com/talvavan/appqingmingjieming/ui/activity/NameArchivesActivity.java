/*
 * Hosts the archive list fragment and turns its callbacks into results for the activity that
 * started this one. Selecting an archive stores it as the default, adding finishes with an add
 * code, and deleting first asks the order repository for a record count. When a child screen
 * reports RESULT_CODE_UPDATE, the list is rebuilt and the next back press passes that code on.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.commom.IntentConstants;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.fragment.NameListArchivesFragment;
import com.talvavan.appqingmingjieming.utils.NameBeanConverter;
import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.pay.OnDataCallBack;

import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.tools.AnalyticsTool;

public class NameArchivesActivity extends BaseFActivity implements NameListArchivesFragment.OnListFragmentInteractionListener {

    private NameListArchivesFragment archivesFragment;
    /**
     * activity.toString => param
     */
    private String activityTag = toString();

    /**
     * 状态是否发生改变,默认false
     */
    private boolean hasResultChanged = false;

    /**
     * Both starters send an empty Bundle with request code REQUEST_CODE_NAME_MAIN. Only the second
     * sets hideAddBtn, which onCreate reads with a default of false, so start shows the add
     * button.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NameArchivesActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        activity.startActivityForResult(intent, IntentConstants.REQUEST_CODE_NAME_MAIN);
    }

    public static void startHidingAddButton(Activity activity, boolean hideAddBtn) {
        Intent intent = new Intent(activity, NameArchivesActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        intent.putExtra("hideAddBtn", hideAddBtn);
        activity.startActivityForResult(intent, IntentConstants.REQUEST_CODE_NAME_MAIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh fragment replaces the old one so the list reloads, with the add button shown
        // whatever the launch extra was. The flag stays set until back is pressed.
        if (requestCode == 2 && resultCode == IntentConstants.RESULT_CODE_UPDATE) {
            archivesFragment = NameListArchivesFragment.createWithHideAddBtn(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, archivesFragment).commit();
            hasResultChanged = true;
        }
    }

    @Override
    public void onAdd() {
        EventStats.track("V474_mine_name_add|我的起名_添加姓名");
        // The result carries no data intent; setIntent only swaps the intent this activity returns
        // from getIntent.
        setResult(IntentConstants.RESULT_CODE_NAME_ARCHIVES_ADD);
        Intent i = new Intent();
        i.putExtra("key", "addName");
        setIntent(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (hasResultChanged) {
            // The flag is cleared and the result set before super, which finishes the activity, so
            // the update code reaches the caller once.
            hasResultChanged = false;
            setResult(IntentConstants.RESULT_CODE_UPDATE);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastListHelper.setupActivity(this);
        setContentView(R.layout.name_activity_archives);
        // On first creation the fragment is built from the hideAddBtn extra. After recreation, the
        // restored fragment is looked up by container id so archivesFragment is not null in later
        // callbacks.
        if (savedInstanceState == null) {
            if (archivesFragment == null) {
                archivesFragment = NameListArchivesFragment.createWithHideAddBtn(getActivity().getIntent().getBooleanExtra("hideAddBtn", false));
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, archivesFragment).commit();
        } else {
            archivesFragment = (NameListArchivesFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        AnalyticsTool.onEvent(getActivity(), "V105_my_name_page_show", "我的档案页");
    }

    @Override
    public void onDelete(BaseArchiveBean archive) {
        // The archive is removed only when the callback delivers a non-null count. Any count,
        // including zero, leads to removal, while null leaves the list unchanged and shows no
        // toast.
        RecordOrderRepository.getInstance().fetchRecordCount(getActivity(), activityTag, archive.getUnique_id(), new OnDataCallBack<Integer>() {
            @Override
            public void onCallBack(Integer count) {
                if (null != count) {
                    NameArchivesActivity.this.archivesFragment.removeArchive(archive);
                    AnalyticsTool.onEvent(NameArchivesActivity.this.getActivity(), "V100_Archives", "删除档案");
                    Toast.makeText(NameArchivesActivity.this.getActivity(), R.string.name_delete_success, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onListFragmentInteraction(BaseArchiveBean archive, String orderActivityName) {
        // The archive is converted to a UserCaseBean and opened in NameDisplayAndPayActivity, with
        // "dangan" as the last argument.
        UserCaseBean userCaseBean = NameBeanConverter.toUserCaseBean(archive);
        NameDisplayAndPayActivity.startWithPayTab(this,userCaseBean,orderActivityName,"dangan");
    }

    @Override
    public void onSelect(BaseArchiveBean archiveBean, UserCaseBean userCaseBean) {
        EventStats.track("V474_mine_name_select|我的起名_默认修改");

        // The default id and the JSON of the converted bean are saved before the result is set and
        // the activity finishes.
        ArchiveManager.getInstance().setDefaultPersonId(archiveBean.getId());
        UserCaseBean bean = NameBeanConverter.toUserCaseBean(archiveBean);
        ArchiveManager.getInstance().setUserCaseCache(GsonUtils.toJson(bean));
        setResult(IntentConstants.RESULT_CODE_NAME_ARCHIVES_CHANGE_DEFAULT);
        finish();
    }
}
