package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;

/**
 * The guide bar that DownGuideUtils lays over an analysis page: it invites the user to scroll on,
 * and once it is closed it stays hidden on every page.
 */
public class DownGuideView extends FrameLayout {

    public DownGuideView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bazi_down_guide_view, this, true);
        findViewById(R.id.bazi_down_guide_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownGuideUtils.setFirstGuide(true);
                hide();
            }
        });
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Hides the guide once it has been closed, on this page or on another one.
     */
    public void refresh() {
        if (DownGuideUtils.isFirstGuide()) {
            hide();
        }
    }
}
