/*
 * Maps Android layout resource ids and view tags to the data binding classes of this module's
 * layouts. getDataBinder turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against one fixed string per
 * layout and builds the matching binding, throwing when the tag is missing or differs. getLayoutId
 * runs the other way, from a tag string to a layout id, and convertBrIdToString turns a numeric
 * binding variable id into its name. All tables are static and filled once at class
 * initialization, and collectDependencies returns mappers of six other packages for the data
 * binding runtime to consult as well.
 */
package oms.mmc.liba_name;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.liba_name.databinding.NameActivityNameAnalysisBindingImpl;
import oms.mmc.liba_name.databinding.NameActivityRepeatNameScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameActivityVerseDecBindingImpl;
import oms.mmc.liba_name.databinding.NameActivityVerseListBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChineseExplainItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChineseExplainLastNameItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeLockItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeSexRatioScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeUnlockItemScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeUnlockItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisEvaluateTagLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisFontStructureItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisGetAllAiTestResultItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisImplicationDecItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisImplicationItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisShengxiaoItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisShicidianguItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisSummaryAnalyzeBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisTemperamentItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisTemperamentSyllableLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisTemperamentTitleLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisTemperamentYindiaoLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisTopOnlineBannerBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisXinggesuzaoAnalyzeUnlockItemBindingImpl;
import oms.mmc.liba_name.databinding.NameAnalysisXiyongshenItemBindingImpl;
import oms.mmc.liba_name.databinding.NameFontStructureAnalyzeLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameFragmentCollectNameListBindingImpl;
import oms.mmc.liba_name.databinding.NameFragmentGuoxueListBindingImpl;
import oms.mmc.liba_name.databinding.NameFragmentNameListBindingImpl;
import oms.mmc.liba_name.databinding.NameFragmentNameParamsSelectBindingImpl;
import oms.mmc.liba_name.databinding.NameFragmentNamePopularListBindingImpl;
import oms.mmc.liba_name.databinding.NameItemArchiveRecordBindingImpl;
import oms.mmc.liba_name.databinding.NameItemNameListBindingImpl;
import oms.mmc.liba_name.databinding.NameItemNamePopularListBindingImpl;
import oms.mmc.liba_name.databinding.NameItemNickNameListBindingImpl;
import oms.mmc.liba_name.databinding.NameItemTianjiangBindingImpl;
import oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBindingImpl;
import oms.mmc.liba_name.databinding.NameViewPartAnalysisTopNameInfoBindingImpl;

