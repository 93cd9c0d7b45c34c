/*
 * Maps this module's one layout to its binding class and leaves other layouts to the dependency
 * mapper. getDataBinder checks the layout id against layoutIdMap, then checks the root view's tag
 * before it builds ItemBaziTopUserMessageBindingImpl. getLayoutId maps a tag string back to the
 * layout resource.
 */
package oms.mmc.app.eightcharacters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.app.eightcharacters.databinding.ItemBaziTopUserMessageBindingImpl;

/**
 * Data binding mapper of the bazi module: its one binding layout is item_bazi_top_user_message.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ITEMBAZITOPUSERMESSAGE = 1;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.item_bazi_top_user_message, LAYOUT_ITEMBAZITOPUSERMESSAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag can't be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBAZITOPUSERMESSAGE: {
          // The tag must equal this exact string; any other tag for the same layout id throws
          // IllegalArgumentException.
          if("layout/item_bazi_top_user_message_0".equals(tag)) {
            return new ItemBaziTopUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bazi_top_user_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id when it is given several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.tagLayoutMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The holder class builds tagLayoutMap only the first time getLayoutId reads it.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> tagLayoutMap = new HashMap<String, Integer>(1);

    static {
      tagLayoutMap.put("layout/item_bazi_top_user_message_0", R.layout.item_bazi_top_user_message);
    }
  }
}
