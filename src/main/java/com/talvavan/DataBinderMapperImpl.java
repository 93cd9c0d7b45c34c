/*
 * Acts as the app-level data binding mapper: it binds no layouts itself and lists the mappers of
 * the library and feature modules through collectDependencies. Both getDataBinder overloads return
 * null after a tag check that applies only to layouts registered in tagRequiredLayouts. Layout
 * names resolve to 0 here, and binding ids resolve to null.
 */
package com.talvavan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Built empty, so get returns its default of 0 for every layout id and the tag checks below do
     * not throw.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten module mappers added below. Keep the two in step when
        // adding a module.
        ArrayList<DataBinderMapper> result =
            new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talvavan.appqingmingjieming.DataBinderMapperImpl());
        result.add(new com.velviria.name.nameanalysis.DataBinderMapperImpl());
        result.add(new oms.mmc.app.eightcharacters.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
        result.add(new oms.mmc.liba_name.DataBinderMapperImpl());
        result.add(new com.velviria.name.duplicatename.DataBinderMapperImpl());
        result.add(new com.velviria.name.vaccines.DataBinderMapperImpl());
        result.add(new com.velviria.name.nutrition.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, which would otherwise throw.
        if (view == null || view.length == 0) {
            return null;
        }
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, without reaching the HashMap
        // lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.nameToId.get(tag);
        // The null check avoids an unboxing NullPointerException when the tag is absent.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no binding variables of its own.
        return null;
    }

    /**
     * Keeping the map in a nested class means it is initialized only when getLayoutId first
     * touches it.
     */
    private static class LayoutIds {

        /**
         * This map is empty, so getLayoutId returns 0 for every tag.
         */
        static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
    }
}
