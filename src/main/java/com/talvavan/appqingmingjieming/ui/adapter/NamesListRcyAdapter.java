/*
 * Feeds a RecyclerView whose rows come in a fixed order: an optional header row, a block of name
 * rows, an optional comment prompt row, then ad image rows. While the base adapter reports an
 * empty, error or loading state, the list shows one state row instead. getItemCount and
 * getItemViewType build this layout from userCase (which turns the header on), visibleCount (set
 * by addItems from the latest batch after the nameLimit cut), and listType plus the user's
 * commented flag (which turn the prompt row on). onBindViewHolder undoes the same offsets to find
 * each row's name or ad index. Collect state is read from and written to NameCollectProvider, and
 * a content observer registered in the constructor reloads the collected list until release() is
 * called.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.app.Activity;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectProvider;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.adapter.viewholder.AdViewHolder;
import com.talvavan.appqingmingjieming.ui.adapter.viewholder.NameCommentViewHolder;
import com.talvavan.appqingmingjieming.ui.adapter.viewholder.NameListViewHolder;
import com.talvavan.appqingmingjieming.ui.adapter.viewholder.SexCompareViewHolder;
import com.talvavan.appqingmingjieming.ui.fragment.NameListNameFragment;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.ToastUtils;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.lib.base.utils.ViewSizeUtils;
import com.talvavan.lib.base.widget.FontTextView;
import com.velviria.name.core.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageLoaderManager;
import mmc.image.LoadImageCallback;

import oms.mmc.repository.dto.model.AdContentModel;
import oms.mmc.tools.AnalyticsTool;

/**
 * 名字列表的适配器
 */
public class NamesListRcyAdapter extends BaseStateAdapter<NameBean, RecyclerView.ViewHolder> {
    /**
     * Receives name analysis, ad tab selection and comment prompt clicks; it is null-checked
     * everywhere except in the comment row's click.
     */
    private final NameListNameFragment.OnListFragmentInteractionListener listener;
    /**
     * Receives the header's single/double name and male/female clicks; those clicks do nothing,
     * not even event tracking, when this is null.
     */
    private final CallBackListener callBackListener;
    /**
     * Row view type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct from each other and from the three negative state codes.
     */
    private final int headViewType = 5;
    private final int nameViewType = 10;
    private final int adViewType = 20;
    private final int commentViewType = 30;
    /**
     * When non-null, the header occupies position 0 and every other row shifts down by one; name
     * rows also read archive, birthday and gender data from it.
     */
    private UserCaseBean userCase;
    /**
     * Set by the header's male/female clicks and passed to listener.onAnalysis, so analysis
     * follows the last gender chosen; it starts as male.
     */
    private boolean selectedMale = true;
    /**
     * Per-list values handed to pickAdImage to choose between an ad's two images; when null, every
     * ad shows getImg().
     */
    private BaseArchiveBean.UnlockBean unlockBean;
    private List<UserInfo> collectedInfos;
    private List<AdContentModel> adContents;
    /**
     * Zero means no cap; read only inside addItems, so a change affects the next batch only.
     */
    private int nameLimit;
    private NameCollectProvider collectProvider;
    /**
     * Number of name rows in the layout, overwritten by every addItems call; getItemViewType uses
     * it as the boundary between name rows and later rows, and the ad row index math subtracts it.
     */
    private int visibleCount = 5;
    /**
     * Compared with fixed strings to pick event names and to decide whether the comment prompt row
     * appears (only for "xiaojiming").
     */
    private String listType;
    private Activity activity;

    /**
     * Starts both lists empty so getItemCount can take their sizes before any data or ads arrive.
     * The activity is kept for toasts, fonts, resources and the content resolver.
     */
    public NamesListRcyAdapter(Activity activity, String listType, NameListNameFragment.OnListFragmentInteractionListener listener, CallBackListener callBackListener, BaseArchiveBean.UnlockBean unlockBean) {
        this.activity = activity;
        this.listType = listType;
        this.items = new ArrayList<>();
        this.adContents = new ArrayList<>();
        this.listener = listener;
        this.callBackListener = callBackListener;
        this.unlockBean = unlockBean;
        // collectObserver is a field initializer, and those run before the constructor body
        // whatever their position in the source, so the observer is already non-null when it is
        // registered here.
        initCollectProvider();
    }

