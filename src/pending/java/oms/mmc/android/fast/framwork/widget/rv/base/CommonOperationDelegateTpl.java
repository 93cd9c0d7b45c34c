/*
 * Gives a template one object that handles toasts, reading arguments, finding views and managing
 * fragments by passing each call on to a helper. The toast, argument and fragment helpers are made
 * lazily by the ensureInit methods the first time they are used, and each public method calls its
 * ensureInit method before it uses the helper. View and image calls go straight to getViewFinder()
 * and set nothing up first. The argument helper is built from mBundle only once, so setBundle has
 * to run before the first argument call. getActivity() has to return an activity when the first
 * toast or fragment call is made.
 */
package oms.mmc.android.fast.framwork.widget.rv.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import mmc.image.ImageLoader;
import mmc.image.LoadImageCallback;

import oms.mmc.android.fast.framwork.base.IFragmentAction;
import oms.mmc.android.fast.framwork.base.IFragmentOperator;
import oms.mmc.android.fast.framwork.util.ArgumentsDelegateHelper;
import oms.mmc.android.fast.framwork.util.FragmentOperator;
import oms.mmc.android.fast.framwork.util.IArgumentsDelegate;
import oms.mmc.android.fast.framwork.util.IToastOperator;
import oms.mmc.android.fast.framwork.util.IViewFinderAction;
import oms.mmc.android.fast.framwork.util.ToastOperator;

/**
 * Every interface method is a thin forwarder, so behaviour such as default values, trimming and
 * fragment transactions comes from the helpers, not from this class.
 */
public abstract class CommonOperationDelegateTpl implements IArgumentsDelegate, IViewFinderAction, IToastOperator, IFragmentAction {
    /**
     * 吐司控制工具类
     */
    private IToastOperator mToastOperator;

    /**
     * Activity跳转参数操作工具
     */
    private IArgumentsDelegate mArgumentsDelegateHelper;

    /**
     * Bundle
     */
    private Bundle mBundle;
    /**
     * Fragment操作辅助类
     */
    private IFragmentOperator mFragmentOperator;

    /**
     * An injected operator is used as is; injecting null makes the next toast call build a default
     * ToastOperator.
     */
    protected void setToastOperator(IToastOperator operator) {
        mToastOperator = operator;
    }

    /**
     * Injecting null makes the next fragment call build a default FragmentOperator from
     * getActivity().
     */
    protected void setFragmentOperator(IFragmentOperator operator) {
        mFragmentOperator = operator;
    }

    /**
     * 设置Bundle
     *
     * @param bundle Bundle
     */
    public void setBundle(Bundle bundle) {
        // A null argument becomes an empty Bundle, so the argument helper always gets a real
        // Bundle as its source. Calling this after the helper exists has no effect on the helper.
        mBundle = (null == bundle ? new Bundle() : bundle);
    }

    /**
     * 确保加载了参数代理类
     */
    public void ensureInitArgumentsDelegate() {
        if (null == mArgumentsDelegateHelper) {
            // After this line, changes to mBundle through setBundle are not seen, because the null
            // check keeps the first helper.
            mArgumentsDelegateHelper = ArgumentsDelegateHelper.newInstance(mBundle);
        }
    }

    /**
     * 确保加载了吐司工具操作类
     */
    public void ensureInitToastOperator() {
        if (null == mToastOperator) {
            // The activity is read here, on the first toast, so getActivity() must already return
            // a live activity at that point.
            mToastOperator = new ToastOperator(getActivity());
        }
    }

    /**
     * 确保初始化了Fragment操作类
     */
    public void ensureInitFragmentOperator() {
        if (null == mFragmentOperator) {
            // The manager is attached before the operator is stored in the field, so the field
            // never holds an operator that has no manager. getActivity() is called twice and must
            // return non-null both times.
            FragmentOperator operator = new FragmentOperator(getActivity());
            operator.setSupportFragmentManager(getActivity().getSupportFragmentManager());
            mFragmentOperator = operator;
        }
    }

