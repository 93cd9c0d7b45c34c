/*
 * Bottom sheet that lists the enabled share platforms in a three-column grid and starts a share
 * when one is tapped. The platform adapter is wrapped by a ShareMoreDecorateAdapter, whose own
 * click goes to the caller's moreClickListener. A platform tap hands the item, share text,
 * ShareContent and platformListener to SharePlatformHelper; if a Platform comes back,
 * actionListener hears onStartShare. The sheet closes either way. platformListener forwards the
 * SDK's cancel, complete and error callbacks to actionListener, dropping the action code and
 * result map.
 */
package com.velviria.core.share.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.velviria.core.share.R;
import com.velviria.core.share.adapter.ShareMoreDecorateAdapter;
import com.velviria.core.share.adapter.SharePlatformChooseAdapter;
import com.velviria.core.share.c.BottomSheetDialog;
import com.velviria.core.share.d.ShareContent;
import com.velviria.core.share.d.ShareItem;
import com.velviria.core.share.listener.MMCShareActionListener;
import com.velviria.core.share.utils.SharePlatformHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareDialog extends BottomSheetDialog {
    private Activity activity;
    private ImageView closeButton;
    private RecyclerView recyclerView;

    private String shareText;

    private ShareContent shareParams;

    private MMCShareActionListener actionListener;

    private SharePlatformHelper platformHelper;

    private View.OnClickListener moreClickListener;

    /**
     * The base constructor has already built the views and listeners before activity and
     * platformHelper are assigned here. The listeners only read these fields when clicked, and by
     * then both are set.
     */
    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        platformHelper = new SharePlatformHelper();
    }

    private ArrayList<ShareItem> getSharePlatforms() {
        // Read once, while the base constructor runs setupListeners, so the list reflects platform
        // availability at construction time.
        return SharePlatformHelper.getEnableSharePlatform(getContext());
    }

    @Override
    protected void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.platform_choose_recycler_view);
        closeButton = (ImageView) view.findViewById(R.id.close_share_dialog_iv);
    }

    @Override
    protected void setupListeners() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        final SharePlatformChooseAdapter sharePlatformChooseAdapter = new SharePlatformChooseAdapter();
        final ShareMoreDecorateAdapter adapter = new ShareMoreDecorateAdapter(getContext(), sharePlatformChooseAdapter);

        sharePlatformChooseAdapter.setOnItemClickListener(new SharePlatformChooseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                ShareItem shareItem = sharePlatformChooseAdapter.getItems().get(position);
                // platformListener is a field initializer that runs after the base constructor;
                // reading it here at click time picks up the assigned value.
                Platform platform = platformHelper.handleSharePlatformOnClick(activity, shareItem, shareText, shareParams, platformListener);
                if (platform != null) {
                    // actionListener is called without a null check, so setShareData must have
                    // supplied one before any tap that returns a Platform.
                    actionListener.onStartShare(platform);
                }
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new ShareMoreDecorateAdapter.OnClickMorePlatformItemListener() {
            @Override
            public void onClickMorePlatformClick(View view, int position) {
                // Likewise needs a non-null moreClickListener from setShareData.
                moreClickListener.onClick(view);
                dismiss();
            }
        });

        sharePlatformChooseAdapter.setItems(getSharePlatforms());
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                dismiss();
            }
        });
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.share_bottom_sheet_share_dialog;
    }

    /**
     * Must be called before the sheet is used; these values are read when items are clicked and
     * when share callbacks arrive.
     */
    public void setShareData(String text, ShareContent params, MMCShareActionListener actionListener, View.OnClickListener moreClickListener) {
        this.shareText = text;
        this.shareParams = params;
        this.actionListener = actionListener;
        this.moreClickListener = moreClickListener;
    }

    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onCancel(Platform platform, int action) {
            if (actionListener != null) {
                actionListener.onCancel(platform);
            }
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (actionListener != null) {
                actionListener.onComplete(platform);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            if (actionListener != null) {
                actionListener.onError(platform, throwable);
            }
        }
    };
}
