/*
 * Gives an abstract view block one object through which it reads passed-in arguments, shows
 * toasts, works on views and images, and manages fragments. Three helpers (an arguments delegate,
 * a toast operator and a fragment operator) start as null and are built lazily by the matching
 * ensureInit method. Every public method in those groups calls that method first and then forwards
 * the call. View, text, click, visibility and image calls go through getViewFinder() on every
 * call, with nothing kept here. The subclass supplies getActivity(), which the default toast and
 * fragment operators need when they are first built.
 */
package oms.mmc.android.fast.framwork.widget.block;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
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
 * 将ViewBlock常用的功能做一次封装
 * 如：Bundle参数、Toast、视图和Fragment的操作<br>
 * ps:各个操作器都在具体使用的地方按需初始化<br>
 */
public abstract class CommonOperationViewBlock implements IArgumentsDelegate, IViewFinderAction, IToastOperator, IFragmentAction {
    /**
     * 获取Fragment的arguments属性提取器
     */
    private IArgumentsDelegate mArgumentsDelegateHelper;
    /**
     * Holds the toast helper; it stays null until setToastOperator injects one or the first toast
     * call makes a default bound to getActivity().
     */
    private IToastOperator mToastOperator;
    /**
     * Fragment 的操作
     **/
    private IFragmentOperator mFragmentOperator;

    /**
     * 参数Bundle，通过setBundle设置
     */
    private Bundle mBundle;

    /**
     * 设置Toast的操作
     **/
    protected void setToastOperator(IToastOperator mToastOperator) {
        // Injecting before the first toast call stops ensureInitToastOperator from building its
        // default. Calling it later replaces the helper that is already in use.
        this.mToastOperator = mToastOperator;
    }

    /**
     * 在初始化{@link #mFragmentOperator}的时候，特殊化初始化
     *
     * @param mFragmentOperator
     */
    protected void setFragmentOperator(IFragmentOperator mFragmentOperator) {
        // An operator injected here is used as given, so setSupportFragmentManager is not called
        // on it. Only the default built in ensureInitFragmentOperator gets the activity's manager,
        // so the caller must set up an injected one.
        this.mFragmentOperator = mFragmentOperator;
    }

    /**
     * 用于初始化Arguments
     **/
    public void setBundle(Bundle bundle) {
        // A null argument is stored as a new empty Bundle, so the arguments delegate is never
        // built from null after this call. For example, setBundle(null) followed by intentStr("k")
        // reads from an empty Bundle.
        mBundle = (bundle == null) ? (new Bundle()) : (bundle);
    }

    /**
     * 初始化Intent的东西
     **/
    public void ensureInitArgumentsDelegate() {
        // The delegate takes mBundle once, on first use. Call setBundle before any setExtras,
        // getExtras or intent* call, because a later setBundle does not reach a delegate that
        // already exists. If setBundle was never called, mBundle is still null at this point.
        if (mArgumentsDelegateHelper == null) {
            mArgumentsDelegateHelper = ArgumentsDelegateHelper.newInstance(mBundle);
        }
    }

    /**
     * 初始化Toast的东西
     **/
    public void ensureInitToastOperator() {
        // getActivity() is read only when the default operator is built, so the activity must be
        // available by the first toast call. The operator keeps that activity for every later
        // toast.
        if (mToastOperator == null) {
            mToastOperator = new ToastOperator(getActivity());
        }
    }

    /**
     * 获取所在的Activity
     */
    public abstract FragmentActivity getActivity();
    /*------------------------ 初始化功能 ------------------------*/

    /**
     * 初始化Fragment的操作
     */
    public void ensureInitFragmentOperator() {
        // Building the default needs getActivity() to return a non-null activity twice here: once
        // for the operator and once for its support fragment manager. After that the same
        // operator, and its manager, serve every fragment call.
        if (mFragmentOperator == null) {
            mFragmentOperator = new FragmentOperator(getActivity());
            mFragmentOperator.setSupportFragmentManager(getActivity().getSupportFragmentManager());
        }
    }


    /*------------------------ 初始化功能 ------------------------*/