    /**
     * isCollected is the state captured when the row was bound, so a click flips it: collected
     * rows are removed, others saved. notifyItemChanged rebinds the row, which reads the new state
     * from the provider and captures it for the next click. A null userInfo returns before any
     * change or rebind.
     */
    private void refreshCollect(int position, UserInfo userInfo, boolean isCollected, AppCompatImageView collectIcon) {
        if (null == userInfo) return;
        if (isCollected) {//取消收藏
            uncollectName(userInfo, collectIcon);
        } else {//去收藏
            collectName(userInfo, collectIcon);
        }
        notifyItemChanged(position);
    }

    /**
     * An offset of 1 picks the ad's img, and any other value, zero included, picks its extend
     * field.
     */
    private String pickAdImage(int offset, AdContentModel content) {
        if (offset == 1) return content.getImg();
        return content.getExtend();
    }

    private void initCollectProvider() {
        collectProvider = new NameCollectProvider(activity);
        // Registers without descendant URIs, so only changes notified on CONTENT_URI itself
        // trigger onChange.
        activity.getContentResolver().registerContentObserver(NameCollectProvider.CONTENT_URI, false, collectObserver);
    }

    /**
     * Unregisters the observer that the constructor registered; the adapter's screen calls it when
     * it is destroyed.
     */
    public void release() {
        // Without this call the resolver keeps a reference to the observer, and through it to this
        // adapter and its activity, after the screen is gone.
        activity.getContentResolver().unregisterContentObserver(collectObserver);
    }

    /**
     * Forwards the holder's collect icon so the toggle can swap its image at once, before the
     * rebind.
     */
    private void onCollectClick(int position, UserInfo userInfo, boolean isCollected, NameListViewHolder holder, View v) {
        refreshCollect(position, userInfo, isCollected, holder.collectIcon);
    }

