package com.talvavan;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.binding.SanCaiWuGeBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Data binding finds a module's bindings through the app's mapper, which collects the modules'
 * mappers.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void aNamingLayoutInflatesIntoItsGeneratedBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.name_fragment_sancai_wuge, null, false);

        assertTrue(String.valueOf(binding), binding instanceof SanCaiWuGeBindingImpl);
        // The fast framework's base fragment hands its view model over under the app-wide id.
        assertTrue(binding.setVariable(oms.mmc.fast.BR.viewModel, null));
    }
}