    /*------------------------ Toast功能 ------------------------*/
    @Override
    public void toast(int resId) {
        // The two overloads that take one argument differ only by type: an int is treated as a
        // string resource id and a CharSequence as the literal text. Both are sent unchanged to
        // the operator.
        ensureInitToastOperator();
        mToastOperator.toast(resId);
    }

    @Override
    public void toast(CharSequence message) {
        ensureInitToastOperator();
        mToastOperator.toast(message);
    }

    @Override
    public void toastLong(int resId) {
        ensureInitToastOperator();
        mToastOperator.toastLong(resId);
    }

    @Override
    public void toastLong(CharSequence message) {
        ensureInitToastOperator();
        mToastOperator.toastLong(message);
    }

    /**
     * The time argument is passed through as it is, and the operator decides how to read it. toast
     * and toastLong forward without a duration.
     */
    @Override
    public void toast(int resId, int time) {
        ensureInitToastOperator();
        mToastOperator.toast(resId, time);
    }

    @Override
    public void toast(CharSequence message, int time) {
        ensureInitToastOperator();
        mToastOperator.toast(message, time);
    }

    /*------------------------ Intent功能 ------------------------*/
    /**
     * 设置传递的参数
     **/
    @Override
    public void setExtras(Bundle extras) {
        // Goes through the same lazily built delegate as the intent* readers, so extras set here
        // are what those readers see, as far as the delegate shares one Bundle.
        ensureInitArgumentsDelegate();
        mArgumentsDelegateHelper.setExtras(extras);
    }

    /**
     * 获取传递的参数
     */
    @Override
    public Bundle getExtras() {
        // The first call to getExtras also builds the delegate from whatever mBundle holds at that
        // moment.
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.getExtras();
    }

    /**
     * Each one-argument intent* reader leaves the missing-key result to the delegate. The
     * two-argument forms pass the caller's default through unchanged.
     */
    @Override
    public String intentStr(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentStr(key);
    }