    @Override
    public void toast(int message) {
        // Each toast overload repeats this guard, so any of them can be the first call and still
        // find an operator ready.
        ensureInitToastOperator();
        mToastOperator.toast(message);
    }

    @Override
    public void toast(CharSequence message) {
        ensureInitToastOperator();
        mToastOperator.toast(message);
    }

    @Override
    public void toastLong(int message) {
        ensureInitToastOperator();
        mToastOperator.toastLong(message);
    }

    @Override
    public void toastLong(CharSequence message) {
        ensureInitToastOperator();
        mToastOperator.toastLong(message);
    }

    @Override
    public void toast(int message, int duration) {
        ensureInitToastOperator();
        // The duration value is passed through unchanged and is not checked here.
        mToastOperator.toast(message, duration);
    }

    @Override
    public void toast(CharSequence message, int duration) {
        ensureInitToastOperator();
        mToastOperator.toast(message, duration);
    }

    @Override
    public void setExtras(Bundle bundle) {
        // The helper is created from mBundle first if needed, and only then gets the new bundle,
        // so the bundle given to setBundle serves only as the first source.
        ensureInitArgumentsDelegate();
        mArgumentsDelegateHelper.setExtras(bundle);
    }

    @Override
    public Bundle getExtras() {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.getExtras();
    }

    @Override
    public String intentStr(String key) {
        // This and every intent* overload below only pass key and def to the helper. Missing keys,
        // wrong types and default values are all decided by the helper.
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentStr(key);
    }

