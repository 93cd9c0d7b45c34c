/*
 * Shows the saved name archives in a RecyclerView: state rows for empty, error and loading come
 * from BaseStateAdapter, and every other row is an archive card. Binding builds a UserCaseBean
 * from each archive to fill in the family name, gender and solar and lunar birthday. It marks the
 * row whose id equals the cached default id, and sets the lock icons and the paid or update tag
 * from the archive's unlock data. Taps go to the fragment's interaction listener with a category
 * string, or to the update listener, and a long press asks to confirm a delete. deleteItem removes
 * a row, moves the default to another archive when needed and clears the removed archive's stored
 * contact and collections, so defaultUserId must be reloaded after every change to the stored
 * default.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.repository.db.control.CollectionManager;
import com.talvavan.appqingmingjieming.ui.fragment.NameListArchivesFragment;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FamilyNameLinearLayout;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontCheckBox;
import com.talvavan.lib.base.widget.FontTextView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class NameArchivesRcyAdapter extends BaseStateAdapter<BaseArchiveBean, RecyclerView.ViewHolder> {
    /**
     * Receives select, delete and category taps; when it is null those taps do nothing, though the
     * tracking events in the category handlers are skipped too.
     */
    private final NameListArchivesFragment.OnListFragmentInteractionListener interactionListener;
    /**
     * Public and also set through setUpdateListener; only the update-message tap uses it.
     */
    public onUpdateUserDataAndViewListener updateListener;
    private Context context;
    /**
     * Cached copy of the stored default id that onBindViewHolder compares against; a change to the
     * default made elsewhere shows only after loadDefaultUserId runs again.
     */
    private String defaultUserId;

    public NameArchivesRcyAdapter(NameListArchivesFragment.OnListFragmentInteractionListener listener, Context ctx) {
        // Starts with an empty list so getItems() can be read before refresh fills it.
        items = new ArrayList<>();
        interactionListener = listener;
        context = ctx;

        loadDefaultUserId();
    }

    /**
     * Deletes the archive's contact record and every collection linked to its id; the adapter's
     * own list is not touched here.
     */
    private void clearUserCaseCache(String userCaseId) {
        ArchiveManager.getInstance().deleteContact(userCaseId);
        CollectionManager.getInstance().deleteByArchiveId(userCaseId);
    }

    /**
     * Must follow every setDefaultPersonId call so the "current default" checkbox is drawn on the
     * right row at the next bind.
     */
    private void loadDefaultUserId() {
        defaultUserId = ArchiveManager.getInstance().getDefaultContactId(BaseApplication.getInstance(), false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These three negative view types select the base class's state holders; any other type
        // inflates an archive card.
        if (viewType == -10086) {
            return createEmptyViewHolder(parent);
        } else if (viewType == -1024) {
            return createErrorViewHolder(parent);
        } else if (viewType == -8) {
            return createLoadingViewHolder(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.name_fragment_item_archive, parent, false);
            return new ArchiveViewHolder(view);
        }
    }

    /**
     * Reads all archives from ArchiveManager and hands them to addItems.
     */
    public void refresh() {
        addItems(ArchiveManager.getInstance().getAllArchives());
    }

    /**
     * Example with items [A (default), B]: deleting A leaves [B], B becomes the stored default,
     * the cache is reloaded and A's data is cleared. With items [A] only, the default becomes the
     * literal "example666", A's data is cleared, the list is reloaded and the "userCaseCache" MMKV
     * key is removed.
     */
    public void deleteItem(BaseArchiveBean item) {
        // Reads the stored id rather than the cached field, and does so before remove, so the
        // check uses the current default.
        String storedDefaultId = ArchiveManager.getInstance().getDefaultContactId(BaseApplication.getInstance(), false);
        boolean deleteDefault = storedDefaultId.equals(item.getId());
        super.remove(item);
        // 如果删除的是默认用户，则更新默认用户数据
        if (deleteDefault) {
            if (getItems().isEmpty()) {
                ArchiveManager.getInstance().setDefaultPersonId("example666");
                loadDefaultUserId();
                clearUserCaseCache(item.getId());
                // Runs after the default id is replaced, so the list is reloaded from
                // ArchiveManager once A's contact is gone.
                refresh();
                // 清空用户数据缓存
                MMKV defaultMMKV = MMKV.defaultMMKV();
                defaultMMKV.remove("userCaseCache");
                // Returns early because clearUserCaseCache already ran in this branch; falling
                // through would run it a second time.
                return;
            } else {
                // The new default is the first archive left in the list.
                ArchiveManager.getInstance().setDefaultPersonId(getItems().get(0).getId());
                loadDefaultUserId();
            }

        }

        // Reached when a non-default archive is deleted or when the default moved to a remaining
        // archive.
        clearUserCaseCache(item.getId());
    }

    public void setUpdateListener(onUpdateUserDataAndViewListener listener) {
        updateListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only archive cards are filled; the state holders need no data.
        if (holder instanceof ArchiveViewHolder) {
            ArchiveViewHolder item = (ArchiveViewHolder) holder;
            item.archive = getItems().get(position);

            BaseArchiveBean archive = getItems().get(position);
            // A fresh UserCaseBean is built on every bind, with the default hour turned into a
            // string, and the select and update click lambdas capture it.
            UserCaseBean userCase = UserCaseBean.getInstance(
                    archive.getFamily_name(),
                    archive.getGender(),
                    archive.getBirthday(),
                    String.valueOf(archive.getDefault_hour()),
                    archive.isYuChanQi());
            item.familyNameView.setText(userCase.getName().getFamilyName());

            item.genderView.setText(userCase.getGender().getValue());
            // Index 0 shows the female icon and 1 the male icon, both hiding the birth image; -1
            // hides the gender text and shows the birth image instead.
            if (userCase.getGender().getIndex() == 0) {
                item.genderView.setVisibility(View.VISIBLE);
                item.genderView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_female, 0);
                item.birthImage.setVisibility(View.GONE);
            } else if (userCase.getGender().getIndex() == 1) {
                item.genderView.setVisibility(View.VISIBLE);
                item.genderView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.name_ic_gender_male, 0);
                item.birthImage.setVisibility(View.GONE);
            } else if (userCase.getGender().getIndex() == -1) {
                item.genderView.setVisibility(View.GONE);
                item.birthImage.setVisibility(View.VISIBLE);
            }
            // A dateTime of 0 leaves both date texts as they were.
            if (userCase.getBirthday().getDateTime() != 0) {
                item.solarDateView.setText(userCase.getBirthday().getSolarDateString(item.itemView.getContext()));
                item.lunarDateView.setText(userCase.getBirthday().getLunarDateString(item.itemView.getContext()));
            }

            // The default row shows as checked with "current default" text and no click handler;
            // every other row shows "set default" and routes taps to onSelectClick.
            if (archive.getId().equals(defaultUserId)) {
                item.defaultCheckBox.setText(R.string.name_current_default);
                item.defaultCheckBox.setChecked(true);
                item.defaultCheckBox.setOnClickListener(null);
            } else {
                item.defaultCheckBox.setText(R.string.name_set_default);
                item.defaultCheckBox.setChecked(false);
                item.defaultCheckBox.setOnClickListener((v -> onSelectClick(item, userCase, v)));
            }

            // 根据Unlock的情况设置图标和展示文案
            if (item.archive.getUnlock() != null) {
                // Each flag that equals 1 gets the unlocked background; any other value gets the
                // locked one.
                setLockIcon(item.xiaojiButton, item.archive.getUnlock().getXiaojiming());
                setLockIcon(item.dajiButton, item.archive.getUnlock().getDajiming());
                setLockIcon(item.tuijianButton, item.archive.getUnlock().getTuijianjiming());
                setLockIcon(item.tianjiangButton, item.archive.getUnlock().getTianjiangjiming());

                // A paid archive with gender -1 shows the update message instead of the pay tag, a
                // paid archive with a known gender shows the pay tag, and an unpaid one shows
                // neither.
                if (item.archive.getUnlock().isPay()) {
                    item.payTagView.setVisibility(View.VISIBLE);
                    if (archive.getGender() == -1) {
                        item.updateMsgView.setVisibility(View.VISIBLE);
                        item.payTagView.setVisibility(View.GONE);
                    } else {
                        item.updateMsgView.setVisibility(View.GONE);
                        item.payTagView.setVisibility(View.VISIBLE);
                    }

                } else {
                    item.payTagView.setVisibility(View.GONE);
                    item.updateMsgView.setVisibility(View.GONE);

                }
            } else {
                // Without unlock data only the xiaoji button is drawn unlocked, the other three
                // are drawn locked and both tags are hidden.
                setLockIcon(item.xiaojiButton, 1);
                setLockIcon(item.dajiButton, 0);
                setLockIcon(item.tuijianButton, 0);
                setLockIcon(item.tianjiangButton, 0);

                item.payTagView.setVisibility(View.GONE);
                item.updateMsgView.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so that they capture this position's archive
            // and UserCaseBean.
            item.updateMsgView.setOnClickListener((v -> onUpdateClick(item, userCase, v)));
            item.xiaojiButton.setOnClickListener((v -> onXiaojiClick(item, v)));
            item.dajiButton.setOnClickListener((v -> onDajiClick(item, v)));
            item.tuijianButton.setOnClickListener((v -> onTuijianClick(item, v)));
            item.tianjiangButton.setOnClickListener((v -> onTianjiangClick(item, v)));
            item.rootView.setOnLongClickListener(v -> onDeleteLongClick(archive, item, v));
        }
    }


    /**
     * Sends the holder's archive together with the UserCaseBean built when the row was bound.
     */
    private void onSelectClick(ArchiveViewHolder item, UserCaseBean userCaseBean, View view) {
        if (null != interactionListener) {
            interactionListener.onSelect(item.archive, userCaseBean);
        }
    }

    private void onUpdateClick(ArchiveViewHolder item, UserCaseBean userCaseBean, View view) {
        if (null != updateListener) {
            updateListener.onUpdateDataAndView(item.archive, userCaseBean);
        }
    }

    /**
     * The xiaoji tap is always tracked; the other three category taps are tracked only for
     * archives that are not yuChanQi, which send different category strings.
     */
    private void onXiaojiClick(ArchiveViewHolder item, View view) {
        if (null != interactionListener) {
            EventStats.track("V474_mine_name_xiaoji|我的起名_小吉名点击");
            interactionListener.onListFragmentInteraction(item.archive, "xiaojiming");
        }
    }

    /**
     * For a yuChanQi archive this sends "yuchanqi_daji" with no tracking event, otherwise
     * "dajiming".
     */
    private void onDajiClick(ArchiveViewHolder item, View view) {
        if (null != interactionListener) {
            if (item.archive.isYuChanQi()) {
                interactionListener.onListFragmentInteraction(item.archive, "yuchanqi_daji");
            } else {
                EventStats.track("V474_mine_name_daji|我的起名_大吉名点击");
                interactionListener.onListFragmentInteraction(item.archive, "dajiming");
            }
        }
    }

    private void onTuijianClick(ArchiveViewHolder item, View view) {
        if (null != interactionListener) {
            if (item.archive.isYuChanQi()) {
                interactionListener.onListFragmentInteraction(item.archive, "yuchanqi_tuijian");
            } else {
                EventStats.track("V474_mine_name_fugui|我的起名_富贵吉名点击");
                interactionListener.onListFragmentInteraction(item.archive, "tuijianjiming");
            }
        }
    }

    private void onTianjiangClick(ArchiveViewHolder item, View view) {
        if (null != interactionListener) {
            if (item.archive.isYuChanQi()) {
                interactionListener.onListFragmentInteraction(item.archive, "qiming_yuchanqi_tianjiang");
            } else {
                EventStats.track("V474_mine_name_tianjiang|我的起名-天降吉名点击");
                interactionListener.onListFragmentInteraction(item.archive, "tianjiangjiming");
            }
        }
    }

    /**
     * Ids that contain "example666" ignore the long press but still consume it by returning true.
     * Otherwise the popup's confirm action checks defaultUserId at the moment it runs, shows a
     * toast for the default archive and leaves the actual removal to the listener's onDelete.
     */
    private boolean onDeleteLongClick(BaseArchiveBean archive, ArchiveViewHolder item, View view) {

        if (archive.getId().contains("example666")) {
            return true;
        }
        showDeletePopup(item, new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    if (archive.getId().equals(defaultUserId)) {
                        Toast.makeText(context, "默认用户不允许删除，请先切换其他用户", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    interactionListener.onDelete(item.archive);
                }
            }
        });

        return true;
    }

    /**
     * A value of 1 gives the unlocked background with no padding; any other value gives the locked
     * background with 2 px on the left and 18 px on the right.
     */
    private void setLockIcon(Button btn, int unlock) {
        if (unlock == 1) {
            btn.setBackgroundResource(R.drawable.name_ic_btn_unlock);
            btn.setPadding(0, 0, 0, 0);
        } else {
            btn.setBackgroundResource(R.drawable.name_ic_btn_lock);
            btn.setPadding(2, 0, 18, 0);
        }
    }


    /**
     * Looks up its child views once; archive is set again on each bind and read later by the click
     * handlers.
     */
    public class ArchiveViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public BaseArchiveBean archive;
        private ImageView birthImage;
        private FamilyNameLinearLayout familyNameView;
        private FontTextView genderView;
        private FontTextView birthdayIndexView;
        private FontTextView solarDateView;
        private FontTextView lunarDateView;
        private FontCheckBox defaultCheckBox;
        private FontButton xiaojiButton; //小吉
        private FontButton dajiButton; //大吉
        private FontButton tuijianButton;
        private FontButton tianjiangButton;
        private FontTextView payTagView;
        private FontTextView updateMsgView;

        public ArchiveViewHolder(View view) {
            super(view);
            rootView = view;
            birthImage = view.findViewById(R.id.img_forecastbirth);
            familyNameView = view.findViewById(R.id.diy_family_name);
            genderView = view.findViewById(R.id.tv_gender);
            birthdayIndexView = view.findViewById(R.id.iv_birthday_index);
            solarDateView = view.findViewById(R.id.iv_birthday_solar);
            lunarDateView = view.findViewById(R.id.iv_birthday_lunar);
            defaultCheckBox = (FontCheckBox) view.findViewById(R.id.tv_default);
            xiaojiButton = view.findViewById(R.id.tv_xiaoji);
            dajiButton = view.findViewById(R.id.tv_daji);
            tuijianButton = view.findViewById(R.id.tv_tuijian);
            tianjiangButton = (FontButton) view.findViewById(R.id.tv_tianjiang);
            payTagView = view.findViewById(R.id.tv_isPay);
            updateMsgView = (FontTextView) view.findViewById(R.id.tv_update_msg);
        }
    }

    public interface onUpdateUserDataAndViewListener {
        /**
         * 更新用户数据事件
         * @param archive     用户信息
         * @param userCase    名字信息
         */
        void onUpdateDataAndView(BaseArchiveBean archive, UserCaseBean userCase);
    }
}
