/*
 * Shows an about screen with no top bar or ads. The close button finishes the activity, and
 * tapping the account text copies a fixed string to the clipboard and shows a confirmation toast.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.BaseTitleActivity;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class AboutUsActivity extends BaseTitleActivity implements View.OnClickListener{

	/**
	 * Returns true when the package manager finds the package. When it does not, it prints the
	 * stack trace and returns false.
	 */
	static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
            if (pi != null) return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.about_close_img_btn) {
			finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These are set before super.onCreate, so they are already in place when the base
		// activity's onCreate runs.
		prepareWindow();
		titleBarHelper.hideTopBar();
		setShowAd(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.characters_bazi_about_us);
		
		((ImageButton)findViewById(R.id.about_close_img_btn)).setOnClickListener(this);
		
		TextView tvWXNum = (TextView) findViewById(R.id.tv_about_wx_num);
		tvWXNum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ClipboardManager cmb = (ClipboardManager) 
						getSystemService(Context.CLIPBOARD_SERVICE);
		        // A null clipboard service skips both the copy and the toast.
		        if(cmb != null){
		        	cmb.setText("example_wechat");
		        	Toast.makeText(AboutUsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
		        }
			}
		});
	}
	
	

}