/**
 * Instances keep no fields of their own; every method reads only the static tables, so any number
 * of instances answer identically and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 47 without gaps. Starting at 1 keeps every one of them apart from
   * the 0 that SparseIntArray.get returns for a missing key, which is what the > 0 test in
   * getDataBinder depends on.
   */
  private static final int LAYOUT_NAMEACTIVITYNAMEANALYSIS = 1;

  private static final int LAYOUT_NAMEACTIVITYREPEATNAMESCQM = 2;

  private static final int LAYOUT_NAMEACTIVITYVERSEDEC = 3;

  private static final int LAYOUT_NAMEACTIVITYVERSELIST = 4;

  private static final int LAYOUT_NAMEANALYSISBARCHARTLAYOUTSCQM = 5;

  private static final int LAYOUT_NAMEANALYSISBARCHARTWITHTITLESCQM = 6;

  private static final int LAYOUT_NAMEANALYSISCHINESEEXPLAINITEM = 7;

  private static final int LAYOUT_NAMEANALYSISCHINESEEXPLAINLASTNAMEITEM = 8;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZEALLCOUNTRYLAYOUTSCQM = 9;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCATEMOSTLAYOUTSCQM = 10;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCKITEM = 11;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZESEXRATIOSCQM = 12;

  private static final int LAYOUT_NAMEANALYSISCHONGMINGANALYZEUNLOCKITEMSCQM = 13;

  /**
   * Each value must stay distinct: two constants with the same number would give the switch in
   * getDataBinder duplicate case labels, which Java refuses to compile.
   */
  private static final int LAYOUT_NAMEANALYSISCOMMONANALYZELAYOUT = 14;

  private static final int LAYOUT_NAMEANALYSISCOMMONANALYZEUNLOCKITEM = 15;

  private static final int LAYOUT_NAMEANALYSISEVALUATETAGLAYOUT = 16;

  private static final int LAYOUT_NAMEANALYSISFONTSTRUCTUREITEM = 17;

  private static final int LAYOUT_NAMEANALYSISGETALLAITESTRESULTITEM = 18;

  private static final int LAYOUT_NAMEANALYSISIMPLICATIONDECITEM = 19;

  private static final int LAYOUT_NAMEANALYSISIMPLICATIONITEM = 20;

  private static final int LAYOUT_NAMEANALYSISITEMTITLELAYOUTSCQM = 21;

  private static final int LAYOUT_NAMEANALYSISSHENGXIAOITEM = 22;

  private static final int LAYOUT_NAMEANALYSISSHICIDIANGUITEM = 23;

  private static final int LAYOUT_NAMEANALYSISSHICIDIANGUPOETRYITEM = 24;

  private static final int LAYOUT_NAMEANALYSISSUMMARYANALYZE = 25;

  private static final int LAYOUT_NAMEANALYSISTEMPERAMENTITEM = 26;

  private static final int LAYOUT_NAMEANALYSISTEMPERAMENTSYLLABLELAYOUT = 27;

  private static final int LAYOUT_NAMEANALYSISTEMPERAMENTTITLELAYOUT = 28;

  private static final int LAYOUT_NAMEANALYSISTEMPERAMENTYINDIAOLAYOUT = 29;

  private static final int LAYOUT_NAMEANALYSISTOPONLINEBANNER = 30;

  /**
   * These numbers never leave the class; they only select a switch case, so renumbering them
   * changes nothing as long as the table below and the switch keep using the same constants.
   */
  private static final int LAYOUT_NAMEANALYSISXINGGESUZAOANALYZELOCKITEM = 31;

  private static final int LAYOUT_NAMEANALYSISXINGGESUZAOANALYZEUNLOCKITEM = 32;

  private static final int LAYOUT_NAMEANALYSISXIYONGSHENITEM = 33;

  private static final int LAYOUT_NAMEFONTSTRUCTUREANALYZELAYOUT = 34;

  private static final int LAYOUT_NAMEFRAGMENTCOLLECTNAMELIST = 35;

  private static final int LAYOUT_NAMEFRAGMENTGUOXUELIST = 36;

  private static final int LAYOUT_NAMEFRAGMENTNAMELIST = 37;

  private static final int LAYOUT_NAMEFRAGMENTNAMEPARAMSSELECT = 38;

  private static final int LAYOUT_NAMEFRAGMENTNAMEPOPULARLIST = 39;

  private static final int LAYOUT_NAMEITEMARCHIVERECORD = 40;

  private static final int LAYOUT_NAMEITEMNAMELIST = 41;

  private static final int LAYOUT_NAMEITEMNAMEPOPULARLIST = 42;

  private static final int LAYOUT_NAMEITEMNICKNAMELIST = 43;

  private static final int LAYOUT_NAMEITEMTIANJIANG = 44;

  private static final int LAYOUT_NAMETEMPERAMENTANALYSISLAYOUT = 45;

  private static final int LAYOUT_NAMETEMPERAMENTSUGGESTLAYOUT = 46;

  /**
   * The largest value, 47, equals the number of layouts handled and the initial capacity given to
   * both layout lookup tables.
   */
  private static final int LAYOUT_NAMEVIEWPARTANALYSISTOPNAMEINFO = 47;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. The capacity of 47 is only
   * a starting size; more entries would still fit because the arrays grow on insert.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout handled here needs four matching edits: a constant, a put in this block, a switch
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_activity_name_analysis, LAYOUT_NAMEACTIVITYNAMEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_activity_repeat_name_scqm, LAYOUT_NAMEACTIVITYREPEATNAMESCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_activity_verse_dec, LAYOUT_NAMEACTIVITYVERSEDEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_activity_verse_list, LAYOUT_NAMEACTIVITYVERSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_bar_chart_layout_scqm, LAYOUT_NAMEANALYSISBARCHARTLAYOUTSCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_bar_chart_with_title_scqm, LAYOUT_NAMEANALYSISBARCHARTWITHTITLESCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chinese_explain_item, LAYOUT_NAMEANALYSISCHINESEEXPLAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chinese_explain_last_name_item, LAYOUT_NAMEANALYSISCHINESEEXPLAINLASTNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_all_country_layout_scqm, LAYOUT_NAMEANALYSISCHONGMINGANALYZEALLCOUNTRYLAYOUTSCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_locate_most_layout_scqm, LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCATEMOSTLAYOUTSCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_lock_item, LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_sex_ratio_scqm, LAYOUT_NAMEANALYSISCHONGMINGANALYZESEXRATIOSCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_chongming_analyze_unlock_item_scqm, LAYOUT_NAMEANALYSISCHONGMINGANALYZEUNLOCKITEMSCQM);
    // If two puts used the same resource id, the later one would replace the earlier value and the
    // first layout would be routed to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_common_analyze_layout, LAYOUT_NAMEANALYSISCOMMONANALYZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_common_analyze_unlock_item, LAYOUT_NAMEANALYSISCOMMONANALYZEUNLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_evaluate_tag_layout, LAYOUT_NAMEANALYSISEVALUATETAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_font_structure_item, LAYOUT_NAMEANALYSISFONTSTRUCTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_get_all_ai_test_result_item, LAYOUT_NAMEANALYSISGETALLAITESTRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_implication_dec_item, LAYOUT_NAMEANALYSISIMPLICATIONDECITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_implication_item, LAYOUT_NAMEANALYSISIMPLICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_item_title_layout_scqm, LAYOUT_NAMEANALYSISITEMTITLELAYOUTSCQM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_shengxiao_item, LAYOUT_NAMEANALYSISSHENGXIAOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_shicidiangu_item, LAYOUT_NAMEANALYSISSHICIDIANGUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_shicidiangu_poetry_item, LAYOUT_NAMEANALYSISSHICIDIANGUPOETRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_summary_analyze, LAYOUT_NAMEANALYSISSUMMARYANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_temperament_item, LAYOUT_NAMEANALYSISTEMPERAMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_temperament_syllable_layout, LAYOUT_NAMEANALYSISTEMPERAMENTSYLLABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_temperament_title_layout, LAYOUT_NAMEANALYSISTEMPERAMENTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_temperament_yindiao_layout, LAYOUT_NAMEANALYSISTEMPERAMENTYINDIAOLAYOUT);
    // The order of the puts has no effect on lookups; SparseIntArray keeps its keys sorted and
    // finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_top_online_banner, LAYOUT_NAMEANALYSISTOPONLINEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_xinggesuzao_analyze_lock_item, LAYOUT_NAMEANALYSISXINGGESUZAOANALYZELOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_xinggesuzao_analyze_unlock_item, LAYOUT_NAMEANALYSISXINGGESUZAOANALYZEUNLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_analysis_xiyongshen_item, LAYOUT_NAMEANALYSISXIYONGSHENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_font_structure_analyze_layout, LAYOUT_NAMEFONTSTRUCTUREANALYZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_collect_name_list, LAYOUT_NAMEFRAGMENTCOLLECTNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_guoxue_list, LAYOUT_NAMEFRAGMENTGUOXUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_name_list, LAYOUT_NAMEFRAGMENTNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_name_params_select, LAYOUT_NAMEFRAGMENTNAMEPARAMSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment_name_popular_list, LAYOUT_NAMEFRAGMENTNAMEPOPULARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_item_archive_record, LAYOUT_NAMEITEMARCHIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_item_name_list, LAYOUT_NAMEITEMNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_item_name_popular_list, LAYOUT_NAMEITEMNAMEPOPULARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_item_nick_name_list, LAYOUT_NAMEITEMNICKNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_item_tianjiang, LAYOUT_NAMEITEMTIANJIANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_temperament_analysis_layout, LAYOUT_NAMETEMPERAMENTANALYSISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_temperament_suggest_layout, LAYOUT_NAMETEMPERAMENTSUGGESTLAYOUT);
    // A layout left out of this block gets 0 from the lookup, so getDataBinder returns null for it
    // even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_view_part_analysis_top_name_info, LAYOUT_NAMEVIEWPARTANALYSISTOPNAMEINFO);
  }

  /**
   * Builds the binding for a layout with one root view. Example: layoutId
   * R.layout.name_item_tianjiang maps to 44, the tag "layout/name_item_tianjiang_0" passes the
   * check, and a NameItemTianjiangBindingImpl is returned; the same id with any other non-null tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not list, such as a layout from another package, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts reach the tag checks; for anything else the method returns null
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unknown layout
      // still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is reported with a plain RuntimeException, unlike the
        // IllegalArgumentException used below for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through and none needs
      // a break.
      switch(localizedLayoutId) {
        case  LAYOUT_NAMEACTIVITYNAMEANALYSIS: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // simply compares unequal and leads to the throw below instead of a ClassCastException.
          if ("layout/name_activity_name_analysis_0".equals(tag)) {
            return new NameActivityNameAnalysisBindingImpl(component, view);
          }
          // The message concatenates the received tag, which calls its toString, so the actual
          // value shows up in the exception text.
          throw new IllegalArgumentException("The tag for name_activity_name_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEACTIVITYREPEATNAMESCQM: {
          if ("layout/name_activity_repeat_name_scqm_0".equals(tag)) {
            return new NameActivityRepeatNameScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_repeat_name_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEACTIVITYVERSEDEC: {
          if ("layout/name_activity_verse_dec_0".equals(tag)) {
            return new NameActivityVerseDecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_verse_dec is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEACTIVITYVERSELIST: {
          if ("layout/name_activity_verse_list_0".equals(tag)) {
            return new NameActivityVerseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_verse_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISBARCHARTLAYOUTSCQM: {
          if ("layout/name_analysis_bar_chart_layout_scqm_0".equals(tag)) {
            return new NameAnalysisBarChartLayoutScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_bar_chart_layout_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISBARCHARTWITHTITLESCQM: {
          if ("layout/name_analysis_bar_chart_with_title_scqm_0".equals(tag)) {
            return new NameAnalysisBarChartWithTitleScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_bar_chart_with_title_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHINESEEXPLAINITEM: {
          if ("layout/name_analysis_chinese_explain_item_0".equals(tag)) {
            return new NameAnalysisChineseExplainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chinese_explain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHINESEEXPLAINLASTNAMEITEM: {
          if ("layout/name_analysis_chinese_explain_last_name_item_0".equals(tag)) {
            return new NameAnalysisChineseExplainLastNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chinese_explain_last_name_item is invalid. Received: " + tag);
        }
        // Each tag literal is "layout/" plus the resource name plus "_0"; this one must match its
        // key in InnerLayoutIdLookup character for character, or getLayoutId and this check
        // disagree.
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZEALLCOUNTRYLAYOUTSCQM: {
          if ("layout/name_analysis_chongming_analyze_all_country_layout_scqm_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_all_country_layout_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCATEMOSTLAYOUTSCQM: {
          if ("layout/name_analysis_chongming_analyze_locate_most_layout_scqm_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_locate_most_layout_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZELOCKITEM: {
          if ("layout/name_analysis_chongming_analyze_lock_item_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeLockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_lock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZESEXRATIOSCQM: {
          if ("layout/name_analysis_chongming_analyze_sex_ratio_scqm_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeSexRatioScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_sex_ratio_scqm is invalid. Received: " + tag);
        }
        // Layouts whose names differ only in one word, such as the lock and unlock items, are
        // still separate cases; a view tagged for one is rejected by the other.
        case  LAYOUT_NAMEANALYSISCHONGMINGANALYZEUNLOCKITEMSCQM: {
          if ("layout/name_analysis_chongming_analyze_unlock_item_scqm_0".equals(tag)) {
            return new NameAnalysisChongmingAnalyzeUnlockItemScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_unlock_item_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCOMMONANALYZELAYOUT: {
          if ("layout/name_analysis_common_analyze_layout_0".equals(tag)) {
            return new NameAnalysisCommonAnalyzeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_common_analyze_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISCOMMONANALYZEUNLOCKITEM: {
          if ("layout/name_analysis_common_analyze_unlock_item_0".equals(tag)) {
            return new NameAnalysisCommonAnalyzeUnlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_common_analyze_unlock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISEVALUATETAGLAYOUT: {
          if ("layout/name_analysis_evaluate_tag_layout_0".equals(tag)) {
            return new NameAnalysisEvaluateTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_evaluate_tag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISFONTSTRUCTUREITEM: {
          if ("layout/name_analysis_font_structure_item_0".equals(tag)) {
            return new NameAnalysisFontStructureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_font_structure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISGETALLAITESTRESULTITEM: {
          if ("layout/name_analysis_get_all_ai_test_result_item_0".equals(tag)) {
            return new NameAnalysisGetAllAiTestResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_get_all_ai_test_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISIMPLICATIONDECITEM: {
          if ("layout/name_analysis_implication_dec_item_0".equals(tag)) {
            return new NameAnalysisImplicationDecItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_implication_dec_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISIMPLICATIONITEM: {
          if ("layout/name_analysis_implication_item_0".equals(tag)) {
            return new NameAnalysisImplicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_implication_item is invalid. Received: " + tag);
        }
        // A new binding object is built on every call and this mapper keeps no reference to it, so
        // two calls for the same view produce two separate bindings.
        case  LAYOUT_NAMEANALYSISITEMTITLELAYOUTSCQM: {
          if ("layout/name_analysis_item_title_layout_scqm_0".equals(tag)) {
            return new NameAnalysisItemTitleLayoutScqmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_item_title_layout_scqm is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISSHENGXIAOITEM: {
          if ("layout/name_analysis_shengxiao_item_0".equals(tag)) {
            return new NameAnalysisShengxiaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_shengxiao_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISSHICIDIANGUITEM: {
          if ("layout/name_analysis_shicidiangu_item_0".equals(tag)) {
            return new NameAnalysisShicidianguItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_shicidiangu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISSHICIDIANGUPOETRYITEM: {
          if ("layout/name_analysis_shicidiangu_poetry_item_0".equals(tag)) {
            return new NameAnalysisShicidianguPoetryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_shicidiangu_poetry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISSUMMARYANALYZE: {
          if ("layout/name_analysis_summary_analyze_0".equals(tag)) {
            return new NameAnalysisSummaryAnalyzeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_summary_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISTEMPERAMENTITEM: {
          if ("layout/name_analysis_temperament_item_0".equals(tag)) {
            return new NameAnalysisTemperamentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISTEMPERAMENTSYLLABLELAYOUT: {
          if ("layout/name_analysis_temperament_syllable_layout_0".equals(tag)) {
            return new NameAnalysisTemperamentSyllableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_syllable_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISTEMPERAMENTTITLELAYOUT: {
          if ("layout/name_analysis_temperament_title_layout_0".equals(tag)) {
            return new NameAnalysisTemperamentTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISTEMPERAMENTYINDIAOLAYOUT: {
          if ("layout/name_analysis_temperament_yindiao_layout_0".equals(tag)) {
            return new NameAnalysisTemperamentYindiaoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_yindiao_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISTOPONLINEBANNER: {
          if ("layout/name_analysis_top_online_banner_0".equals(tag)) {
            return new NameAnalysisTopOnlineBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_top_online_banner is invalid. Received: " + tag);
        }
        // The component argument is passed through unchanged to the binding constructor; this
        // mapper never reads it.
        case  LAYOUT_NAMEANALYSISXINGGESUZAOANALYZELOCKITEM: {
          if ("layout/name_analysis_xinggesuzao_analyze_lock_item_0".equals(tag)) {
            return new NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_xinggesuzao_analyze_lock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISXINGGESUZAOANALYZEUNLOCKITEM: {
          if ("layout/name_analysis_xinggesuzao_analyze_unlock_item_0".equals(tag)) {
            return new NameAnalysisXinggesuzaoAnalyzeUnlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_xinggesuzao_analyze_unlock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEANALYSISXIYONGSHENITEM: {
          if ("layout/name_analysis_xiyongshen_item_0".equals(tag)) {
            return new NameAnalysisXiyongshenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_xiyongshen_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEFONTSTRUCTUREANALYZELAYOUT: {
          if ("layout/name_font_structure_analyze_layout_0".equals(tag)) {
            return new NameFontStructureAnalyzeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_font_structure_analyze_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEFRAGMENTCOLLECTNAMELIST: {
          if ("layout/name_fragment_collect_name_list_0".equals(tag)) {
            return new NameFragmentCollectNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_collect_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEFRAGMENTGUOXUELIST: {
          if ("layout/name_fragment_guoxue_list_0".equals(tag)) {
            return new NameFragmentGuoxueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_guoxue_list is invalid. Received: " + tag);
        }
        // Fragment, item and activity layouts all follow the same rule here; the mapper draws no
        // distinction by the resource name.
        case  LAYOUT_NAMEFRAGMENTNAMELIST: {
          if ("layout/name_fragment_name_list_0".equals(tag)) {
            return new NameFragmentNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEFRAGMENTNAMEPARAMSSELECT: {
          if ("layout/name_fragment_name_params_select_0".equals(tag)) {
            return new NameFragmentNameParamsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_name_params_select is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEFRAGMENTNAMEPOPULARLIST: {
          if ("layout/name_fragment_name_popular_list_0".equals(tag)) {
            return new NameFragmentNamePopularListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_name_popular_list is invalid. Received: " + tag);
        }
        // The layout id and the tag both have to agree: a view tagged
        // "layout/name_item_tianjiang_0" passed with the id of name_item_name_list lands in that
        // layout's case and throws IllegalArgumentException.
        case  LAYOUT_NAMEITEMARCHIVERECORD: {
          if ("layout/name_item_archive_record_0".equals(tag)) {
            return new NameItemArchiveRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_item_archive_record is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEITEMNAMELIST: {
          if ("layout/name_item_name_list_0".equals(tag)) {
            return new NameItemNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_item_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEITEMNAMEPOPULARLIST: {
          if ("layout/name_item_name_popular_list_0".equals(tag)) {
            return new NameItemNamePopularListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_item_name_popular_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEITEMNICKNAMELIST: {
          if ("layout/name_item_nick_name_list_0".equals(tag)) {
            return new NameItemNickNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_item_nick_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEITEMTIANJIANG: {
          if ("layout/name_item_tianjiang_0".equals(tag)) {
            return new NameItemTianjiangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_item_tianjiang is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMETEMPERAMENTANALYSISLAYOUT: {
          if ("layout/name_temperament_analysis_layout_0".equals(tag)) {
            return new NameTemperamentAnalysisLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_temperament_analysis_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMETEMPERAMENTSUGGESTLAYOUT: {
          if ("layout/name_temperament_suggest_layout_0".equals(tag)) {
            return new NameTemperamentSuggestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_temperament_suggest_layout is invalid. Received: " + tag);
        }
        // Last case; a number in the table without a case here would skip the switch and end at
        // the null return.
        case  LAYOUT_NAMEVIEWPARTANALYSISTOPNAMEINFO: {
          if ("layout/name_view_part_analysis_top_name_info_0".equals(tag)) {
            return new NameViewPartAnalysisTopNameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_view_part_analysis_top_name_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0; every nonzero value in the table has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views, checked through the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is only
    // read when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view also ends at the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // Null here covers every input that got past the empty-array test: unknown layouts and known
    // ones alike.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given a root view's tag string it gives the layout
   * resource id, or 0 when the tag is null or not one of this module's 47 tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0 directly, the same value an unknown tag yields below, so callers see
      // one answer for both.
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its class initialization, so the map is filled
    // on the first call here rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers; a miss returns null, which becomes 0 here instead of being
    // unboxed, since unboxing null would throw NullPointerException. Example:
    // "layout/name_item_tianjiang_0" returns R.layout.name_item_tianjiang, while "layout/other_0"
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name from InnerBrLookup. Example: 0 gives "_all", 5 gives
   * "item", 12 gives "vm", and 13 or any negative id gives null because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null for an unknown id is passed straight through; no fallback name is substituted.
    return tmpVal;
  }

  /**
   * Builds a fresh list of six new mapper instances on every call; none are kept, so each caller
   * receives its own list that it may change without affecting this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each entry uses a fully qualified class name because all of them share the simple name
    // DataBinderMapperImpl with this class, and an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talvavan.lib.base.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.liba_pay.DataBinderMapperImpl());
    // The list order is the order of the adds; this method does not sort or deduplicate it.
    return result;
  }

  /**
   * A nested static class is initialized on first use, so this table is built on the first
   * convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the ids 0 through 12 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 maps to "_all"; ids 1 to 12 follow the alphabetical order of their names, from
      // "adapter" to "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "archive");
      sKeys.put(3, "click");
      sKeys.put(4, "dec");
      sKeys.put(5, "item");
      sKeys.put(6, "itemDecoration");
      sKeys.put(7, "list");
      sKeys.put(8, "nameInfo");
      sKeys.put(9, "nickNameInfo");
      sKeys.put(10, "popularInfo");
      sKeys.put(11, "title");
      // 12 is the highest id, so convertBrIdToString returns null for anything above it.
      sKeys.put(12, "vm");
    }
  }

  /**
   * Maps each tag string back to its layout resource id for getLayoutId; its keys are exactly the
   * literals tested in getDataBinder, and the two must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 47 up to a table of 64 buckets; with the default load
     * factor of 0.75 the resize threshold is 48, so all 47 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same form the root view tag
      // must have for getDataBinder to accept it.
      sKeys.put("layout/name_activity_name_analysis_0", R.layout.name_activity_name_analysis);
      sKeys.put("layout/name_activity_repeat_name_scqm_0", R.layout.name_activity_repeat_name_scqm);
      sKeys.put("layout/name_activity_verse_dec_0", R.layout.name_activity_verse_dec);
      sKeys.put("layout/name_activity_verse_list_0", R.layout.name_activity_verse_list);
      sKeys.put("layout/name_analysis_bar_chart_layout_scqm_0", R.layout.name_analysis_bar_chart_layout_scqm);
      sKeys.put("layout/name_analysis_bar_chart_with_title_scqm_0", R.layout.name_analysis_bar_chart_with_title_scqm);
      sKeys.put("layout/name_analysis_chinese_explain_item_0", R.layout.name_analysis_chinese_explain_item);
      sKeys.put("layout/name_analysis_chinese_explain_last_name_item_0", R.layout.name_analysis_chinese_explain_last_name_item);
      sKeys.put("layout/name_analysis_chongming_analyze_all_country_layout_scqm_0", R.layout.name_analysis_chongming_analyze_all_country_layout_scqm);
      sKeys.put("layout/name_analysis_chongming_analyze_locate_most_layout_scqm_0", R.layout.name_analysis_chongming_analyze_locate_most_layout_scqm);
      sKeys.put("layout/name_analysis_chongming_analyze_lock_item_0", R.layout.name_analysis_chongming_analyze_lock_item);
      sKeys.put("layout/name_analysis_chongming_analyze_sex_ratio_scqm_0", R.layout.name_analysis_chongming_analyze_sex_ratio_scqm);
      sKeys.put("layout/name_analysis_chongming_analyze_unlock_item_scqm_0", R.layout.name_analysis_chongming_analyze_unlock_item_scqm);
      sKeys.put("layout/name_analysis_common_analyze_layout_0", R.layout.name_analysis_common_analyze_layout);
      sKeys.put("layout/name_analysis_common_analyze_unlock_item_0", R.layout.name_analysis_common_analyze_unlock_item);
      sKeys.put("layout/name_analysis_evaluate_tag_layout_0", R.layout.name_analysis_evaluate_tag_layout);
      sKeys.put("layout/name_analysis_font_structure_item_0", R.layout.name_analysis_font_structure_item);
      sKeys.put("layout/name_analysis_get_all_ai_test_result_item_0", R.layout.name_analysis_get_all_ai_test_result_item);
      sKeys.put("layout/name_analysis_implication_dec_item_0", R.layout.name_analysis_implication_dec_item);
      sKeys.put("layout/name_analysis_implication_item_0", R.layout.name_analysis_implication_item);
      sKeys.put("layout/name_analysis_item_title_layout_scqm_0", R.layout.name_analysis_item_title_layout_scqm);
      sKeys.put("layout/name_analysis_shengxiao_item_0", R.layout.name_analysis_shengxiao_item);
      sKeys.put("layout/name_analysis_shicidiangu_item_0", R.layout.name_analysis_shicidiangu_item);
      sKeys.put("layout/name_analysis_shicidiangu_poetry_item_0", R.layout.name_analysis_shicidiangu_poetry_item);
      sKeys.put("layout/name_analysis_summary_analyze_0", R.layout.name_analysis_summary_analyze);
      // The keys below are all distinct, so no put replaces another; a repeated key would keep
      // only the last resource id stored for it.
      sKeys.put("layout/name_analysis_temperament_item_0", R.layout.name_analysis_temperament_item);
      sKeys.put("layout/name_analysis_temperament_syllable_layout_0", R.layout.name_analysis_temperament_syllable_layout);
      sKeys.put("layout/name_analysis_temperament_title_layout_0", R.layout.name_analysis_temperament_title_layout);
      sKeys.put("layout/name_analysis_temperament_yindiao_layout_0", R.layout.name_analysis_temperament_yindiao_layout);
      sKeys.put("layout/name_analysis_top_online_banner_0", R.layout.name_analysis_top_online_banner);
      sKeys.put("layout/name_analysis_xinggesuzao_analyze_lock_item_0", R.layout.name_analysis_xinggesuzao_analyze_lock_item);
      sKeys.put("layout/name_analysis_xinggesuzao_analyze_unlock_item_0", R.layout.name_analysis_xinggesuzao_analyze_unlock_item);
      sKeys.put("layout/name_analysis_xiyongshen_item_0", R.layout.name_analysis_xiyongshen_item);
      sKeys.put("layout/name_font_structure_analyze_layout_0", R.layout.name_font_structure_analyze_layout);
      sKeys.put("layout/name_fragment_collect_name_list_0", R.layout.name_fragment_collect_name_list);
      sKeys.put("layout/name_fragment_guoxue_list_0", R.layout.name_fragment_guoxue_list);
      sKeys.put("layout/name_fragment_name_list_0", R.layout.name_fragment_name_list);
      sKeys.put("layout/name_fragment_name_params_select_0", R.layout.name_fragment_name_params_select);
      sKeys.put("layout/name_fragment_name_popular_list_0", R.layout.name_fragment_name_popular_list);
      sKeys.put("layout/name_item_archive_record_0", R.layout.name_item_archive_record);
      sKeys.put("layout/name_item_name_list_0", R.layout.name_item_name_list);
      sKeys.put("layout/name_item_name_popular_list_0", R.layout.name_item_name_popular_list);
      sKeys.put("layout/name_item_nick_name_list_0", R.layout.name_item_nick_name_list);
      sKeys.put("layout/name_item_tianjiang_0", R.layout.name_item_tianjiang);
      sKeys.put("layout/name_temperament_analysis_layout_0", R.layout.name_temperament_analysis_layout);
      sKeys.put("layout/name_temperament_suggest_layout_0", R.layout.name_temperament_suggest_layout);
      // A layout missing from this block would still bind through getDataBinder, but getLayoutId
      // would answer 0 for its tag.
      sKeys.put("layout/name_view_part_analysis_top_name_info_0", R.layout.name_view_part_analysis_top_name_info);
    }
  }
}
