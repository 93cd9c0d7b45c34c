/*
 * Shows a swipeable walkthrough of guide images in a ViewFlow with a dot indicator, and finishes
 * the activity from a button on the last page. The page order comes from pageIds: each entry is an
 * index into the adapter's imageIds table, so getItem returns that index and getView turns it into
 * a drawable. The button listener has to be set on the adapter before the ViewFlow creates any
 * views, because getView attaches it only when it inflates a new item view. Both the back key and
 * the last-page button simply finish.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.BaseActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.widget.viewflow.CircleFlowIndicator;
import oms.mmc.widget.viewflow.ViewFlow;

/**
 * 使用引导页
 */
public class GuideActivity extends BaseActivity {

    /**
     * 引导页
     *
     */
    private class GuideAdapter extends BaseAdapter {
        /**
         * Drawables in display order, looked up by the values in pageIds, so every pageIds entry
         * must lie between 0 and 3.
         */
        private int[] imageIds = new int[]{
                R.drawable.eightcharacters_guide_01,
                R.drawable.eightcharacters_guide_02,
                R.drawable.eightcharacters_guide_03,
                R.drawable.eightcharacters_guide_04};
        private LayoutInflater inflater;
        private View.OnClickListener buttonClickListener;

        public GuideAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Integer getItem(int position) {
            // Returns the image index rather than the drawable; for example, position 2 gives
            // pageIds[2] = 2, which getView maps to eightcharacters_guide_03.
            return pageIds[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setButtonListener(View.OnClickListener listener) {
            buttonClickListener = listener;
        }

        @Override
        public int getCount() {
            // The page count follows pageIds, not imageIds, so a shorter pageIds shows fewer
            // pages.
            return pageIds.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.eightcharacters_guide_viewflower_item, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.guide_img);
                holder.button = (Button) convertView.findViewById(R.id.guide_button);
                // The listener is bound only when a view is first inflated, so a recycled view
                // keeps the listener that was captured at that time.
                holder.button.setOnClickListener(buttonClickListener);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            int imgRes = imageIds[getItem(position)];
            holder.imageView.setImageResource(imgRes);
            // Only the last position shows the button; with four pages that is position 3. Every
            // other position sets it to GONE, so a recycled view does not carry a visible button
            // onto an earlier page.
            if (position == getCount() - 1) {
                holder.button.setVisibility(View.VISIBLE);
            } else {
                holder.button.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            Button button;
            ImageView imageView;
        }
    }

    /**
     * Default page order, one index per entry of imageIds.
     */
    public static final int[] guideImages = {0, 1, 2, 3};

    /**
     * Refers to the same array as guideImages.
     */
    private int[] pageIds = guideImages;

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.eightcharacters_guide_instruction_activity_layout);
        setupViewFlow();
    }

    private void setupViewFlow() {
        ViewFlow viewFlow = (ViewFlow) findViewById(R.id.viewflow_guide_intruction);
        GuideAdapter adapter = new GuideAdapter(this);
        // Sets the side buffer to the page count, which is 4 here.
        viewFlow.setSideBuffer(adapter.getCount());
        // Set before setAdapter so the first views the ViewFlow inflates already receive the
        // listener.
        adapter.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                onBackPressed();
            }
        });

        viewFlow.setAdapter(adapter);
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic_guide_intruction);
        // Dots are wired up only when there is more than one page; with a single page the
        // indicator is hidden.
        if (pageIds.length > 1) {
            Drawable inactiveDot = getResources().getDrawable(R.drawable.eightcharacters_point_off);
            Drawable activeDot = getResources().getDrawable(R.drawable.eightcharacters_point_on);
            indic.setIndicatorDrawables(activeDot, inactiveDot);
            viewFlow.setFlowIndicator(indic);
        } else {
            indic.setVisibility(View.GONE);
        }
    }


}
