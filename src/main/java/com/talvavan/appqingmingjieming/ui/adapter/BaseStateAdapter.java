/*
 * Gives list adapters one item list plus three placeholder states (error, empty, loading) that
 * replace the list with a single placeholder cell. While a state flag is set, getItemCount reports
 * 1 and getItemViewType returns a negative code for that state; the createErrorViewHolder,
 * createEmptyViewHolder and createLoadingViewHolder methods inflate the matching layouts for a
 * subclass to return. Each show* method clears all flags, sets one and refreshes. addItems clears
 * the state and merges items without duplicates, falling back to the empty state when nothing is
 * left. showDeletePopup adds a two-step delete confirmation anchored to an item view.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStateAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Null until addItems first runs; public, so code outside the class can replace it.
     */
    public List<T> items;
    private boolean error = false;
    private boolean empty = false;
    private boolean loading = false;
    private String errorTitle;
    private String errorSubTitle;
    private String emptyTitle;
    private String emptySubTitle;
    private String loadingTitle;

    /**
     * Empties the list only; it neither refreshes the view nor changes the state flags.
     */
    public void clear() {
        List<T> list = this.items;
        if (list != null) {
            list.clear();
        }
    }

    public String getEmptyTitle() {
        return this.emptyTitle;
    }

    public String getEmptySubTitle() {
        return this.emptySubTitle;
    }

    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.name_layout_viewstub_empty, viewGroup, false);
        // A custom title replaces the layout's text only when it is non-empty; the subtitle view
        // is made visible only when a subtitle is set.
        if (!TextUtils.isEmpty(getEmptyTitle())) {
            ((TextView) inflate.findViewById(R.id.tv_tips)).setText(getEmptyTitle());
        }
        if (!TextUtils.isEmpty(getEmptySubTitle())) {
            ((TextView) inflate.findViewById(R.id.tv_tip2)).setText(getEmptySubTitle());
            ((TextView) inflate.findViewById(R.id.tv_tip2)).setVisibility(View.VISIBLE);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(inflate) {};
    }

    public String getErrorTitle() {
        return this.errorTitle;
    }

    public String getErrorSubTitle() {
        return this.errorSubTitle;
    }

    public RecyclerView.ViewHolder createErrorViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.name_layout_viewstub_error, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.tv_tips)).setText(R.string.name_tips_result_error);
        // The default error message set just above stays unless a non-empty error title overrides
        // it.
        if (!TextUtils.isEmpty(getErrorTitle())) {
            ((TextView) inflate.findViewById(R.id.tv_tips)).setText(getErrorTitle());
        }
        if (!TextUtils.isEmpty(getErrorSubTitle())) {
            ((TextView) inflate.findViewById(R.id.tv_tip2)).setText(getErrorSubTitle());
            ((TextView) inflate.findViewById(R.id.tv_tip2)).setVisibility(View.VISIBLE);
        }
        return new RecyclerView.ViewHolder(inflate) {};
    }

    @Override
    public int getItemCount() {
        // Any active state wins over the list, so one placeholder cell shows even when items are
        // non-empty.
        if (isEmpty() || isError() || isLoading()) {
            return 1;
        }
        List<T> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in the order error, empty, loading. The show* methods leave only one flag set,
        // but the plain setters can set several, and then this order decides.
        if (this.error) {
            return -1024;
        }
        if (this.empty) {
            return -10086;
        }
        if (this.loading) {
            return -8;
        }
        // Regular rows get the default type from the base adapter (0), which never clashes with
        // the negative placeholder codes.
        return super.getItemViewType(position);
    }

    public List<T> getItems() {
        return this.items;
    }

    public String getLoadingTitle() {
        return this.loadingTitle;
    }

    public RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.name_layout_viewstub_loading, viewGroup, false);
        if (!TextUtils.isEmpty(getLoadingTitle())) {
            ((TextView) inflate.findViewById(R.id.tv_tips)).setText(getLoadingTitle());
        }
        return new RecyclerView.ViewHolder(inflate) {};
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public boolean isError() {
        return this.error;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void remove(T t) {
        List<T> list = this.items;
        // Refreshes only when an element equal to t was actually removed.
        if (list != null && list.remove(t)) {
            notifyDataSetChanged();
        }
    }

    void resetState() {
        this.error = false;
        this.empty = false;
        this.loading = false;
    }

    /**
     * Appends rather than replaces. Items already present by equals() are skipped, and list must
     * be non-null. If both the existing items and list are empty, the adapter switches to the
     * empty state.
     */
    public void addItems(List<T> list) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        resetState();
        for (T t : list) {
            if (!this.items.contains(t)) {
                this.items.add(t);
            }
        }
        if (this.items.isEmpty()) {
            showEmpty();
        }
        notifyDataSetChanged();
    }

    public void showEmpty() {
        resetState();
        setEmpty(true);
        notifyDataSetChanged();
    }

    /**
     * Sets only the flag; unlike showEmpty it neither clears other flags nor refreshes, and
     * setError and setLoading below work the same way.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void showError() {
        resetState();
        setError(true);
        notifyDataSetChanged();
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void showLoading() {
        resetState();
        setLoading(true);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showDeletePopup(RecyclerView.ViewHolder viewHolder, Runnable runnable) {
        // The item view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) viewHolder.itemView.getContext();
        PopupWindow popupWindow = new PopupWindow(activity);
        PopupWindow popupWindow2 = new PopupWindow(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.name_layout_pop_delete, null, false);
        View inflate2 = LayoutInflater.from(activity).inflate(R.layout.name_layout_pop_delete_real_sure, null, false);
        // Confirming runs the callback and then closes the confirmation popup; cancelling only
        // closes it.
        inflate2.findViewById(R.id.tv_delete_sure).setOnClickListener(view -> {
            if (runnable != null) {
                runnable.run();
                popupWindow2.dismiss();
            }
        });
        inflate2.findViewById(R.id.tv_delete_cancel).setOnClickListener(view -> popupWindow2.dismiss());
        // Tapping delete closes the first popup and shows the confirmation centred over the item
        // view (gravity 17 is Gravity.CENTER), or closes the confirmation if it is already open.
        inflate.findViewById(R.id.tv_delete).setOnClickListener(view -> {
            popupWindow.dismiss();
            if (popupWindow2.isShowing()) {
                popupWindow2.dismiss();
                return;
            }
            popupWindow2.showAtLocation(viewHolder.itemView, 17, 0, 0);
        });
        // -2 is WRAP_CONTENT, so each popup sizes to its content.
        popupWindow.setWidth(-2);
        popupWindow2.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow2.setHeight(-2);
        popupWindow.setContentView(inflate);
        popupWindow2.setContentView(inflate2);
        // A transparent background lets only the inflated content show.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside closes the first popup but not the confirmation, which must be answered
        // with a button.
        popupWindow.setOutsideTouchable(true);
        popupWindow2.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow2.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow2.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Measuring with unspecified specs (0, 0) gives the popup's content height before it is
        // shown, which the y offset below needs.
        inflate.measure(0, 0);
        inflate.getMeasuredWidth();
        int measuredHeight = inflate.getMeasuredHeight();
        int[] iArr = new int[2];
        viewHolder.itemView.getLocationOnScreen(iArr);
        // Gravity 0 means absolute screen coordinates. Example: an item at (0, 500) that is 1000
        // px wide, with a 100 px popup, places it at (382, 438), 38.2% across the item and
        // overlapping its top by 61.8% of the popup height.
        popupWindow.showAtLocation(viewHolder.itemView, 0, (int) (iArr[0] + viewHolder.itemView.getWidth() * 0.38200003F), (int) (iArr[1] - measuredHeight * 0.618F));
    }
}
