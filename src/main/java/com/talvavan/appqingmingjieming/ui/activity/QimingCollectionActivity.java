/*
 * Lists the names the user has collected, read from NameCollectProvider, and lets the user open
 * one or remove it. onCreate loads userInfos through refreshData, registers a ContentObserver on
 * the provider's URI and binds CollectionAdapter. The adapter draws each name's characters with
 * their pinyin and wuxing values, plus the birthday. The observer reloads the list and refreshes
 * the adapter whenever the provider reports a change. Tapping a row converts its UserInfo into the
 * shared userCase field and posts it as a record. On a non-empty id, the callback opens
 * NameAnalysisActivity and caches the case as JSON. A floating drag view is also loaded, and the
 * observer is unregistered in onDestroy.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.commom.IntentConstants;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectProvider;
import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.lib.base.core.PluginAppController;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewHorizontal;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.name.core.bean.UserInfo;

import java.util.List;

import oms.mmc.bcview.config.DragViewConfig;
import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.bcview.listener.BCViewListener;
import oms.mmc.fast.base.extensions.ResourcesKt;
import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.repository.dto.model.BCData;

public class QimingCollectionActivity extends BaseFActivity {

    private NameCollectProvider provider;
    private ListView listView;
    private CollectionAdapter adapter;
    private BCDragView dragView;
    private TextView emptyView;
    /**
     * Taken from the default toString when the instance is constructed, so each activity instance
     * passes its own tag to postRecord.
     */
    private String sourceTag = toString();
    /**
     * Reused across taps: created on the first item click, overwritten field by field on later
     * clicks, and read again inside the postRecord callback.
     */
    private UserCaseBean userCase;

    /**
     * Replaced wholesale by refreshData; the adapter and the click listener read this field
     * directly rather than holding their own copy.
     */
    private List<UserInfo> userInfos;

    /**
     * The Handler is created while the activity object is built, with no Looper argument, so it
     * binds to the constructing thread's looper and onChange runs on that thread.
     */
    private ContentObserver changeObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The list is reloaded first, so the adapter counts and binds over the new data when
            // it is notified.
            refreshData();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Builds the floating drag view config. The key supplier fetches the current access token each
     * time it is asked. The end margin is 120 dp converted to pixels. A click on a shown item
     * opens the module for that BCData through PluginAppController.
     */
    private DragViewConfig createFloatView() {
        DragViewConfig config = new DragViewConfig();
        config.setPageId("collect_FloatView");
        config.setKeyProvider(() -> LoginMsgHandler.getInstance().getAccessToken2());
        config.setMarginEnd(ResourcesKt.dpToPx(120));
        config.setListener(new BCViewListener() {
            @Override
            public void onClick(BCData data) {
                TextUtils.isEmpty(data.getTrackPoint());
                PluginAppController.getInstance().openModule(getActivity(), data);
            }

            @Override
            public void onDismiss(BCData data) {
                TextUtils.isEmpty(data.getTrackPoint());
            }

            @Override
            public void onShow(BCData data) {
                TextUtils.isEmpty(data.getTrackPoint());
            }
        });
        return config;
    }

    /**
     * Shows exactly one of the empty-text view and the list, never both.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This also looks up emptyView, so it must run before refreshData calls updateEmptyState.
     */
    private void initDragView() {
        emptyView = findViewById(R.id.empty_tv);
        dragView = findViewById(R.id.vCollectBCDragView);
        dragView.loadDragView(this, createFloatView());
    }


    /**
     * Opens the screen for a result with REQUEST_CODE_NAME_MAIN; the attached extras bundle
     * carries no values.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, QimingCollectionActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, IntentConstants.REQUEST_CODE_NAME_MAIN);
    }

    /**
     * Reads the outer userInfos field live, so the field must be refreshed before
     * notifyDataSetChanged is called.
     */
    public class CollectionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return userInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return userInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CollectionViewHolder holder;
            if (convertView == null) {
                holder = new CollectionViewHolder();
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.name_item_collection_new, null);
                holder.itemView = convertView;
                holder.birthdayView = holder.itemView.findViewById(R.id.tv_birthday);
                holder.namesView = holder.itemView.findViewById(R.id.content);
                holder.collectButton = holder.itemView.findViewById(R.id.naming_cellection);
                convertView.setTag(holder);
            } else {
                holder = (CollectionViewHolder) convertView.getTag();
            }
            UserInfo userInfo = (UserInfo) getItem(position);
            UserInfo.Name name = userInfo.name;
            char[] lastNames = name.familyName;
            char[] firstNames = name.givenName;
            // One string per character, with family characters first and given characters after;
            // for example, 1 family char and 2 given chars give a 3-entry array with indices 0, 1
            // and 2.
            String[] splitNames = new String[lastNames.length + firstNames.length];
            for (int i = 0; i < lastNames.length; i++) {
                splitNames[i] = String.valueOf(lastNames[i]);
            }
            for (int i = 0; i < firstNames.length; i++) {
                splitNames[lastNames.length + i] = String.valueOf(firstNames[i]);
            }
            String[] splitPinyins = userInfo.getPingyins();
            String[] splitWuxings = userInfo.getWuxings();
            // Missing pinyin or wuxing arrays become four empty strings, so setData always
            // receives non-null arrays.
            if (splitPinyins == null) {
                splitPinyins = new String[]{"", "", "", ""};
            }
            if (splitWuxings == null) {
                splitWuxings = new String[]{"", "", "", ""};
            }
            char[] lname = userInfo.name.familyName;
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < lname.length; i++) {
                sb1.append(lname[i]);
            }
            char[] fname = userInfo.name.givenName;
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < fname.length; i++) {
                sb2.append(fname[i]);
            }
            holder.namesView.setData(splitPinyins, splitNames, splitWuxings);
            // The label is the birthday prefix string followed by the solar date, formatted
            // according to isDefaultHour.
            holder.birthdayView.setText(getString(R.string.name_index_birthday) + userInfo.birthDay.getSolarDateString(userInfo.isDefaultHour()));
            // The listener is rebound on every call, so a recycled row removes the item it
            // currently shows. The list is not edited here; it is reloaded by changeObserver when
            // the provider reports a change.
            holder.collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    provider.removeCollect(userInfo);
                }
            });
            return convertView;
        }

        class CollectionViewHolder {
            View itemView;
            FontTextView birthdayView;
            NamesViewHorizontal namesView;
            AppCompatImageView collectButton;
        }
    }

    /**
     * Null input is ignored. The case's nested name is copied into its top-level given and family
     * fields, then a record is built from the case and posted. The callback reads the userCase
     * field assigned here, not the parameter.
     */
    public void saveCollectedCase(UserCaseBean userCase) {
        if (userCase == null) {
            return;
        }
        this.userCase = userCase;

        userCase.setGivenName(userCase.getName().getGivenName());
        this.userCase.setFamilyName(userCase.getName().getFamilyName());

        RecordModel record = RecordOrderRepository.getInstance().buildRecordModel(this.userCase);
        RecordOrderRepository.getInstance().postRecord(getActivity(), sourceTag, record, new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String id) {
                // A non-empty id means success. The id becomes the record's id and both the record
                // and archive ids of the case, then the analysis screen opens. An empty or null id
                // shows a short toast instead.
                if (!TextUtils.isEmpty(id)) {
                    record.setId(id);
                    QimingCollectionActivity.this.userCase.setRecordId(id);
                    QimingCollectionActivity.this.userCase.setArchiveId(id);
                    NameAnalysisActivity.startCollectionCase(getActivity(), QimingCollectionActivity.this.userCase, Boolean.FALSE, "collection", "collection");

                    // 缓存userCase
                    ArchiveManager.getInstance().setUserCaseCacheJie(GsonUtils.toJson(QimingCollectionActivity.this.userCase));
                } else {
                    Toast.makeText(getActivity(), "添加失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Null and empty results both count as empty; the field keeps whatever the provider returned,
     * null included.
     */
    public void refreshData() {
        userInfos = provider.getCollects();
        updateEmptyState(userInfos == null || userInfos.size() == 0);
    }

    /**
     * The order of steps matters. initDragView finds emptyView, and listView is found before
     * refreshData toggles their visibility. refreshData runs before the adapter is set, so
     * getCount reads a loaded list.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_activity_qiming_collection);
        FastListHelper.initActivity(this);
        initDragView();
        listView = findViewById(R.id.lsv_history);
        provider = new NameCollectProvider(getActivity());
        refreshData();
        getActivity().getContentResolver().registerContentObserver(NameCollectProvider.CONTENT_URI, true, changeObserver);
        adapter = new CollectionAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                // The position indexes the same userInfos list that the adapter is showing.
                final UserInfo userInfo = userInfos.get(position);
                if (userCase == null) {
                    userCase = new UserCaseBean();
                }
                // String.valueOf on a char[] builds a string from those characters.
                userCase.setFamilyName(String.valueOf(userInfo.name.familyName));
                userCase.setGivenName(String.valueOf(userInfo.name.givenName));
                // A given name of fewer than 2 chars maps to Size.Single, and one of 2 or more maps
                // to Double.
                userCase.setSize(userInfo.name.givenName.length < 2 ? UserCaseBean.Size.Single : UserCaseBean.Size.Double);
                // Records carrying this fingerprint string keep sex as the gender unchanged. Other
                // records have 0 and 1 swapped and any other value mapped to -1; for example, sex
                // 0 gives gender 1.
                if ("起名大改版".equals(userInfo.getFingerPrint())) {
                    userCase.setGender(userInfo.sex);
                } else {
                    //不是大改版用的
                    if (userInfo.sex == 0) {
                        userCase.setGender(1);
                    } else if (userInfo.sex == 1) {
                        userCase.setGender(0);
                    } else {
                        userCase.setGender(-1);
                    }
                }
                // isDefaultHour marks an unknown birth time; a dateType of 0 is solar, and any
                // other value is treated as lunar.
                UserCaseBean.Birthday bd = new UserCaseBean.Birthday();
                bd.setAccurateTime(userInfo.isDefaultHour() ? UserCaseBean.Birthday.AccurateTime.Unknown : UserCaseBean.Birthday.AccurateTime.Known);
                bd.setDateType(userInfo.birthDay.dateType == 0 ? UserCaseBean.Birthday.DateType.Solar : UserCaseBean.Birthday.DateType.Lunar);
                bd.setDateTime(userInfo.birthDay.dateTime);
                userCase.setBirthday(bd);
                // Posting the record and opening the analysis screen both happen in
                // saveCollectedCase and its callback.
                saveCollectedCase(userCase);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the observer added in onCreate, so provider changes no longer reload the
        // list after destruction.
        getContentResolver().unregisterContentObserver(changeObserver);
        super.onDestroy();
    }
}
