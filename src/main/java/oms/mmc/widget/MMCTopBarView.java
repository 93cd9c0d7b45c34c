package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.R;

/**
 * Top bar of the MMC pages: a back button on the left, the title in the middle and an action
 * button on the right. setLayout swaps in another layout that uses the same ids.
 */
public class MMCTopBarView extends FrameLayout {

    private View leftLayout;
    private Button leftButton;
    private TextView topTextView;
    private Button rightButton;

    public MMCTopBarView(Context context) {
        this(context, null);
    }

    public MMCTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(R.layout.oms_mmc_top_bar);
    }

    public void setLayout(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        leftLayout = findViewById(R.id.oms_mmc_top_left_layout);
        leftButton = findViewById(R.id.oms_mmc_top_left_button);
        topTextView = findViewById(R.id.oms_mmc_top_title_text);
        rightButton = findViewById(R.id.oms_mmc_top_right_button);
    }

    public View getLeftLayout() {
        return leftLayout;
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public TextView getTopTextView() {
        return topTextView;
    }

    public Button getRightButton() {
        return rightButton;
    }
}
