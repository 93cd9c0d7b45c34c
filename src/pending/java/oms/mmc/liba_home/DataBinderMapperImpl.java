/*
 * Maps this module's four data-binding layouts to their binding classes. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local index, and then the root
 * view's tag string picks the binding to build. getLayoutId works in the reverse direction, from
 * tag to resource id. Two nested holder classes keep the tag table and the binding-variable name
 * table, and collectDependencies returns seven other modules' mappers.
 */
package oms.mmc.liba_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.liba_home.databinding.HomeActivityMainBindingImpl;
import oms.mmc.liba_home.databinding.HomeFragmentMainTabMineBindingImpl;
import oms.mmc.liba_home.databinding.HomeFragmentMainTabNameBindingImpl;
import oms.mmc.liba_home.databinding.HomeFragmentOrderListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout that is not this module's.
   */
  private static final int LAYOUT_HOMEACTIVITYMAIN = 1;

  private static final int LAYOUT_HOMEFRAGMENTMAINTABMINE = 2;

  private static final int LAYOUT_HOMEFRAGMENTMAINTABNAME = 3;

  private static final int LAYOUT_HOMEFRAGMENTORDERLIST = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_main, LAYOUT_HOMEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_main_tab_mine, LAYOUT_HOMEFRAGMENTMAINTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_main_tab_name, LAYOUT_HOMEFRAGMENTMAINTABNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_order_list, LAYOUT_HOMEFRAGMENTORDERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.home_fragment_order_list gives 4, while a layout from another module
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the layout path with the _0 suffix. A missing tag throws a
      // RuntimeException and a different tag throws an IllegalArgumentException, rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYMAIN: {
          if ("layout/home_activity_main_0".equals(tag)) {
            return new HomeActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTMAINTABMINE: {
          if ("layout/home_fragment_main_tab_mine_0".equals(tag)) {
            return new HomeFragmentMainTabMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_main_tab_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTMAINTABNAME: {
          if ("layout/home_fragment_main_tab_name_0".equals(tag)) {
            return new HomeFragmentMainTabNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_main_tab_name is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTORDERLIST: {
          if ("layout/home_fragment_order_list_0".equals(tag)) {
            return new HomeFragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_order_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the first view's tag is still checked, but every path through this
    // method returns null.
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
    // Returns 0 for a null or unrecognised tag, matching the 0 that the layout lookup returns for
    // missing keys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 13.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talvavan.lib.base.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.liba_name.DataBinderMapperImpl());
    result.add(new oms.mmc.liba_pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexed by binding-variable id from 0 to 13: _all sits at 0, and the other names follow in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "archive");
      sKeys.put(3, "click");
      sKeys.put(4, "clickProxy");
      sKeys.put(5, "dec");
      sKeys.put(6, "item");
      sKeys.put(7, "itemDecoration");
      sKeys.put(8, "list");
      sKeys.put(9, "nameInfo");
      sKeys.put(10, "nickNameInfo");
      sKeys.put(11, "popularInfo");
      sKeys.put(12, "title");
      sKeys.put(13, "vm");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag string maps to the layout resource id
   * that it is checked against there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/home_activity_main_0", R.layout.home_activity_main);
      sKeys.put("layout/home_fragment_main_tab_mine_0", R.layout.home_fragment_main_tab_mine);
      sKeys.put("layout/home_fragment_main_tab_name_0", R.layout.home_fragment_main_tab_name);
      sKeys.put("layout/home_fragment_order_list_0", R.layout.home_fragment_order_list);
    }
  }
}
