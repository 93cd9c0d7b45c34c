/*
 * A LinearLayout that acts as one radio group over RadioButtons at any depth, including inside row
 * layouts. Each button found gets the shared childListener. A button becoming checked goes through
 * setCheckedId, which records the id, unchecks every other button in the tree and then tells the
 * listener.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: exactly one button of all rows is checked.
 */
public class MultiLineRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * This is true only while uncheckOthers runs, so changes made by the group itself are not fed
     * back into setCheckedId.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored, so only the newly checked button drives the group.
            if (updating || !isChecked) {
                return;
            }
            // The listener is told even when the same id is checked again.
            setCheckedId(buttonView.getId());
        }
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
        // A group built in code stacks its rows vertically. One inflated from XML keeps the
        // orientation from its attributes.
        setOrientation(VERTICAL);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This fires only for direct children. watch then walks whatever the row already holds at
        // that moment.
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            if (((RadioButton) view).isChecked()) {
                // If several buttons are already checked when added, the last one walked wins and
                // the others are unchecked.
                setCheckedId(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        updating = true;
        uncheckOthers(this, id);
        updating = false;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // The button carrying the id is left alone. With View.NO_ID no button matches, so
                // all are unchecked.
                if (child.getId() != id) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        // This is the id recorded by the last setCheckedId, or View.NO_ID before any check and
        // after clearCheck.
        return checkedId;
    }

    /**
     * Unchecks every button; the listener is told with View.NO_ID.
     */
    public void clearCheck() {
        setCheckedId(View.NO_ID);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }
}
