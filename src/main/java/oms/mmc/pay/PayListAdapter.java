/*
 * Shows the payment channels as a single-choice list, with one row per item showing its
 * paymodeName. A row is checked only when its position equals the stored selected index. The same
 * object is also the list's item click listener, so the list view must take it both as adapter and
 * as OnItemClickListener. A click stores the position, rebinds every row and then tells the
 * optional listener.
 */
package oms.mmc.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * 支付渠道列表，单选
 */
public class PayListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    private final List<MMCPayOnLineParams> list;
    /**
     * Starts at 0, so the first channel shows as checked before the user taps anything.
     */
    private int selectedPos = 0;
    private OnSelectedChangedListener listener;

    public PayListAdapter(Context context, List<MMCPayOnLineParams> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list with no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public MMCPayOnLineParams getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, and the cast below relies on this platform layout's root view being
            // a CheckedTextView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView textView = (CheckedTextView) convertView;
        textView.setText(getItem(position).paymodeName);
        // Set on every bind because a recycled row keeps the checked state of the row it showed
        // before.
        textView.setChecked(position == selectedPos);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPos = position;
        // Rebinding all visible rows is what unchecks the previously selected row.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPosSelected(position);
        }
    }

    public interface OnSelectedChangedListener {
        void onPosSelected(int pos);
    }
}
