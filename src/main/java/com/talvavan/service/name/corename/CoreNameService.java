/*
 * Declares the naming operations the app supplies as an ARouter IProvider, so callers look up the
 * implementation rather than construct it. Every method except addNameAnalysisRecord and
 * getNameAnalysisRecord reports through a DataCallBack. The result reaches DataCallBack.get as a
 * plain Object that the caller must cast, and error does nothing unless overridden. Many requests
 * come in both Activity and BaseFragment forms with otherwise matching parameters.
 */
package com.talvavan.service.name.corename;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lib.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Core naming service: names, analysis, collections, archives and pay tabs. The application
 * registers its implementation with ServiceManager.
 */
public interface CoreNameService extends IProvider {

    void getNames(BaseFragment fragment, Object data, String operate, DataCallBack callBack, boolean male);

    void getNamesWithActivity(Activity activity, Object data, String operate, DataCallBack callBack, boolean male);

    void getSanCaiWuGe(Activity activity, String familyName, String givenName, DataCallBack callBack);

    /**
     * mingCount and isXiyongshenMatch are boxed Integers, so callers may pass null where the int
     * parameters of other methods cannot.
     */
    void getYinLvFenXi(String name, String birthday, String gender, Integer mingCount, Integer isXiyongshenMatch, DataCallBack callBack);

    /**
     * Takes no callback, so the caller gets no result or error from it.
     */
    void addNameAnalysisRecord(String archiveId, String familyName, String givenName, int gender, String birthday, String wuxing, String pinyin, int score);

    /**
     * Uses Kotlin Function2 objects instead of a DataCallBack, so a Java caller must return
     * Unit.INSTANCE from both lambdas. The success lambda receives an Integer and an Object; the
     * failure lambda receives two Booleans.
     */
    void getNameAnalysisRecord(int currentPage, Function2<Integer, Object, Unit> onSuccess, Function2<Boolean, Boolean, Unit> failure);

    void getNameFullAnalysis(Activity context, String familyName, String givenName, String birthday, int gender, DataCallBack callBack);

    void searchCollections(BaseFragment context, DataCallBack callBack);

    /**
     * Same as the two-argument searchCollections but with an explicit page number.
     */
    void searchCollections(BaseFragment context, int currentPage, DataCallBack callBack);

    void addCollection(Activity context, String name, int score, String archiveId, DataCallBack callBack);

    void deleteCollection(Activity context, String id, DataCallBack callBack);

    void syncArchives(BaseFragment context, DataCallBack callBack);

    void searchArchives(BaseFragment context, int currentPage, DataCallBack callBack);

    void searchArchive(Activity activity, String id, DataCallBack callBack);

    void addArchive(Activity activity, Object data, DataCallBack callBack);

    void deleteArchive(Activity activity, String id, DataCallBack callBack);

    void searchArchive(BaseFragment fragment, String id, DataCallBack callBack);

    void getBaziLucky(Activity activity, Object params, DataCallBack callBack);

    void getBazi(Activity activity, Object params, DataCallBack callBack);

    void getName(Activity activity, Object params, DataCallBack callBack);

    void getNameAnalysis(Activity activity, Object params, DataCallBack callBack);

    /**
     * Overload of getNameAnalysis that adds the operate string and the male flag, as getNames
     * takes.
     */
    void getNameAnalysis(Activity activity, Object params, String operate, boolean male, DataCallBack callBack);

    void getXiyongshen(Activity context, Object params, DataCallBack callBack);

    void getBZPP(Activity context, Object params, DataCallBack callBack);

    void getXiyongshen(BaseFragment fragment, Object params, boolean male, DataCallBack callBack);

    void getPayMsg(Activity activity, DataCallBack callBack);

    void getPayList(BaseFragment fragment, Object params, DataCallBack callBack);
}
