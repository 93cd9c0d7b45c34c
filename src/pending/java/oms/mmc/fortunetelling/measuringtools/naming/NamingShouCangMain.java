/*
 * Fills the fgm_contain container with a CollectionListFragment inside one transaction from the
 * fragment helper, giving the fragment a Bundle whose share_data_name is NameShouCang.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import oms.mmc.naming.fragment.CollectionListFragment;
import oms.mmc.res.naming.R;

/**
 * 收藏列表总入口
 *
 */
public class NamingShouCangMain extends FragmentContainerActivity{

	@Override
	protected void initFragment() {
		// The helper is attached to this activity before a transaction is begun from it.
		getFragmentHelper().attach(this);
		
		FragmentTransaction ft = getFragmentHelper().beginTransaction();
		Fragment fragment = new CollectionListFragment();
		
		Bundle argruments = new Bundle();
		argruments.putString("share_data_name", "NameShouCang");
		fragment.g(argruments);
		
		ft.a(R.id.fgm_contain, fragment);
		ft.a();
	}

}