    /**
     * 设置单名和双名选项的字体的颜色
     *
     * @param leftText  单名
     * @param rightText 双名
     */
    private void setChoiceColors(TextView leftText, TextView rightText) {
        // Single size highlights the left option in the accent color; every other size highlights
        // the right one. This requires userCase to be non-null.
        if (userCase.getSize() == UserCaseBean.Size.Single) {
            leftText.setTextColor(leftText.getContext().getResources().getColor(R.color.colorAccent));
            rightText.setTextColor(rightText.getContext().getResources().getColor(R.color.name_color_213148));
        } else {
            leftText.setTextColor(leftText.getContext().getResources().getColor(R.color.name_color_213148));
            rightText.setTextColor(rightText.getContext().getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * 收藏名字，并统计收藏点击
     *
     * @param userInfo 名字收藏需要的字段
     */
    public void collectName(UserInfo userInfo, AppCompatImageView collectIcon) {
        // Tracks a click event only for the four known list types; other types skip tracking but
        // still save. The icon is then swapped, the name saved and a toast shown.
        if ("xiaojiming".equals(listType))
            EventStats.track("V474_name_list_xiaoji_collect_click|名字列表_小吉名_收藏点击");
        else if ("dajiming".equals(listType))
            EventStats.track("V474_name_list_daji_collect_click|名字列表_大吉名_收藏点击");
        else if ("tuijianjiming".equals(listType))
            EventStats.track("V474_name_list_fugui_collect_click|名字列表_富贵吉名_收藏点击");
        else if ("tianjiangjiming".equals(listType))
            EventStats.track("V474_name_list_tianjiang_collect_click|名字列表_天降吉名_收藏点击");
        collectIcon.setImageResource(R.drawable.name_collected);
        collectProvider.saveCollect(userInfo);
        ToastUtils.showToast(activity, R.string.name_collected_success);
    }

    /**
     * Unlike collectName it tracks no event; it only swaps the icon, removes the record and shows
     * a toast.
     */
    public void uncollectName(UserInfo userInfo, AppCompatImageView collectIcon) {
        collectIcon.setImageResource(R.drawable.name_uncollect);
        collectProvider.removeCollect(userInfo);
        ToastUtils.showToast(activity, R.string.name_cancel_collect);
    }

    /**
     * Queried once for each bind of a name row, so the icon always reflects the provider's data at
     * bind time.
     */
    public boolean isCollected(UserInfo userInfo) {
        return collectProvider.isCollected(userInfo);
    }

    public void setNameLimit(int nameLimit) {
        this.nameLimit = nameLimit;
    }

    /**
     * 刷新广告位
     */
    public void setAdContents(List<AdContentModel> contents) {
        // The list passed in is stored by reference rather than copied, so the later clear()
        // empties the caller's list object too.
        if (null == adContents) adContents = new ArrayList<>();
        resetState();
        adContents = contents;
        notifyDataSetChanged();
    }

    /**
     * The header is present only while userCase is non-null, so setting or clearing it shifts
     * every row position; this is why it refreshes the whole list.
     */
    public void setUserCase(UserCaseBean userCase) {
        this.userCase = userCase;
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Empties both lists without notifying the RecyclerView; the caller has to trigger a
        // refresh.
        if (null != items) {
            this.items.clear();
        }
        if (null != adContents) {
            this.adContents.clear();
        }
    }

    @Override
    public int getItemCount() {
        int commentTipCount = 0;
        // In a state the base adapter reports, the list shows one row. Otherwise the count is:
        // prompt row + header + names + ads. Example: userCase set, "xiaojiming", size index 0,
        // not yet commented, 5 names and 3 ads gives 1 + 1 + 5 + 3 = 10.
        int headerCount = null == userCase ? 0 : 1;
        if (isEmpty() || isError() || isLoading()) {
            return 1;
        }
        // These conditions must match the comment-row test in getItemViewType and the ad offset in
        // onBindViewHolder, or rows and indexes drift apart.
        if (null != userCase && !UserPreferences.getInstance().isCommented()
                && "xiaojiming".equals(listType)
                && userCase.getSize().getIndex() == 0) {
            commentTipCount = 1;
        }
        return commentTipCount + headerCount + getItems().size() + adContents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Distinct negative codes for the single state row; onCreateViewHolder maps each one to
        // the base adapter's matching holder.
        if (isEmpty()) return -10086;
        if (isError()) return -1024;
        if (isLoading()) return -8;
        if (null != userCase && position == 0) {
            return headViewType;
        }
        // With a header, positions 1..visibleCount are names. Without one, names sit at
        // 0..visibleCount-1. Example with header and visibleCount 5: 0 is the header, 1–5 are
        // names, 6 is the comment row when shown, and 7 onwards are ads.
        if (position <= visibleCount && null != userCase) {
            return nameViewType;
        } else if (position < visibleCount) {
            return nameViewType;
        } else if (position > visibleCount && null != userCase && !UserPreferences.getInstance().isCommented()
                && position < visibleCount + 2
                && "xiaojiming".equals(listType)
                && userCase.getSize().getIndex() == 0) {
            return commentViewType;
        } else {
            return adViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SexCompareViewHolder) {
            SexCompareViewHolder headViewHolder = ((SexCompareViewHolder) holder);
            String exampleLabel = "";
            if (null != userCase) {
                // The extra label is appended only for the archive whose id is "example666"; other
                // archives show the family name alone.
                if (userCase.getArchiveId().equals("example666")) {
                    exampleLabel = headViewHolder.itemView.getContext().getString(R.string.name_example);
                }
                headViewHolder.titleText.setText(headViewHolder.itemView.getContext().getString(R.string.name_index_family) + userCase.getName().getFamilyName() + exampleLabel);
                setChoiceColors(headViewHolder.leftText, headViewHolder.rightText);
                // The gender choice is shown or hidden per userCase. Male/female colors are
                // changed only by the click handlers below, not on bind.
                if (userCase.isShowNameChoose()) {
                    headViewHolder.maleText.setVisibility(View.VISIBLE);
                    headViewHolder.femaleText.setVisibility(View.VISIBLE);
                } else {
                    headViewHolder.maleText.setVisibility(View.GONE);
                    headViewHolder.femaleText.setVisibility(View.GONE);
                }
            }
            // Listeners are set again on every bind, replacing those of the holder's previous use.
            // Each left/right click tracks an event for the known list types before calling back.
            headViewHolder.leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != callBackListener) {
                        if ("xiaojiming".equals(listType))
                            EventStats.track("V474_name_list_xiaoji_sigleName|名字列表_小吉名_单名点击");
                        else if ("dajiming".equals(listType))
                            EventStats.track("V474_name_list_daji_sigleName|名字列表_大吉名_单名点击");
                        else if ("tuijianjiming".equals(listType))
                            EventStats.track("V474_name_list_fugui_sigleName|名字列表_富贵吉名_单名点击");
                        else if ("tianjiangjiming".equals(listType))
                            EventStats.track("V474_name_list_tianjiang_sigleName|名字列表_天降吉名_单名点击");
                        callBackListener.onClickLeft();
                    }
                }
            });
            headViewHolder.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != callBackListener) {
                        if ("xiaojiming".equals(listType))
                            EventStats.track("V474_name_list_xiaoji_doubleName|名字列表_小吉名_双名点击");
                        else if ("dajiming".equals(listType))
                            EventStats.track("V474_name_list_daji_doubleName|名字列表_大吉名_双名点击");
                        else if ("tuijianjiming".equals(listType))
                            EventStats.track("V474_name_list_fugui_doubleName|名字列表_富贵吉名_双名点击");
                        else if ("tianjiangjiming".equals(listType))
                            EventStats.track("V474_name_list_tianjiang_doubleName|名字列表_天降吉名_双名点击");
                        callBackListener.onClickRight();
                    }
                }
            });
            // Records the choice in selectedMale so the next name analysis opens with this gender,
            // then highlights male and dims female.
            headViewHolder.maleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != callBackListener) {
                        callBackListener.onClickMale();
                        selectedMale = true;
                        headViewHolder.maleText.setTextColor(headViewHolder.maleText.getContext().getResources().getColor(R.color.colorAccent));
                        headViewHolder.femaleText.setTextColor(headViewHolder.maleText.getContext().getResources().getColor(R.color.nameTextColor2));
                    }
                }
            });
            // Mirror of the male handler: sets selectedMale to false and swaps the two colors.
            headViewHolder.femaleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != callBackListener) {
                        callBackListener.onClickFemale();
                        selectedMale = false;
                        headViewHolder.maleText.setTextColor(headViewHolder.maleText.getContext().getResources().getColor(R.color.nameTextColor2));
                        headViewHolder.femaleText.setTextColor(headViewHolder.femaleText.getContext().getResources().getColor(R.color.colorAccent));
                    }
                }
            });
        } else if (holder instanceof NameListViewHolder) {
            // Removes the header offset. Example: with userCase set, position 3 reads items index
            // 2. The body below also reads userCase directly.
            final int realPosition = null != userCase ? position - 1 : position;
            NameListViewHolder nameListViewHolder = (NameListViewHolder) holder;
            NameBean nameBean = getItems().get(realPosition);
            nameListViewHolder.nameBean = nameBean;
            // The same UserInfo is used for the collected lookup here and for save or remove on
            // click, so both operations see identical fields.
            UserInfo userInfo = new UserInfo();
            userInfo.setID(userCase.getArchiveId());
            userInfo.setSample(false);
            userInfo.setFingerPrint("起名大改版");
            userInfo.birthDay.dateTime = userCase.getBirthday().getDateTime();
            userInfo.birthDay.dateType = userCase.getBirthday().getDateType().getIndex();
            userInfo.sex = userCase.getGender().getIndex();
            userInfo.name.englishName = "";
            userInfo.nameType = 0;
            // The default-hour flag is set when the birthday's accurate-time index is 0.
            userInfo.setDefaultHour(userCase.getBirthday().getAccurateTime().getIndex() == 0);
            userInfo.name.familyName = nameBean.getFamilyNamesString().toCharArray();
            userInfo.name.givenName = nameBean.getGivenNamesString().toCharArray();
            // Shows a 1-based number padded to three digits: realPosition 0 gives "001", and
            // realPosition 11 gives "012".
            nameListViewHolder.countText.setText(String.format("%03d", (realPosition + 1)));
            final boolean isCollected = isCollected(userInfo);//是否已经收藏过
            nameListViewHolder.collectIcon.setImageResource(isCollected ? R.drawable.name_collected : R.drawable.name_uncollect);
            // The lambda captures position and isCollected from this bind; refreshCollect's
            // notifyItemChanged rebinds the row, so the captured values are refreshed after every
            // toggle.
            nameListViewHolder.collectIcon.setOnClickListener(v -> onCollectClick(position, userInfo, isCollected, nameListViewHolder, v));
            String[] wuxingArray = nameBean.getElements();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Recycled holders still carry the element badges of their last name, so they are
            // removed before new ones are added.
            nameListViewHolder.wuxingLayout.removeAllViews();
            // One badge per element string. 金, 木, 水, 火 and 土 each get their own background, and
            // any other string gets none but still shows its text.
            for (int i = 0; i < wuxingArray.length; i++) {
                final FontTextView fontTextView = new FontTextView(activity);
                fontTextView.setTextSize(16);
                // A single params object is shared by all badges of the row; it is given the same
                // margins each pass, so sharing changes nothing.
                params.setMargins(20, 0, 20, 0);
                if ("金".equals(wuxingArray[i])) {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_jin);
                } else if ("木".equals(wuxingArray[i])) {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_mu);
                } else if ("水".equals(wuxingArray[i])) {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_shui);
                } else if ("火".equals(wuxingArray[i])) {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_huo);
                } else if ("土".equals(wuxingArray[i])) {
                    fontTextView.setBackgroundResource(R.drawable.name_wuxing_tu);
                }
                fontTextView.setCompoundDrawablePadding(5);
                fontTextView.applyFont(activity, activity.getString(R.string.name_font_huakang));
                fontTextView.setText(wuxingArray[i]);
                fontTextView.setTextColor(activity.getResources().getColor(R.color.oms_mmc_white));
                fontTextView.setGravity(Gravity.CENTER);
                fontTextView.setLayoutParams(params);
                nameListViewHolder.wuxingLayout.addView(fontTextView);
            }
            nameListViewHolder.typeText.setText(nameListViewHolder.nameBean.getType().getValue());
            nameListViewHolder.contentView.setData(nameBean.getSpells(), nameBean.getNames(), nameBean.getElements());
            // The analysis button records an analytics event labeled by whether the host is
            // NameArchivesActivity. A click on the whole item instead tracks a per-list-type
            // event. Both open analysis with the current selectedMale.
            nameListViewHolder.analysisText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != listener) {
                        //名字列表标签页点击解析
                        if (nameListViewHolder.itemView.getContext() instanceof NameArchivesActivity) {
                            AnalyticsTool.recordEvent(nameListViewHolder.itemView.getContext(), "V100_jieming_tab", "名字解析");
                        } else
                            AnalyticsTool.recordEvent(nameListViewHolder.itemView.getContext(), "V100_name_list", "名字解析");
                        listener.onAnalysis(nameBean, selectedMale);
                    }
                }
            });
            nameListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != listener) {

                        if ("xiaojiming".equals(listType))
                            EventStats.track("V474_name_list_xiaoji_jiexi|名字列表_小吉名_解析");
                        else if ("dajiming".equals(listType))
                            EventStats.track("V474_name_list_daji_jiexi|名字列表_大吉名_解析");
                        else if ("tuijianjiming".equals(listType))
                            EventStats.track("V474_name_list_fugui_jiexi|名字列表_富贵吉名_解析");
                        else if ("tianjiangjiming".equals(listType))
                            EventStats.track("V474_name_list_tianjiang_jiexi|名字列表_天降吉名_解析");
                        listener.onAnalysis(nameBean, selectedMale);
                    }
                }
            });
        } else if (holder instanceof NameCommentViewHolder) {
            NameCommentViewHolder holderTop = (NameCommentViewHolder) holder;
            // Calls listener.goToMark() without the null check the other handlers use.
            holderTop.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    EventStats.track("V474_name_list_xiaoji_comment|名字列表_小吉名_中间_好评解锁点击");
                    listener.goToMark();
                }
            });
        } else if (holder instanceof AdViewHolder) {
            // Without ads, the row returns here without loading an image or setting a click
            // listener.
            if (null == adContents || adContents.size() == 0) return;
            final int realCount;
            // Subtracts the rows before the ads: visibleCount names, plus one when the comment row
            // is shown (only for "xiaojiming", not commented, size index 0). The header is
            // subtracted on the next line. Example: header, visibleCount 5, comment row shown:
            // position 7 gives 7 − 5 − 1 = 1, then pos 0. Without the comment row, position 6
            // gives pos 0. With no header, position 5 gives pos 0.
            if ("xiaojiming".equals(listType)) {
                if (UserPreferences.getInstance().isCommented()
                        || userCase.getSize().getIndex() != 0) {
                    realCount = position - visibleCount;
                } else {
                    realCount = position - visibleCount - 1;
                }
            } else
                realCount = position - visibleCount;
            int pos = null != userCase ? realCount - 1 : realCount;
            final AdViewHolder imagePayNameViewHolder = (AdViewHolder) holder;
            imagePayNameViewHolder.adContent = adContents.get(pos);
            if (imagePayNameViewHolder.itemView.getContext() instanceof Activity) {
                // getImg is the default; the switch below replaces it only when unlockBean is
                // present and the ad title matches a case.
                String url = imagePayNameViewHolder.adContent.getImg();
                if (null != unlockBean) {
                    // Several titles share a value: "dajiming" and "jingxuanjiming" use
                    // getDajiming, "gaofenjiming" uses getTuijianjiming, and "tianjiangjiming" and
                    // "tuijianjiming" use getTianjiangjiming. "zhenrenqiming" always uses extend,
                    // and unknown titles keep getImg.
                    switch (imagePayNameViewHolder.adContent.getTitle()) {
                        case "xiaojiming":
                            url = pickAdImage(unlockBean.getXiaojiming(), imagePayNameViewHolder.adContent);
                            break;
                        case "dajiming":
                        case "jingxuanjiming":
                            url = pickAdImage(unlockBean.getDajiming(), imagePayNameViewHolder.adContent);
                            break;
                        case "gaofenjiming":
                            url = pickAdImage(unlockBean.getTuijianjiming(), imagePayNameViewHolder.adContent);
                            break;
                        case "tianjiangjiming":
                        case "tuijianjiming":
                            url = pickAdImage(unlockBean.getTianjiangjiming(), imagePayNameViewHolder.adContent);
                            break;
                        case "yibanming":
                            url = pickAdImage(unlockBean.getYibanming(), imagePayNameViewHolder.adContent);
                            break;
                        case "zhenrenqiming":
                            url = imagePayNameViewHolder.adContent.getExtend();
                            break;
                    }
                }
                // Loading is tied to the Activity taken from the item view's context, which the
                // instanceof check above ensures.
                ImageLoaderManager.getInstance().loadBitmap((Activity) imagePayNameViewHolder.itemView.getContext(), url, new LoadImageCallback() {
                    @Override
                    public void onFail() {
                        // If loading fails, the image view is hidden. A later successful load sets
                        // it back to visible.
                        imagePayNameViewHolder.imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        imagePayNameViewHolder.imageView.setVisibility(View.VISIBLE);
                        // Shows the image at half its pixel size: a 750×200 bitmap gives a 375×100
                        // view.
                        ViewSizeUtils.setViewSize(imagePayNameViewHolder.imageView, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        imagePayNameViewHolder.imageView.setImageBitmap(bitmap);
                    }
                });
            } else {
                // Without an Activity context no image is loaded, so the image view is hidden.
                imagePayNameViewHolder.imageView.setVisibility(View.GONE);
            }
            // Opens the tab named by the ad's title, the same string the switch above used to
            // choose the image.
            imagePayNameViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (null != listener) {
                        listener.onSelectTab(imagePayNameViewHolder.adContent.getTitle());
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Maps each view type code to a holder. nameViewType and any unmatched code get a name
        // row.
        if (viewType == -10086) {
            viewHolder = createEmptyViewHolder(parent);
        } else if (viewType == -1024) {
            viewHolder = createErrorViewHolder(parent);
        } else if (viewType == -8) {
            viewHolder = createLoadingViewHolder(parent);
        } else if (viewType == headViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_fragment_item_head_function, parent, false);
            viewHolder = new SexCompareViewHolder(view);
        } else if (viewType == adViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_fragment_item_display_pay_image, parent, false);
            viewHolder = new AdViewHolder(view);
        } else if (viewType == commentViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_fragment_item_need_comment, parent, false);
            viewHolder = new NameCommentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_fragment_item_display_name, parent, false);
            viewHolder = new NameListViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void addItems(List<NameBean> newItems) {
        // A nameLimit of 0 means no cap, so every new item is visible. Any other value cuts the
        // batch to the first nameLimit items. A batch shorter than nameLimit is kept whole.
        if (nameLimit == 0) {
            visibleCount = newItems.size();
        } else {
            newItems = newItems.subList(0, Math.min(nameLimit, newItems.size()));
            visibleCount = newItems.size();
        }
        // The base class receives the cut batch, so names beyond nameLimit are never stored.
        super.addItems(newItems);
    }

    /**
     * new Handler() binds to the looper of the constructing thread, so the adapter must be built
     * on a looper thread, normally the main thread. The observer is registered in the constructor
     * and unregistered by release().
     */
    private final ContentObserver collectObserver = new ContentObserver(new Handler()) {
        // Drops the old list, then reloads every collect record from the provider; it runs on the
        // looper thread of the Handler passed in.
        @Override
        public void onChange(boolean selfChange) {
            if (null != collectedInfos) {
                collectedInfos.clear();
            }
            collectedInfos = collectProvider.getCollects();
        }
    };

    /**
     * 单名、双名及性别点击回调监听
     */
    public interface CallBackListener {
        /**
         * onClickLeft and onClickRight are called by the header's single and double name options
         * after event tracking. onClickMale and onClickFemale are called before the adapter
         * updates selectedMale and the colors.
         */
        void onClickLeft();

        void onClickRight();

        void onClickMale();

        void onClickFemale();
    }
}
