/*
 * Maps this module's two data binding layouts to their binding classes. getDataBinder builds a
 * binding when both the layout id and the root's tag match, and getLayoutId turns such a tag back
 * into a layout id.
 */
package com.velviria.name.nutrition;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.name.nutrition.databinding.FragmentNutritionBinding;
import com.velviria.name.nutrition.databinding.NutritionTableLayoutBinding;

/**
 * Data binding mapper of this module: finds the binding of each of its data binding layouts from
 * the layout id and the root view's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Both binding constructors clear the root's tag, so a view that is already bound no
        // longer matches and gets null.
        if (layoutId == R.layout.fragment_nutrition && "layout/fragment_nutrition_0".equals(tag)) {
            return new FragmentNutritionBinding(component, view);
        }
        if (layoutId == R.layout.nutrition_table_layout && "layout/nutrition_table_layout_0".equals(tag)) {
            return new NutritionTableLayoutBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_nutrition_0".equals(tag)) {
            return R.layout.fragment_nutrition;
        }
        if ("layout/nutrition_table_layout_0".equals(tag)) {
            return R.layout.nutrition_table_layout;
        }
        // 0 means the tag belongs to no layout of this module.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No names are kept for BR ids, so every id maps to null.
        return null;
    }
}
