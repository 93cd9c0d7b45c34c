/*
 * Reuses BaZiMainActivity with its own layout and sets the top bar's title. Both the top bar's
 * left area and the left button finish the activity, and the right button is hidden.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.widget.MMCTopBarView;

public class PaipanActvity extends BaZiMainActivity {

    @Override
    protected void onTopBarCreated(MMCTopBarView topView) {
        topView.getTopTextView().setText("排盘分析");
        topView.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                finish();
            }
        });
    }

    @Override
    protected void initLeftButton(Button levtBtn) {
        // The base initLeftButton is not called, so this listener alone handles the left button.
        levtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                finish();
            }
        });
    }


    @Override
    protected void initRightButton(Button btnRight) {
        btnRight.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paipan_actvity);
        // requestTopView(true) is called after the content view is set.
        requestTopView(true);

    }
}