    @Override
    public String intentStr(String key, String def) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentStr(key, def);
    }

    @Override
    public int intentInt(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentInt(key);
    }

    @Override
    public int intentInt(String key, int def) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentInt(key, def);
    }

    @Override
    public boolean intentBoolean(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentBoolean(key);
    }

    @Override
    public boolean intentBoolean(String key, boolean def) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentBoolean(key, def);
    }

    @Override
    public Serializable intentSerializable(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentSerializable(key);
    }

    @Override
    public Serializable intentSerializable(String key, Serializable def) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentSerializable(key, def);
    }

    @Override
    public float intentFloat(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentFloat(key);
    }

    @Override
    public float intentFloat(String key, float def) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentFloat(key, def);
    }

    @Override
    public <T extends Parcelable> T intentParcelable(String key) {
        // The return type T is inferred from the caller's assignment, so a stored value of another
        // Parcelable type is not detected at this line.
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentParcelable(key);
    }

    @Override
    public <T extends Parcelable> T intentParcelable(String key, Parcelable def) {
        // The default is typed as Parcelable, not T, so the compiler does not check that it
        // matches the requested type.
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentParcelable(key, def);
    }

    @Override
    public View getRootView() {
        // No lazy setup happens for view calls, so getViewFinder() must already return a finder
        // when any of these methods run.
        return getViewFinder().getRootView();
    }

    @Override
    public boolean isEmpty(CharSequence str) {
        return getViewFinder().isEmpty(str);
    }

    @Override
    public boolean isNotEmpty(CharSequence str) {
        return getViewFinder().isNotEmpty(str);
    }

    @Override
    public boolean viewTextIsEmpty(int id, boolean isTrim) {
        return getViewFinder().viewTextIsEmpty(id, isTrim);
    }

    @Override
    public boolean viewTextIsEmpty(TextView textView, boolean isTrim) {
        return getViewFinder().viewTextIsEmpty(textView, isTrim);
    }

    @Override
    public boolean viewTextIsNotEmpty(int id) {
        // There is no trim flag here; the finder decides how to treat whitespace.
        return getViewFinder().viewTextIsNotEmpty(id);
    }

    @Override
    public boolean viewTextIsNotEmpty(TextView textView) {
        return getViewFinder().viewTextIsNotEmpty(textView);
    }

    @Override
    public boolean viewTextIsEmptyWithTrim(int id) {
        // Same as calling viewTextIsEmpty(id, true); for example, a view showing "  " counts as
        // empty here, though it may not count as empty with isTrim set to false.
        return getViewFinder().viewTextIsEmpty(id, true);
    }

    @Override
    public boolean viewTextIsEmptyWithTrim(TextView textView) {
        // Same mapping as the id overload, with the TextView passed straight through.
        return getViewFinder().viewTextIsEmpty(textView, true);
    }

    @Override
    public void setViewText(CharSequence text, int id) {
        getViewFinder().setViewText(text, id);
    }

    @Override
    public void setTextWithDefault(CharSequence text, CharSequence hint, int id) {
        // Which of text or hint gets shown is decided by the finder.
        getViewFinder().setTextWithDefault(text, hint, id);
    }

    @Override
    public void setViewText(CharSequence text, TextView textView) {
        getViewFinder().setViewText(text, textView);
    }

    @Override
    public void setTextWithDefault(CharSequence text, CharSequence hint, TextView textView) {
        getViewFinder().setTextWithDefault(text, hint, textView);
    }

    @Override
    public CharSequence getViewText(TextView textView) {
        return getViewFinder().getViewText(textView);
    }

    @Override
    public CharSequence getViewText(int id) {
        return getViewFinder().getViewText(id);
    }

    @Override
    public CharSequence getTextWithDefault(int id, CharSequence defCharSequence) {
        // The fallback value is chosen by the finder, not here.
        return getViewFinder().getTextWithDefault(id, defCharSequence);
    }

    @Override
    public CharSequence getTextWithDefault(TextView textView, CharSequence defCharSequence) {
        return getViewFinder().getTextWithDefault(textView, defCharSequence);
    }

    @Override
    public CharSequence getViewTextWithTrim(int id) {
        return getViewFinder().getViewTextWithTrim(id);
    }

    @Override
    public CharSequence getViewTextWithTrim(TextView textView) {
        return getViewFinder().getViewTextWithTrim(textView);
    }

    @Override
    public View findAndSetOnClick(int id, View.OnClickListener clickListener) {
        return getViewFinder().findAndSetOnClick(id, clickListener);
    }

    @Override
    public View findAndSetOnLongClick(int id, View.OnLongClickListener longClickListener) {
        return getViewFinder().findAndSetOnLongClick(id, longClickListener);
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener, int... arr) {
        // Varargs overload taking ids; a call with no ids passes an empty array to the finder.
        getViewFinder().setOnClickListener(clickListener, arr);
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener, View... arr) {
        // Overload for views that are already found, with the same listener applied to each one in
        // arr.
        getViewFinder().setOnClickListener(clickListener, arr);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener longClickListener, int... arr) {
        getViewFinder().setOnLongClickListener(longClickListener, arr);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener longClickListener, View... arr) {
        getViewFinder().setOnLongClickListener(longClickListener, arr);
    }

    @Override
    public void setVisible(int... arr) {
        // The id and View overloads of the visibility methods differ only in how the targets are
        // named.
        getViewFinder().setVisible(arr);
    }

    @Override
    public void setInVisible(int... arr) {
        getViewFinder().setInVisible(arr);
    }

    @Override
    public void setGone(int... arr) {
        getViewFinder().setGone(arr);
    }

    @Override
    public void setVisible(View... arr) {
        getViewFinder().setVisible(arr);
    }

    @Override
    public void setInVisible(View... arr) {
        getViewFinder().setInVisible(arr);
    }

    @Override
    public void setGone(View... arr) {
        getViewFinder().setGone(arr);
    }

    @Override
    public ImageLoader getImageLoader() {
        // The image methods go through the finder as well, so they share its ImageLoader.
        return getViewFinder().getImageLoader();
    }

    @Override
    public void loadUrlImage(String imgUrl, ImageView imageView, int defImg) {
        getViewFinder().loadUrlImage(imgUrl, imageView, defImg);
    }

    @Override
    public void loadUrlImageToRound(String imgUrl, ImageView imageView, int defImg) {
        // The round and corner variants differ only in the finder method called; the shape is
        // applied by the finder.
        getViewFinder().loadUrlImageToRound(imgUrl, imageView, defImg);
    }

    @Override
    public void loadUrlImageToCorner(String imgUrl, ImageView imageView, int defImg) {
        getViewFinder().loadUrlImageToCorner(imgUrl, imageView, defImg);
    }

    @Override
    public void loadFileImage(String imgUrl, ImageView imageView, int defImg) {
        getViewFinder().loadFileImage(imgUrl, imageView, defImg);
    }

    @Override
    public void loadImageToBitmap(String imgUrl, LoadImageCallback loadImageCallback) {
        getViewFinder().loadImageToBitmap(imgUrl, loadImageCallback);
    }

    @Override
    public void loadDrawableResId(int id, int resId) {
        getViewFinder().loadDrawableResId(id, resId);
    }

    @Override
    public void loadDrawableResId(ImageView imageView, int resId) {
        getViewFinder().loadDrawableResId(imageView, resId);
    }

    @Override
    public void clearImageMemoryCache() {
        getViewFinder().clearImageMemoryCache();
    }

    @Override
    public Bundle createArgs() {
        ensureInitFragmentOperator();
        // Fragment calls build the operator on first use, which needs getActivity() and its
        // support FragmentManager.
        return mFragmentOperator.createArgs();
    }

    @Override
    public <T extends Fragment> T createFragment(Class<T> clazz) {
        ensureInitFragmentOperator();
        // The one-argument form passes null args, so createFragment(clazz) matches
        // createFragment(clazz, null).
        return mFragmentOperator.createFragment(clazz, null);
    }

    @Override
    public <T extends Fragment> T createFragment(Class<T> clazz, Bundle args) {
        ensureInitFragmentOperator();
        return mFragmentOperator.createFragment(clazz, args);
    }

    @Override
    public boolean isExistFragment() {
        ensureInitFragmentOperator();
        return mFragmentOperator.isExistFragment();
    }

    @Override
    public Fragment findFragment(Class<? extends Fragment> clazz) {
        ensureInitFragmentOperator();
        return mFragmentOperator.findFragment(clazz);
    }

    @Override
    public Fragment addFragment(Fragment fragment, int containerViewId) {
        ensureInitFragmentOperator();
        // The returned Fragment is whatever the operator returns, not necessarily the argument.
        return mFragmentOperator.addFragment(fragment, containerViewId);
    }

    @Override
    public Fragment replaceFragment(Fragment fragment, int containerViewId) {
        ensureInitFragmentOperator();
        return mFragmentOperator.replaceFragment(fragment, containerViewId);
    }

    @Override
    public void showFragment(Fragment fragment) {
        ensureInitFragmentOperator();
        mFragmentOperator.showFragment(fragment);
    }

    @Override
    public void hideFragment(Fragment fragment) {
        ensureInitFragmentOperator();
        mFragmentOperator.hideFragment(fragment);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        ensureInitFragmentOperator();
        mFragmentOperator.removeFragment(fragment);
    }

    @Override
    public void removeFragments() {
        ensureInitFragmentOperator();
        mFragmentOperator.removeFragments();
    }

    @Override
    public void removeAllFragments() {
        ensureInitFragmentOperator();
        mFragmentOperator.removeAllFragments();
    }

    @Override
    public void hideAllFragments() {
        ensureInitFragmentOperator();
        mFragmentOperator.hideAllFragments();
    }

    @Override
    public void hideShowFragment(Fragment hideFragment, Fragment showFragment) {
        ensureInitFragmentOperator();
        // Both fragments go to the operator in a single call, which decides the order of hiding
        // and showing.
        mFragmentOperator.hideShowFragment(hideFragment, showFragment);
    }

    /**
     * 获取当前的Activity
     *
     * @return Activity
     */
    public abstract FragmentActivity getActivity();
}
