/*
 * Gives RecyclerView adapters a base that shows either the list items or a single state row for
 * error, empty or loading. setError, setDataEmpty, setLoading and setData clear all flags through
 * resetTag before setting their own. While any flag is set, getItemCount reports one row and
 * getItemViewType reports that state's negative type. Subclasses inflate the matching row through
 * the get...ViewHolder helpers, load their data in loadDbData, and can call showDeletePop to
 * confirm a delete in two popup steps.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNameRcyAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    /**
     * Negative codes keep the state rows apart from the default type 0 that RecyclerView.Adapter
     * returns for ordinary items.
     */
    protected static final int VIEW_TYPE_EMPTY = -10086;
    protected static final int VIEW_TYPE_ERROR = -1024;
    protected static final int VIEW_TYPE_LOADING = -8;
    /**
     * Public and returned as is by getList, so changes made from outside show up in the adapter
     * but trigger no notify.
     */
    public List<T> mList;
    private boolean isErrorTag = false;
    private boolean isEmptyTag = false;
    private boolean isLoadingTag = false;
    private String emptyTips;
    private String emptyTips2;
    private String errorTips;
    private String errorTips2;
    private String loadingTips;

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list;
    }

    public abstract void loadDbData();

    void resetTag() {
        isErrorTag = false;
        isEmptyTag = false;
        isLoadingTag = false;

    }

    public boolean isErrorTag() {
        return isErrorTag;
    }

    public void setErrorTag(boolean errorTag) {
        isErrorTag = errorTag;
    }

    public boolean isEmptyTag() {
        return isEmptyTag;
    }

    public void setEmptyTag(boolean emptyTag) {
        isEmptyTag = emptyTag;
    }

    public boolean isLoadingTag() {
        return isLoadingTag;
    }

    public void setLoadingTag(boolean loadingTag) {
        isLoadingTag = loadingTag;
    }

    /**
     * Appends rather than replaces: items already present by equals are skipped, so calling with
     * [a, b] on a list holding [b] leaves [b, a].
     */
    public void setData(List<T> dbList) {

        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Clearing the flags here drops any error or loading row before the new items are counted.
        resetTag();

        for (T t : dbList) {
            if (!mList.contains(t)) {
                mList.add(t);
            }
        }

        // An empty result switches to the empty row, which notifies once inside setDataEmpty and
        // again below.
        if (mList.isEmpty()) {
            setDataEmpty();
        }

        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // Checked in the order error, empty, loading, so if several flags were set through the
        // public setters, error wins.
        if (isErrorTag()) {
            return VIEW_TYPE_ERROR;
        } else if (isEmptyTag()) {
            return VIEW_TYPE_EMPTY;
        } else if (isLoadingTag()) {
            return VIEW_TYPE_LOADING;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Any state flag hides the list and shows exactly one row, even when mList holds items.
        if (isEmptyTag() || isErrorTag() || isLoadingTag()) return 1;
        if (mList == null) return 0;
        return mList.size();
    }

    public void remove(T t) {
        if (mList != null) {
            // Notifies only when the item was actually found and removed.
            if (mList.remove(t)) {
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Clears the items without notifying, so the view keeps showing the old rows until the next
     * notify.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
        }
    }

    public RecyclerView.ViewHolder getErrorViewHolder(ViewGroup parent) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_layout_viewstub_error, parent, false);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(R.string.name_tips_result_error);
        if (!TextUtils.isEmpty(getErrorTips())) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText(getErrorTips());
        }
        if (!TextUtils.isEmpty(getErrorTips2())) {
            ((TextView) view.findViewById(R.id.tv_tip2)).setText(getErrorTips2());
            ((TextView) view.findViewById(R.id.tv_tip2)).setVisibility(View.VISIBLE);
        }

        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_layout_viewstub_empty, parent, false);

        if (!TextUtils.isEmpty(getEmptyTips())) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText(getEmptyTips());
        }

        if (!TextUtils.isEmpty(getEmptyTips2())) {
            ((TextView) view.findViewById(R.id.tv_tip2)).setText(getEmptyTips2());
            ((TextView) view.findViewById(R.id.tv_tip2)).setVisibility(View.VISIBLE);
        }


        return new RecyclerView.ViewHolder(view) {
        };
    }

    public RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_layout_viewstub_loading, parent, false);

        if (!TextUtils.isEmpty(getLoadingTips())) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText(getLoadingTips());
        }

        return new RecyclerView.ViewHolder(view) {
        };
    }

    public String getEmptyTips() {
        return emptyTips;
    }

    public void setEmptyTips(String emptyTips) {
        this.emptyTips = emptyTips;
    }

    public String getEmptyTips2() {
        return emptyTips2;
    }

    public void setEmptyTips2(String emptyTips2) {
        this.emptyTips2 = emptyTips2;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(String errorTips) {
        this.errorTips = errorTips;
    }

    public String getErrorTips2() {
        return errorTips2;
    }

    public void setErrorTips2(String errorTips2) {
        this.errorTips2 = errorTips2;
    }

    public String getLoadingTips() {
        return loadingTips;
    }

    public void setLoadingTips(String loadingTips) {
        this.loadingTips = loadingTips;
    }

    public void setError() {
        resetTag();
        setErrorTag(true);
        notifyDataSetChanged();
    }

    public void setDataEmpty() {
        resetTag();
        setEmptyTag(true);
        notifyDataSetChanged();
    }

    public void setLoading() {
        resetTag();
        setLoadingTag(true);
        notifyDataSetChanged();
    }

    public void showDeletePop(RecyclerView.ViewHolder holder, Runnable runnable) {
        // The item view's context is cast to Activity, so the holder must sit in an
        // Activity-hosted list or this throws ClassCastException.
        Activity activity = (Activity) holder.itemView.getContext();
        PopupWindow popupWindow = new PopupWindow(activity);
        PopupWindow deletePop = new PopupWindow(activity);
        View popView = LayoutInflater.from(activity).inflate(R.layout.name_layout_pop_delete, null, false);
        View deleteRealSurePop = LayoutInflater.from(activity).inflate(R.layout.name_layout_pop_delete_real_sure, null, false);

        // The confirm button runs the delete action and closes the popup only when a runnable was
        // given; with null it does nothing.
        deleteRealSurePop.findViewById(R.id.tv_delete_sure).setOnClickListener(v -> {
            if (runnable != null) {
                runnable.run();
                deletePop.dismiss();
            }

        });
        deleteRealSurePop.findViewById(R.id.tv_delete_cancel).setOnClickListener(v -> {
            deletePop.dismiss();
        });


        // The first popup's delete button closes that popup and toggles the confirm popup, centred
        // over the item.
        popView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (deletePop.isShowing()) {
                deletePop.dismiss();
            } else {
                deletePop.showAtLocation(holder.itemView, Gravity.CENTER, 0, 0);

            }

        });
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        deletePop.setContentView(deleteRealSurePop);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deletePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        deletePop.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        deletePop.setTouchable(true);
        popupWindow.setFocusable(true);
        deletePop.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // UNSPECIFIED lets the popup view report its natural size before it is shown. For an
            // item at x 100, 1000 px wide, with its top at 500 and a popup 100 px high, the popup
            // lands at about x 482 and y 438.
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int pop_width_px = popView.getMeasuredWidth();
            int pop_height_px = popView.getMeasuredHeight();
            int[] location = new int[2];
            holder.itemView.getLocationOnScreen(location);

            // place the pop at the golden-ratio point of the item, above it
            popupWindow.showAtLocation(holder.itemView, Gravity.NO_GRAVITY, (int) (location[0] + holder.itemView.getWidth() * (1 - 0.618f)), (int) (location[1] - pop_height_px * 0.618f));
        }
    }

}