    @Override
    public String intentStr(String key, String defaultString) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentStr(key, defaultString);
    }

    @Override
    public int intentInt(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentInt(key);
    }

    @Override
    public int intentInt(String key, int defaultInt) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentInt(key, defaultInt);
    }

    @Override
    public boolean intentBoolean(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentBoolean(key);
    }

    @Override
    public boolean intentBoolean(String key, boolean defaultB) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentBoolean(key, defaultB);
    }

    @Override
    public Serializable intentSerializable(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentSerializable(key);
    }

    @Override
    public Serializable intentSerializable(String key, Serializable defaultSerializable) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentSerializable(key, defaultSerializable);
    }

    @Override
    public float intentFloat(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentFloat(key);
    }

    @Override
    public float intentFloat(String key, float defaultFloat) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentFloat(key, defaultFloat);
    }

    /**
     * The caller picks T, for example by assigning the result to a field of that type. This method
     * adds no type check of its own, so any mismatch is handled by the delegate or at the caller's
     * assignment.
     */
    @Override
    public <T extends Parcelable> T intentParcelable(String key) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentParcelable(key);
    }

    @Override
    public <T extends Parcelable> T intentParcelable(String key, Parcelable defaultParcelable) {
        ensureInitArgumentsDelegate();
        return mArgumentsDelegateHelper.intentParcelable(key, defaultParcelable);
    }

    /*------------------------ Intent功能 ------------------------*/

    @Override
    public View getRootView() {
        // Every view method below calls getViewFinder() again on each call, so it works on
        // whatever finder and root view the block has at that time.
        return getViewFinder().getRootView();
    }

    /*------------------------ 常用操作功能 ------------------------*/
    @Override
    public boolean isEmpty(CharSequence text) {
        // isEmpty and isNotEmpty only test the given text and do not look up any view.
        return getViewFinder().isEmpty(text);
    }
    @Override
    public boolean isNotEmpty(CharSequence text) {
        return getViewFinder().isNotEmpty(text);
    }
    @Override
    public boolean viewTextIsEmpty(int resId, boolean isTrim) {
        return getViewFinder().viewTextIsEmpty(resId, isTrim);
    }
    @Override
    public boolean viewTextIsEmpty(TextView view, boolean trimAll) {
        return getViewFinder().viewTextIsEmpty(view, trimAll);
    }
    @Override
    public boolean viewTextIsNotEmpty(int resId) {
        return getViewFinder().viewTextIsNotEmpty(resId);
    }
    @Override
    public boolean viewTextIsNotEmpty(TextView view) {
        return getViewFinder().viewTextIsNotEmpty(view);
    }
    /**
     * Shorthand for viewTextIsEmpty(resId, true), so the trim flag is always true here.
     * viewTextIsNotEmpty takes no trim flag and leaves trimming to the finder.
     */
    @Override
    public boolean viewTextIsEmptyWithTrim(int resId) {
        return getViewFinder().viewTextIsEmpty(resId, true);
    }
    /**
     * Same as the id form above, but for a TextView the caller already holds, so there is no id
     * lookup.
     */
    @Override
    public boolean viewTextIsEmptyWithTrim(TextView textView) {
        return getViewFinder().viewTextIsEmpty(textView, true);
    }
    /*------------------------ 常用操作功能 ------------------------*/

    /*------------------------ 设置文本功能 ------------------------*/
    /**
     * 设置TextView 的文本
     *
     * @param text     将要设置的文本
     * @param resId 在当前 view or activity 中查找文本
     */
    @Override
    public void setViewText(CharSequence text, @IdRes int resId) {
        // The text comes first and the view id second, the reverse of getTextWithDefault's order.
        // Keep this in mind when switching between the two.
        getViewFinder().setViewText(text, resId);
    }
    /**
     * 设置文本，带默认值
     *
     * @param number       将要显示的文本
     * @param defaultValue 默认值
     * @param resId     在当前 view or activity 中查找文本
     */
    @Override
    public void setTextWithDefault(CharSequence number, CharSequence defaultValue, @IdRes int resId) {
        // The finder decides when defaultValue is shown in place of number. This method only
        // forwards all three values.
        getViewFinder().setTextWithDefault(number, defaultValue, resId);
    }
    @Override
    public void setViewText(CharSequence text, TextView textView) {
        getViewFinder().setViewText(text, textView);
    }
    /**
     * @see //android.widget.TextView
     */
    @Override
    public void setTextWithDefault(CharSequence number, CharSequence defaultText, TextView textView) {
        getViewFinder().setTextWithDefault(number, defaultText, textView);
    }
    /*------------------------ 设置文本功能 ------------------------*/


    /*------------------------ 获取文本功能 ------------------------*/
    /**
     * @see //android.widget.TextView
     */
    @Override
    public CharSequence getViewText(TextView textView) {
        // The TextView forms skip the lookup by id. The id forms find the view through the
        // finder's root each time they are called.
        return getViewFinder().getViewText(textView);
    }
    /**
     * @see //android.widget.TextView
     */
    @Override
    public CharSequence getViewText(@IdRes int resId) {
        return getViewFinder().getViewText(resId);
    }
    /**
     * @see //android.widget.TextView
     */
    @Override
    public CharSequence getTextWithDefault(@IdRes int resId, CharSequence defaultValue) {
        // Mirrors setTextWithDefault for reading: the finder decides when defaultValue is returned
        // in place of the view's text.
        return getViewFinder().getTextWithDefault(resId, defaultValue);
    }
    /**
     * @see //android.widget.TextView
     */
    @Override
    public CharSequence getTextWithDefault(TextView textView, CharSequence defaultText) {
        return getViewFinder().getTextWithDefault(textView, defaultText);
    }
    /**
     * @see //android.widget.TextView
     */
    @Override
    public CharSequence getViewTextWithTrim(@IdRes int resId) {
        return getViewFinder().getViewTextWithTrim(resId);
    }
    /**
     * @see //android.widget.TextView
     */
    @Override
    public CharSequence getViewTextWithTrim(TextView textView) {
        return getViewFinder().getViewTextWithTrim(textView);
    }
    /*------------------------ 获取文本功能 ------------------------*/


    /*------------------------ click监听功能 ------------------------*/
    /**
     * 设置点击事件
     *
     * @param resId   哪一个
     * @param onClick 监听器
     * @return 找到的view
     */
    @Override
    public View findAndSetOnClick(@IdRes int resId, View.OnClickListener onClick) {
        // Returns the view the finder found, so a caller can keep it without a second lookup. Each
        // call sets the listener again.
        return getViewFinder().findAndSetOnClick(resId, onClick);
    }

    /**
     * 为资源ID设置长click监听
     *
     * @param resId  视图的资源ID
     * @param onLong 长click监听器
     * @return 找到的view
     */
    @Override
    public View findAndSetOnLongClick(@IdRes int resId, View.OnLongClickListener onLong) {
        return getViewFinder().findAndSetOnLongClick(resId, onLong);
    }

    /*
     * ------------------------ click监听功能 ------------------------
     */
    /*
     * -------------------视图的常用功能方法-----------------------------------
     */
    /**
     * 设置多个视图的单击事件
     *
     * @param onClick 单击事件 会被设置为参数中视图对象的点击事件
     * @param view    多个视图对象
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClick, @IdRes int... view) {
        // One listener is shared by every id in the varargs. The listener can tell the views apart
        // through View.getId() in onClick.
        getViewFinder().setOnClickListener(onClick, view);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClick, View... view) {
        getViewFinder().setOnClickListener(onClick, view);
    }

    /**
     * Works like setOnClickListener, but for long clicks. Whether the click is consumed depends on
     * the boolean the listener returns.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLong, @IdRes int... view) {
        getViewFinder().setOnLongClickListener(onLong, view);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLong, View... view) {
        getViewFinder().setOnLongClickListener(onLong, view);
    }

    /*-----------------------视图显示方式----------------------------*/
    @Override
    public void setVisible(@IdRes int... resId) {
        // Each visibility method takes any number of ids or views and applies the same state to
        // all of them. setInVisible and setGone are two separate calls, which a caller should not
        // mix up.
        getViewFinder().setVisible(resId);
    }

    @Override
    public void setInVisible(@IdRes int... resId) {
        getViewFinder().setInVisible(resId);
    }

    @Override
    public void setGone(@IdRes int... resId) {
        getViewFinder().setGone(resId);
    }

    @Override
    public void setVisible(View... views) {
        getViewFinder().setVisible(views);
    }

    @Override
    public void setInVisible(View... views) {
        getViewFinder().setInVisible(views);
    }

    @Override
    public void setGone(View... views) {
        getViewFinder().setGone(views);
    }
    /*-------------------图片加载功能-----------------------------------*/


    @Override
    public ImageLoader getImageLoader() {
        // The ImageLoader comes from the finder, so every load method below uses the loader that
        // getImageLoader() returns.
        return getViewFinder().getImageLoader();
    }

    /**
     * defDrawableId is passed with the URL. The three URL methods differ only in which finder call
     * they use: plain, round or corner.
     */
    @Override
    public void loadUrlImage(String url, ImageView view, int defDrawableId) {
        getViewFinder().loadUrlImage(url, view, defDrawableId);
    }

    @Override
    public void loadUrlImageToRound(String url, ImageView view, int defDrawableId) {
        getViewFinder().loadUrlImageToRound(url, view, defDrawableId);
    }

    @Override
    public void loadUrlImageToCorner(String url, ImageView view, int defDrawableId) {
        getViewFinder().loadUrlImageToCorner(url, view, defDrawableId);
    }

    @Override
    public void loadFileImage(String filePath, ImageView view, int defDrawableId) {
        getViewFinder().loadFileImage(filePath, view, defDrawableId);
    }

    /**
     * Gives the loaded image to callback instead of an ImageView, so the caller decides where the
     * image is shown.
     */
    @Override
    public void loadImageToBitmap(String url, LoadImageCallback callback) {
        getViewFinder().loadImageToBitmap(url, callback);
    }

    /**
     * The two loadDrawableResId overloads take their arguments in opposite order: drawable then
     * view id here, and view then drawable below.
     */
    @Override
    public void loadDrawableResId(@DrawableRes int defId, @IdRes int targetViewId) {
        getViewFinder().loadDrawableResId(defId, targetViewId);
    }

    @Override
    public void loadDrawableResId(ImageView view, @DrawableRes int defDrawableId) {
        getViewFinder().loadDrawableResId(view, defDrawableId);
    }

    @Override
    public void clearImageMemoryCache() {
        getViewFinder().clearImageMemoryCache();
    }
    /*-------------------图片加载功能-----------------------------------*/
    /*-------------------视图的常用功能方法-----------------------------------*/

    /*-------------------Fragment 常用操作功能方法-----------------------------------*/

    /**
     * 创建参数Bundle
     */
    @Override
    public Bundle createArgs() {
        // Every fragment method first makes sure the shared operator exists, so the first one
        // called, whichever it is, binds the operator to the current activity's fragment manager.
        ensureInitFragmentOperator();
        return mFragmentOperator.createArgs();
    }

    /**
     * 创建空参数Fragment
     */
    @Override
    public <T extends Fragment> T createFragment(Class<T> fragmentClass) {
        // Same as createFragment(fragmentClass, null), so the operator gets null as the argument
        // Bundle.
        ensureInitFragmentOperator();
        return mFragmentOperator.createFragment(fragmentClass, null);
    }

    /**
     * 创建带参数的Fragment
     *
     */
    @Override
    public <T extends Fragment> T createFragment(Class<T> fragmentClass, Bundle args) {
        ensureInitFragmentOperator();
        return mFragmentOperator.createFragment(fragmentClass, args);
    }

    /**
     * 是否已经存在Fragment
     */
    @Override
    public boolean isExistFragment() {
        // The operator decides which fragments are counted here, since this call takes no class or
        // tag.
        ensureInitFragmentOperator();
        return mFragmentOperator.isExistFragment();
    }

    @Override
    public Fragment findFragment(Class<? extends Fragment> fclazz) {
        // Searches by class alone, so the operator decides which fragment is returned when more
        // than one instance of the class exists.
        ensureInitFragmentOperator();
        return mFragmentOperator.findFragment(fclazz);
    }



    /**
     * 添加Fragment
     *
     * @param resId 要显示的布局ID
     */
    @Override
    public Fragment addFragment(Fragment fragment, int resId) {
        // The returned Fragment comes from the operator. Callers should keep that reference
        // instead of the one they passed in.
        ensureInitFragmentOperator();
        return mFragmentOperator.addFragment(fragment, resId);
    }

    /**
     * 替换Fragment
     */
    @Override
    public Fragment replaceFragment(Fragment fragment, int resId) {
        // resId is the container id, as in addFragment. The operator carries out the replace in
        // that container.
        ensureInitFragmentOperator();
        return mFragmentOperator.replaceFragment(fragment, resId);
    }

    /**
     * 显示某个Fragment
     */
    @Override
    public void showFragment(Fragment f) {
        ensureInitFragmentOperator();
        mFragmentOperator.showFragment(f);
    }

    /**
     * 隐藏某个Fragment
     */
    @Override
    public void hideFragment(Fragment f) {
        ensureInitFragmentOperator();
        mFragmentOperator.hideFragment(f);
    }

    /**
     * 删除某个Fragment
     */
    @Override
    public void removeFragment(Fragment f) {
        ensureInitFragmentOperator();
        mFragmentOperator.removeFragment(f);
    }

    /**
     * 删除之前添加的所有Fragment
     */
    @Override
    public void removeFragments() {
        // The comments on removeFragments and removeAllFragments describe two different sets of
        // fragments. Which set each call removes is decided by the operator.
        ensureInitFragmentOperator();
        mFragmentOperator.removeFragments();
    }

    /**
     * 删除分离的Fragment
     */
    @Override
    public void removeAllFragments() {
        ensureInitFragmentOperator();
        mFragmentOperator.removeAllFragments();
    }

    /**
     * 隐藏所有的Fragment
     */
    @Override
    public void hideAllFragments() {
        // Hides fragments through the operator without removing them, so showFragment can bring
        // any of them back later.
        ensureInitFragmentOperator();
        mFragmentOperator.hideAllFragments();
    }

    /**
     * The fragment to show comes first and the one to hide second. Swapping the arguments reverses
     * the effect.
     */
    @Override
    public void hideShowFragment(Fragment showFragment, Fragment hideFragment) {
        ensureInitFragmentOperator();
        mFragmentOperator.hideShowFragment(showFragment, hideFragment);
    }
    /*-------------------Fragment 常用操作功能方法-----------------------------------*/


}
