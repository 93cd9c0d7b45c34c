/*
 * Activity that hosts a single BaseFragment whose class arrives in the "display_fragment_clazz"
 * extra. On first launch it creates the fragment by reflection; after recreation it finds it again
 * by tag. Optional extras add window flags and supply the fragment's arguments. The fragment fills
 * a FrameLayout with the id main_container, and activity results and key presses are passed on to
 * it.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import oms.mmc.app.base.BaseFragment;
import oms.mmc.app.base.BaseFragmentActivity;
import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.log.Logger;

/**
 * # 用来显示Fragment内容的Activity 继承{@link BaseFragmentActivity} <br>
 * 使用方法 <br>
 * 1.声明activity，在androidmanifest.xml <br>
 * 2.编写显示的Fragment,需要继承{@link BaseFragment} <br>
 * 3.写好后，就可以通过startActivity()或者startActivityForResult()来跳转 <br>
 * 以下是样例代码: <br>
 * <pre> 
 *  {@code
 *   //1.编写一个Fragment，继承BaseFragment
 *   public class OneFragment extends BaseFragment {
 *	    
 * 		@Override
 *		public boolean onKeyDown(int keyCode, KeyEvent event) {
 *		}
 *	 }
 *	 //2.使用startActivity来跳转进入其他Activity
 *	 Intent intent = new Intent(this, FragmentDisplayActivity.class);
 *	 intent.putExtra("display_fragment_clazz", OneFragment.class);//设置要跳转进入的Fragemnt
 *	 startActivity(intent);
 * }
 * </pre> 
 *  
 * <br>
 * 
 */
public class FragmentDisplayActivity extends BaseFragmentActivity {

	/**
	 * Assigned only in onCreate, either newly built or found by tag in the fragment manager; the
	 * forwarding methods below rely on it.
	 */
	private BaseFragment fragment;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go only to the fragment; the superclass handler is not called.
		fragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The fragment sees each key first; returning true stops default handling such as Back.
		boolean d = fragment.onKeyDown(keyCode, event);
		if (d) {
			return d;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		BaseFragment.handleKeyUp();
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		/* 取得Window属性 */
		int windowFlag = intent.getIntExtra("display_fragment_window_flag", -1);
		/* 添加Window标志 */
		if (windowFlag != -1) {
			WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.flags |= windowFlag;
		}

		@SuppressWarnings("unchecked")
		Class<BaseFragment> c = (Class<BaseFragment>) intent.getSerializableExtra("display_fragment_clazz");
		if (c == null) {
			finish();
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		String tag = c.getName();
		// After recreation the fragment manager has restored the fragment under its class-name
		// tag, with its saved arguments, so no new instance is made.
		if (savedInstanceState != null) {
			fragment = (BaseFragment) fm.findFragmentByTag(tag);
		} else {
			try {
				Object fragmentObj = c.newInstance();
				// The cast above is unchecked, so a class that is not a BaseFragment is caught
				// here and the activity closes.
				if (fragmentObj != null && fragmentObj instanceof BaseFragment) {
					fragment = (BaseFragment) fragmentObj;
				}else{
					finish();
					return;
				}
			} catch (Exception e) {
				Logger.error(e.getMessage(), e);
				finish();
				return;
			}
			Bundle bundle = intent.getBundleExtra("display_fragment_data");
			if (bundle != null) {
				fragment.setArguments(bundle);
			}
		}

		FrameLayout rootLayout = new FrameLayout(this);
		rootLayout.setId(R.id.main_container);
		setContentView(rootLayout);
		getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment, tag).commit();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
