/*
 * Shows a Gallery of samples from SampleGalleryAdapter, with touches going to
 * SampleGalleryTouchListener. onBack takes a View so it can serve as a click handler, and it just
 * finishes the activity.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;

import oms.mmc.app.BaseActivity;
import oms.mmc.res.naming.R;

public class NamingSample extends BaseActivity{

	public void onBack(View view) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naming_activity_sample);
		
		Gallery gallery = (Gallery) findViewById(R.id.glr_sample);
		gallery.setAdapter(new SampleGalleryAdapter(this));
		gallery.setOnTouchListener(new SampleGalleryTouchListener(this));
	}
}
