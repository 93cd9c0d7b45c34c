/*
 * Maps layout resource ids and view tags to binding objects for eight layouts of this module. A
 * static table turns each layout resource id into a local code from 1 to 8. getDataBinder switches
 * on that code, checks the root view's tag against the expected "layout/<name>_0" string and
 * builds the matching BindingImpl. getLayoutId looks up the other way, from tag to layout id, and
 * convertBrIdToString turns a variable index into its name. collectDependencies returns seven
 * further mappers from other packages, and the lookup tables are filled once in static
 * initializers and only read afterward.
 */
package com.velviria.name.duplicatename;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.name.duplicatename.databinding.NameActivityRepeatNameBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeSexRatioBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeUnlockItemBindingImpl;
import com.velviria.name.duplicatename.databinding.NameAnalysisItemTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because INTERNAL_LAYOUT_ID_LOOKUP yields 0 for an unknown layout, so 0
   * has to stay free to mean no match.
   */
  private static final int LAYOUT_NAMEACTIVITYREPEATNAME = 1;

  private static final int LAYOUT_NAMEANALYSISBARCHARTLAYOUT = 2;

  private static final int LAYOUT_NAMEANALYSISBARCHARTWITHTITLE = 3;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZEALLCOUNTRYLAYOUT = 4;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCATEMOSTLAYOUT = 5;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZESEXRATIO = 6;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZEUNLOCKITEM = 7;

  private static final int LAYOUT_NAMEANALYSISITEMTITLELAYOUT = 8;

  /**
   * Keyed by R.layout id, with the local code above as the value, and sized for the eight entries
   * put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_activity_repeat_name, LAYOUT_NAMEACTIVITYREPEATNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_bar_chart_layout, LAYOUT_NAMEANALYSISBARCHARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_bar_chart_with_title, LAYOUT_NAMEANALYSISBARCHARTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_all_country_layout, LAYOUT_NAMEANALYSISCHONGMINGANALYZEALLCOUNTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_locate_most_layout, LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCATEMOSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_sex_ratio, LAYOUT_NAMEANALYSISCHONGMINGANALYZESEXRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_unlock_item, LAYOUT_NAMEANALYSISCHONGMINGANALYZEUNLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_item_title_layout, LAYOUT_NAMEANALYSISITEMTITLELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so a layout from another module
    // falls through to the final return null. Example: R.layout.name_analysis_item_title_layout
    // gives 8, which selects the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error and throws, rather than
      // returning null like an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NAMEACTIVITYREPEATNAME: {
          // Only the _0 tag is accepted, and any other tag for this layout throws
          // IllegalArgumentException naming the layout and the tag received. The literal is the
          // receiver of equals, so a tag that is not a String simply fails the match.
          if ("layout/name_activity_repeat_name_0".equals(tag)) {
            return new NameActivityRepeatNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_repeat_name is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISBARCHARTLAYOUT: {
          if ("layout/name_analysis_bar_chart_layout_0".equals(tag)) {
            return new NameAnalysisBarChartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_bar_chart_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISBARCHARTWITHTITLE: {
          if ("layout/name_analysis_bar_chart_with_title_0".equals(tag)) {
            return new NameAnalysisBarChartWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_bar_chart_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZEALLCOUNTRYLAYOUT: {
          if ("layout/name_analysis_chongming_analyze_all_country_layout_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeAllCountryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_all_country_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCATEMOSTLAYOUT: {
          if ("layout/name_analysis_chongming_analyze_locate_most_layout_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeLocateMostLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_locate_most_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZESEXRATIO: {
          if ("layout/name_analysis_chongming_analyze_sex_ratio_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeSexRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_sex_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZEUNLOCKITEM: {
          if ("layout/name_analysis_chongming_analyze_unlock_item_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeUnlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_unlock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISITEMTITLELAYOUT: {
          if ("layout/name_analysis_item_title_layout_0".equals(tag)) {
            return new NameAnalysisItemTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_item_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since each of the eight codes either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag and throws if it does not.
    // Every other path ends in return null.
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
    // Null and unknown tags both give 0, the same no-match value the layout table uses. For
    // example, "layout/name_activity_repeat_name_0" gives R.layout.name_activity_repeat_name.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index outside 0–5. For example, 5 gives "vm" and 0 gives
    // "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added, and a new instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talvavan.appqingmingjieming.DataBinderMapperImpl());
    result.add(new com.talvavan.lib.base.DataBinderMapperImpl());
    result.add(new oms.mmc.app.eightcharacters.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table read only through convertBrIdToString. It includes adapter, itemDecoration
   * and vm, which NameActivityRepeatNameBinding exposes through setters.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "item");
      sKeys.put(3, "itemDecoration");
      sKeys.put(4, "title");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Each key is the exact tag string that getDataBinder accepts, and each value is a layout id
   * that INTERNAL_LAYOUT_ID_LOOKUP maps to a local code. These tables and the switch must stay in
   * step when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/name_activity_repeat_name_0", R.layout.name_activity_repeat_name);
      sKeys.put("layout/name_analysis_bar_chart_layout_0", R.layout.name_analysis_bar_chart_layout);
      sKeys.put("layout/name_analysis_bar_chart_with_title_0", R.layout.name_analysis_bar_chart_with_title);
      sKeys.put("layout/name_analysis_chongming_analyze_all_country_layout_0", R.layout.name_analysis_chongming_analyze_all_country_layout);
      sKeys.put("layout/name_analysis_chongming_analyze_locate_most_layout_0", R.layout.name_analysis_chongming_analyze_locate_most_layout);
      sKeys.put("layout/name_analysis_chongming_analyze_sex_ratio_0", R.layout.name_analysis_chongming_analyze_sex_ratio);
      sKeys.put("layout/name_analysis_chongming_analyze_unlock_item_0", R.layout.name_analysis_chongming_analyze_unlock_item);
      sKeys.put("layout/name_analysis_item_title_layout_0", R.layout.name_analysis_item_title_layout);
    }
  }
}
