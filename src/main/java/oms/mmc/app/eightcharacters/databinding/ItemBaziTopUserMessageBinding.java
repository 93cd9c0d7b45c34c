/*
 * Holds the five child views of the card as final public fields, each set once by the constructor,
 * so callers read them directly without findViewById. A subclass passes the root and the local
 * field count to ViewDataBinding, and the views in the fixed parameter order.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_bazi_top_user_message, the card of the current bazi person.
 */
public abstract class ItemBaziTopUserMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView baziUserBirthday;

  @NonNull
  public final TextView baziUserFile;

  @NonNull
  public final ImageView baziUserHead;

  @NonNull
  public final TextView baziUserName;

  @NonNull
  public final ImageView baziUserSex;

  protected ItemBaziTopUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baziUserBirthday, TextView baziUserFile, ImageView baziUserHead, TextView baziUserName,
      ImageView baziUserSex) {
    // _localFieldCount is how many observable fields the binding tracks;
    // ItemBaziTopUserMessageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baziUserBirthday = baziUserBirthday;
    this.baziUserFile = baziUserFile;
    this.baziUserHead = baziUserHead;
    this.baziUserName = baziUserName;
    this.baziUserSex = baziUserSex;
  }
}
