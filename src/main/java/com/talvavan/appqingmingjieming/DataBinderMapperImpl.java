/*
 * Turns four of this module's layouts into data-binding objects. getDataBinder maps an R.layout id
 * to a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and then builds
 * the matching binding class. getLayoutId and convertBrIdToString answer the reverse questions
 * from two tables held in nested classes. collectDependencies supplies the mappers of four other
 * packages so that their layouts can be resolved alongside these.
 */
package com.talvavan.appqingmingjieming;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.binding.GuideBinding;
import com.talvavan.appqingmingjieming.binding.HomeBannerBindingImpl;
import com.talvavan.appqingmingjieming.binding.SanCaiWuGeBindingImpl;
import com.talvavan.appqingmingjieming.binding.YinLvZiXingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats any code not above 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_FRAGMENTSANCAIWUGE = 1;

    private static final int LAYOUT_FRAGMENTYINLVZIXING = 2;

    private static final int LAYOUT_GUIDEBANNERITEM = 3;

    private static final int LAYOUT_GUIDEMESSAGEITEM = 4;

    /**
     * Keys are R.layout ids and values are the local codes above; the capacity of 4 matches the
     * four entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_sancai_wuge, LAYOUT_FRAGMENTSANCAIWUGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_yinlv_zixing, LAYOUT_FRAGMENTYINLVZIXING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_guide_banner_item, LAYOUT_GUIDEBANNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_guide_message_item, LAYOUT_GUIDEMESSAGEITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list and new mapper objects; the capacity of 4 fits the four
        // entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new oms.mmc.app.eightcharacters.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.name_guide_banner_item gives 3, the tag must then equal
        // layout/name_guide_banner_item_0, and a HomeBannerBindingImpl is returned. A layout id
        // not in the table gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so any handled layout whose root has no tag fails
            // with a RuntimeException. A tag belonging to another layout fails inside its case
            // with an IllegalArgumentException that shows the received tag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTSANCAIWUGE: {
                    if ("layout/name_fragment_sancai_wuge_0".equals(tag)) {
                        return new SanCaiWuGeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for name_fragment_sancai_wuge is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTYINLVZIXING: {
                    if ("layout/name_fragment_yinlv_zixing_0".equals(tag)) {
                        return new YinLvZiXingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for name_fragment_yinlv_zixing is invalid. Received: " + tag);
                }
                case  LAYOUT_GUIDEBANNERITEM: {
                    if ("layout/name_guide_banner_item_0".equals(tag)) {
                        return new HomeBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for name_guide_banner_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GUIDEMESSAGEITEM: {
                    if ("layout/name_guide_message_item_0".equals(tag)) {
                        return new GuideBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for name_guide_message_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read. Otherwise only the first
        // view's tag is checked, and the method returns null for every layout.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get returns null for an unknown or null tag, and that null is mapped to 0 rather
        // than unboxed, since unboxing null would throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Being a nested class, its static table is filled only when sKeys is first touched; for
     * example, BR.vm maps back to "vm".
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.vm, "vm");
        }
    }

    /**
     * The keys are the same tag strings that getDataBinder compares against, each mapped back to
     * its layout id; a nested class fills them only on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/name_fragment_sancai_wuge_0", R.layout.name_fragment_sancai_wuge);
            sKeys.put("layout/name_fragment_yinlv_zixing_0", R.layout.name_fragment_yinlv_zixing);
            sKeys.put("layout/name_guide_banner_item_0", R.layout.name_guide_banner_item);
            sKeys.put("layout/name_guide_message_item_0", R.layout.name_guide_message_item);
        }
    }
}
