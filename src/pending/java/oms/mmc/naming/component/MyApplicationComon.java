/*
 * Application variant that adds the Common provider, version manager and handler, plus a version
 * manager under the key "ziwei_pay_version_manager", to the base registrations. On create, if the
 * guide has not yet been shown, it configures the guide pages with four images, two indicator
 * images, the app key and a non-single version flag.
 */
package oms.mmc.naming.component;

import oms.mmc.fortunetelling.independent.ziwei.provider.ZiweiPayVersionProvider;
import oms.mmc.fortunetelling.measuringtools.naming.R;
import oms.mmc.provider.ProviderRegistry;
import oms.mmc.viewpaper.helper.ViewPagerHelper;
import oms.mmc.viewpaper.model.GuideSettings;

public class MyApplicationComon extends NameApplication {

	@Override
	protected void registerProviders() {
		// Base registrations run before these additions.
		super.registerProviders();
		ProviderRegistry mRegistry = getProviderRegistry();
		mRegistry.registerProvider(CommonProvider.class);
		mRegistry.registerVersionManager(CommonVersionManager.class);
		mRegistry.registerHandler(CommonHandler.class);
		mRegistry.registerVersionManager("ziwei_pay_version_manager", ZiweiPayVersionProvider.class);
	}

	public String getAppKey() {
		// Fixed key handed to the guide settings in onCreate.
		return "ZGMxOWEyNjI5YzAwOTcz";
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// The guide setup runs only until GuideSettings reports the guide as shown.
		if(!GuideSettings.isGuideShown(this)){
			// 初始化导航页，如不需要导入页面，可以注释不理会即可
	        ViewPagerHelper.init(this);
	        // ViewPagerHelper is initialised first, then the shared GuideSettings instance is
	        // filled.
	        GuideSettings mGuideSettings = GuideSettings.getInstance();
	        mGuideSettings.setAppKey(getAppKey());
	        mGuideSettings.setGuideImages(new int[]{
	        		R.drawable.name_guide_01,
	        		R.drawable.name_guide_02,
	        		R.drawable.name_guide_03,
	        		R.drawable.name_guide_04
	        });
	        // Two indicator images, one per dot state.
	        mGuideSettings.setIndicatorImages(new int[]{
	        		R.drawable.name_point_on,
	        		R.drawable.name_point_off
	        });
	        mGuideSettings.setSingleVersion(false);
		}
		
	}
}
