/*
 * Extends the base view hooks with a lazy view-creation method taking the usual fragment
 * onCreateView arguments.
 */
package com.velviria.lib.jieyizhuanqu.Interface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface JieYiFragUiInterface extends JieYiBaseUiInterface {

    View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
