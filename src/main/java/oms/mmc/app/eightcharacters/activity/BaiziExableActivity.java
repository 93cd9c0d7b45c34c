/*
 * Shows YunChengDevelopExampleFragment in a frame layout, with ads turned off and a fixed title in
 * the top bar.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.yunchengfazhan.YunChengDevelopExampleFragment;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * 运程发展示例：以示例档案展示各运程页
 */
public class BaiziExableActivity extends BaseMMCFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        setContentView(R.layout.com_velviria_frame_layout);
        getTopBarView().getTopTextView().setText(R.string.eightcharacters_default_name_2);
        // The container id belongs to the layout set by setContentView above, so that call has to
        // come first.
        addFragment(R.id.com_velviria_frame_container, new YunChengDevelopExampleFragment());
    }
}
