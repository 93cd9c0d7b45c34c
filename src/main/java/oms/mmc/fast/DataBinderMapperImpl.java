/*
 * Maps layout IDs and view tags to binding classes for the data binding library, which here covers
 * the single base_data_binding_layout layout. getDataBinder finds the layout in layoutIdMap,
 * checks the root view's tag and then builds a BaseDataBindingLayoutBinding. getLayoutId goes the
 * other way, from a tag to a layout ID. collectDependencies gives the library two more mappers to
 * consult, and convertBrIdToString names binding variable IDs through a holder-class table that
 * the JVM loads on first use.
 */
package oms.mmc.fast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.fast.binding.BaseDataBindingLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASEDATABINDINGLAYOUT = 1;

  /**
   * Maps a resource layout ID to the local switch constant; only layouts listed here get a binding
   * from this mapper.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.base_data_binding_layout, LAYOUT_BASEDATABINDINGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each returned mapper is asked about layouts this one does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unregistered layout skips the block
    // and gets null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEDATABINDINGLAYOUT: {
          // The tag must equal the exact string stored in LayoutTagHolder; any other tag on this
          // layout throws IllegalArgumentException.
          if("layout/base_data_binding_layout_0".equals(tag)) {
            return new BaseDataBindingLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_data_binding_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a registered layout returns null from the multi-root
      // variant once its tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same value getDataBinder's lookup treats as
    // unregistered.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.tagLayoutMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID outside the eight registered entries.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.itemDecoration, "itemDecoration");
      sKeys.put(BR.lifecycle, "lifecycle");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.recyclerListener, "recyclerListener");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }

  private static class LayoutTagHolder {
    static final HashMap<String, Integer> tagLayoutMap = new HashMap<String, Integer>(1);

    static {
      tagLayoutMap.put("layout/base_data_binding_layout_0", R.layout.base_data_binding_layout);
    }
  }
}
