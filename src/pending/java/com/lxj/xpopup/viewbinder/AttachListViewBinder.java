/*
 * Binds each String item of a multi-type list to a text row and can show a per-position image
 * beside it. Row clicks go to a listener with the row's position and text. When layoutRes is 0,
 * the library's built-in text layout is used.
 */
package com.lxj.xpopup.viewbinder;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.R;

import oms.mmc.fast.multitype.MultiTypeBinder;
import oms.mmc.fast.multitype.MultiTypeHolder;

public class AttachListViewBinder extends MultiTypeBinder<String> {

    private int layoutRes;
    private int[] imageResIds;

    private com.lxj.xpopup.core.b popupInfo;
    private OnAttachListClickListener clickListener;

    /**
     * @param layoutRes    条目布局
     * @param imageResIds  图片资源
     * @param popupInfo    popup配置
     * @param clickListener 条目点击回调
     */
    public AttachListViewBinder(int layoutRes, int[] imageResIds, com.lxj.xpopup.core.b popupInfo, OnAttachListClickListener clickListener) {
        this.layoutRes = layoutRes;
        this.imageResIds = imageResIds;
        this.popupInfo = popupInfo;
        this.clickListener = clickListener;
    }

    /**
     * 列表项点击回调
     */
    public interface OnAttachListClickListener {
        void onAttachListClick(int pos, String title);
    }

    @Override
    protected int getLayoutId() {
        // A layoutRes of 0 selects the built-in layout; any other value is used as given.
        return layoutRes == 0 ? R.layout._xpopup_adapter_text : layoutRes;
    }

    @Override
    public void convert(MultiTypeHolder holder, final String item) {
        // The position is captured at bind time and reused by the click handler, so a row that
        // moves without being rebound reports its old position.
        final int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_text, item);
        // Images are matched to items by adapter position: with images {a, b} and three items,
        // rows 0 and 1 show a and b and row 2 hides the image view. A null array hides it on every
        // row.
        if (imageResIds != null && imageResIds.length > position) {
            holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_image).setBackgroundResource(imageResIds[position]);
        } else {
            holder.getView(R.id.iv_image).setVisibility(View.GONE);
        }

        View checkView = holder.getView(R.id.check_view);
        // The check view may not exist in the layout, so it is hidden only when found.
        if (checkView != null) {
            checkView.setVisibility(View.GONE);
        }

        // White text applies only with the built-in layout, and only when the popup config's D
        // flag is true.
        if (layoutRes == 0 && popupInfo.D) {
            ((TextView) holder.getView(R.id.tv_text)).setTextColor(holder.getColor(R.color._xpopup_white_color));
        }

        // Without a listener, rows get no click handler at all.
        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAttachListClick(position, item);
                }
            });
        }
    }
}
