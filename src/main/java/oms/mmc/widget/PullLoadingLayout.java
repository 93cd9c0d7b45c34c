/*
 * Builds a pull-to-refresh header from an inflated layout and switches it between pulling,
 * ready-to-release and refreshing looks. pullToRefresh and releaseToRefresh flip the arrow with
 * paired 150 ms rotations. refreshing swaps the arrow for a progress bar. Label setters only store
 * text, which appears at the next state call.
 */
package oms.mmc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.R;

public class PullLoadingLayout extends FrameLayout {

    static final int DEFAULT_ROTATION_ANIMATION_DURATION = 150;

    private final ImageView headerImage;
    private final ProgressBar headerProgress;
    private final TextView headerText;

    /**
     * Both rotations pivot on the image centre and use fillAfter, so the arrow stays at -180
     * degrees after releaseToRefresh until resetRotateAnimation turns it back to 0.
     */
    private final Animation rotateAnimation, resetRotateAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public PullLoadingLayout(Context context, int mode, String releaseLabel, String pullLabel,
			String refreshingLabel) {
    	super(context);
    	final ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.oms_mmc_pull_refresh_header, this);
		headerText = (TextView) header.findViewById(R.id.oms_mmc_pull_to_refresh_text);
		headerImage = (ImageView) header.findViewById(R.id.oms_mmc_pull_to_refresh_image);
		headerProgress = (ProgressBar) header.findViewById(R.id.oms_mmc_pull_to_refresh_progress);
	
		
		final Interpolator interpolator = new LinearInterpolator();
		rotateAnimation = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(interpolator);
		rotateAnimation.setDuration(DEFAULT_ROTATION_ANIMATION_DURATION);
		rotateAnimation.setFillAfter(true);

		resetRotateAnimation = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		resetRotateAnimation.setInterpolator(interpolator);
		resetRotateAnimation.setDuration(DEFAULT_ROTATION_ANIMATION_DURATION);
		resetRotateAnimation.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;

		// mode 2 is pull-up; everything else uses the pull-down arrow
		if (mode == 2) {
			headerImage.setImageResource(R.drawable.oms_mmc_pull_refresh_up);
		} else {
			headerImage.setImageResource(R.drawable.oms_mmc_pull_refresh_down);
		}
	}

    /**
     * Restores the idle look without touching any animation: pull label, arrow shown, progress
     * hidden.
     */
    public void reset() {
    	headerText.setText(pullLabel);
		headerImage.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
    }

    public void releaseToRefresh() {
    	headerText.setText(releaseLabel);
		// Clearing drops the previous animation and its filled end state before the flip starts
		// from 0 degrees.
		headerImage.clearAnimation();
		headerImage.startAnimation(rotateAnimation);
    }

    /**
     * Stores the text only; the visible label changes at the next reset or pullToRefresh call.
     */
    public void setPullLabel(String pullLabel) {
    	this.pullLabel = pullLabel;
    }

    public void refreshing() {
    	headerText.setText(refreshingLabel);
		headerImage.clearAnimation();
		// INVISIBLE keeps the arrow's space in the layout while the progress bar shows.
		headerImage.setVisibility(View.INVISIBLE);
		headerProgress.setVisibility(View.VISIBLE);
    }

    public void setRefreshingLabel(String refreshingLabel) {
    	this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
    	this.releaseLabel = releaseLabel;
    }

    public void pullToRefresh() {
    	headerText.setText(pullLabel);
		headerImage.clearAnimation();
		// The rotation starts at -180, matching the arrow only after releaseToRefresh; from rest
		// the arrow first jumps to -180 and turns back.
		headerImage.startAnimation(resetRotateAnimation);
    }

	public void setTextColor(int color) {
		headerText.setTextColor(color);
	}
}
