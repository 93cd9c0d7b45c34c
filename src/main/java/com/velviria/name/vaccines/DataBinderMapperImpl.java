/*
 * Maps this module's three data binding layouts to their binding classes. getDataBinder builds a
 * binding only when both the layout id and the root's tag match, and getLayoutId returns the
 * layout id for one of the three tags or 0.
 */
package com.velviria.name.vaccines;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.name.vaccines.databinding.ItemVaccinesRvBinding;
import com.velviria.name.vaccines.databinding.ItemVaccinessLayoutBinding;
import com.velviria.name.vaccines.databinding.ItemVaccinessSecondLayoutBindingImpl;

/**
 * Data binding mapper of this module: finds the binding of each of its data binding layouts from
 * the layout id and the root view's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is compared with equals, so a null or non-string tag matches no layout and null
        // is returned.
        Object tag = view.getTag();
        if (layoutId == R.layout.item_vaccines_rv && "layout/item_vaccines_rv_0".equals(tag)) {
            return new ItemVaccinesRvBinding(component, view);
        }
        if (layoutId == R.layout.item_vacciness_layout && "layout/item_vacciness_layout_0".equals(tag)) {
            return new ItemVaccinessLayoutBinding(component, view);
        }
        if (layoutId == R.layout.item_vacciness_second_layout && "layout/item_vacciness_second_layout_0".equals(tag)) {
            // This layout's binding is built through its Impl class, the other two through the
            // binding class itself.
            return new ItemVaccinessSecondLayoutBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings over several root views are not built here; this overload returns null for
        // every layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_vaccines_rv_0".equals(tag)) {
            return R.layout.item_vaccines_rv;
        }
        if ("layout/item_vacciness_layout_0".equals(tag)) {
            return R.layout.item_vacciness_layout;
        }
        if ("layout/item_vacciness_second_layout_0".equals(tag)) {
            return R.layout.item_vacciness_second_layout;
        }
        // 0 means the tag belongs to none of the three layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
