/*
 * Implements CoreNameService by routing each call either to a request helper built around the
 * caller's Activity or BaseFragment, or straight to NameAnalysisApi and NameRecordApi. Names,
 * collections, archives, analysis and pay helpers are built anew on every call by the private
 * xxxFor methods, which also store the newest instance in a field; the Bazi, display, Xiyongshen
 * and BZPP helpers are created inline and kept nowhere. Most methods take untyped Object params
 * and cast them to UserCaseBean, so callers must pass that type or null. Results return through
 * DataCallBack.get, or, for the record list, through Kotlin function callbacks wrapped by the two
 * adapter classes.
 */
package com.talvavan.core.name.adapter;

import android.app.Activity;
import android.content.Context;

import com.talvavan.core.name.repository.network.NameAnalysisApi;
import com.talvavan.core.name.repository.network.NameRecordApi;
import com.talvavan.core.name.repository.requestadapter.NameAnalysis;
import com.talvavan.core.name.repository.requestadapter.NameBazi;
import com.talvavan.core.name.repository.requestadapter.NameBaziLucky;
import com.talvavan.core.name.repository.requestadapter.NameDisplay;
import com.talvavan.core.name.repository.requestadapter.NameHamcAnalysis;
import com.talvavan.core.name.repository.requestadapter.NameHamcArchives;
import com.talvavan.core.name.repository.requestadapter.NameHamcBZPP;
import com.talvavan.core.name.repository.requestadapter.NameHamcCollections;
import com.talvavan.core.name.repository.requestadapter.NameHamcNames;
import com.talvavan.core.name.repository.requestadapter.NameHamcPay;
import com.talvavan.core.name.repository.requestadapter.NameHamcXiyongshen;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.ApiNameAnalysisResponseBean;
import com.talvavan.lib.base.name.bean.NameFullAnalysisBean;
import com.talvavan.lib.base.name.bean.NameSanCaiWuGeBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.net.EncryptedJsonCallback;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CoreNameServiceImpl implements CoreNameService {
    /**
     * Each field holds the helper from the most recent matching xxxFor call; every new call
     * replaces it, so only one helper per kind is referenced here at a time.
     */
    private NameHamcCollections collections;
    private NameHamcNames names;
    private NameHamcArchives archives;
    private NameHamcAnalysis analysis;
    private NameHamcPay pay;

    /**
     * Each xxxFor method builds a fresh helper bound to the given host, records it in its field,
     * then returns it; the Activity and fragment overloads differ only in which constructor
     * receives the host.
     */
    private NameHamcCollections collectionsFor(Activity activity){
        collections = new NameHamcCollections(activity);
        return collections;
    }

    private NameHamcCollections collectionsFor(BaseFragment fragment){
        collections = new NameHamcCollections(fragment);
        return collections;
    }

    private NameHamcNames namesFor(BaseFragment fragment){
        names = new NameHamcNames(fragment);
        return names;
    }
    private NameHamcNames namesFor(Activity activity){
        names = new NameHamcNames(activity);
        return names;
    }

    private NameHamcArchives archivesFor(BaseFragment fragment){
        archives = new NameHamcArchives(fragment);
        return archives;
    }
    private NameHamcArchives archivesFor(Activity activity){
        archives = new NameHamcArchives(activity);
        return archives;
    }



    /**
     * There is only an Activity overload, so the operate-based analysis dispatch can only be
     * started from an Activity.
     */
    private NameHamcAnalysis analysisFor(Activity activity){
        analysis = new NameHamcAnalysis(activity);
        return analysis;
    }

    /**
     * Pay helpers follow the same pattern: the fragment overload serves getPayList and the
     * Activity overload serves getPayMsg.
     */
    private NameHamcPay payFor(BaseFragment fragment){
        pay = new NameHamcPay(fragment);
        return pay;
    }

    private NameHamcPay payFor(Activity activity){
        pay = new NameHamcPay(activity);
        return pay;
    }



    /**
     * Nothing is set up here; every helper is built when its method is called, so the Context
     * passed in is not kept.
     */
    @Override
    public void init(Context context) {

    }

    /******************** NAMES **************************************************************************************/

    @Override
    public void getNames(BaseFragment fragment, Object data, String operate, DataCallBack callBack, boolean male) {

        // data is cast to UserCaseBean; operate and male are forwarded unchanged for fetchNames to
        // interpret.
        namesFor(fragment).fetchNames((UserCaseBean) data , operate, callBack , male);

    }

    @Override
    public void getNamesWithActivity(Activity activity, Object data , String operate, DataCallBack callBack, boolean male) {
        namesFor(activity).fetchNames((UserCaseBean) data , operate, callBack , male);
    }

    @Override
    public void getSanCaiWuGe(Activity activity, String familyName, String givenName, DataCallBack callBack) {
        // Unlike getYinLvFenXi and getNameFullAnalysis, this request uses EncryptedJsonCallback as
        // its base rather than JsonCallback, and the Activity argument plays no part.
        NameAnalysisApi.INSTANCE.getSanCaiWuGe( familyName, givenName,new EncryptedJsonCallback<NameSanCaiWuGeBean>() {
            @Override
            public void onSuccess(Response<NameSanCaiWuGeBean> response) {
                // A null callBack is allowed; the response is then dropped.
                if (callBack != null){
                    callBack.get(response.body());
                }
            }

            @Override
            public void onError(Response<NameSanCaiWuGeBean> response) {
                // On error only the base handling runs; callBack is not invoked.
                super.onError(response);
            }

            @Override
            public void onCacheSuccess(Response<NameSanCaiWuGeBean> response) {
                super.onCacheSuccess(response);
                // A cached response goes through the same onSuccess path, so a cache hit reaches
                // callBack exactly as a network result would.
                onSuccess(response);
            }
        });

    }

    @Override
    public void getYinLvFenXi(String name, String birthday, String gender, Integer mingCount, Integer isXiyongshenMatch, DataCallBack callBack) {
        // mingCount and isXiyongshenMatch are boxed Integers and are handed to the API unchanged,
        // null included.
        NameAnalysisApi.INSTANCE.getNameAnalysis(name, birthday, gender, mingCount, isXiyongshenMatch,new JsonCallback<ApiNameAnalysisResponseBean>() {
            @Override
            public void onSuccess(Response<ApiNameAnalysisResponseBean> response) {
                if (callBack != null){
                    // Only the data part of the response bean is passed on, not the wrapper object
                    // that getSanCaiWuGe would deliver whole.
                    callBack.get(response.body().getData());
                }
            }

            @Override
            public void onError(Response<ApiNameAnalysisResponseBean> response) {
                super.onError(response);
            }

            @Override
            public void onCacheSuccess(Response<ApiNameAnalysisResponseBean> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }
        });


    }

    @Override
    public void addNameAnalysisRecord(String archiveId, String familyName, String givenName, int gender, String birthday, String wuxing, String pinyin, int score) {
        // Takes no callback, so whether the record was saved is not reported back through this
        // service.
        NameRecordApi.saveNameRecord(archiveId, familyName, givenName, gender, birthday, wuxing, pinyin, score);
    }

    @Override
    public void getNameAnalysisRecord(int currentPage, Function2<Integer, Object, Unit> onSuccess, Function2<Boolean, Boolean, Unit> failure) {
        // The adapters bridge signatures: a records list and total page count become
        // onSuccess(totalPage, records), and a single failure flag becomes failure(flag, flag).
        NameRecordApi.fetchNameRecords(currentPage , new ListIntegerCallbackAdapter(onSuccess) , new BooleanCallbackAdapter(failure));
    }

    @Override
    public void getNameFullAnalysis(Activity context,  String familyName, String givenName, String birthday, int gender, DataCallBack callBack) {
        // The Activity argument is not used; the request depends only on the name parts, birthday
        // and gender.
        NameAnalysisApi.INSTANCE.getFullNameAnalysis(familyName, givenName, birthday, gender, new JsonCallback<NameFullAnalysisBean>() {
            @Override
            public void onSuccess(Response<NameFullAnalysisBean> response) {
                if (callBack != null){
                    callBack.get(response.body());
                }
            }

            @Override
            public void onError(Response<NameFullAnalysisBean> response) {
                super.onError(response);
            }

            @Override
            public void onCacheSuccess(Response<NameFullAnalysisBean> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }
        });



    }

    /******************** COLLECTIONS **************************************************************************************/
    @Override
    public void searchCollections(BaseFragment context, DataCallBack callBack) {
        // Without a page number every collection is requested; the overload below sends the page
        // number through emptyLoad instead.
        collectionsFor(context).fetchAllCollections(callBack);
    }

    @Override
    public void searchCollections(BaseFragment context, int currentPage, DataCallBack callBack) {
        collectionsFor(context).emptyLoad(currentPage,callBack);
    }

    @Override
    public void addCollection(Activity context, String name, int score, String archiveId, DataCallBack callBack) {
        // Adding and deleting use the Activity overload of collectionsFor, while both searches use
        // the fragment overload.
        collectionsFor(context).addCollection(name,score,archiveId,callBack);
    }

    @Override
    public void deleteCollection(Activity context, String id, DataCallBack callBack) {
        collectionsFor(context).deleteCollection(id, callBack);
    }

    /******************** ARCHIVES **************************************************************************************/
    @Override
    public void syncArchives(BaseFragment context, DataCallBack callBack) {
        // syncArchives asks for the full archive set, whereas searchArchives requests one page by
        // its number.
        archivesFor(context).fetchArchives(callBack);
    }

    @Override
    public void searchArchives(BaseFragment context , int currentPage,  DataCallBack callBack) {
        archivesFor(context).fetchArchivesPage(currentPage, callBack);
    }

    @Override
    public void searchArchive(Activity activity, String id, DataCallBack callBack) {
        archivesFor(activity).fetchArchive(id, callBack);
    }

    @Override
    public void addArchive(Activity activity, Object data, DataCallBack callBack) {
        // data must be a UserCaseBean (or null) because of this cast.
        archivesFor(activity).createArchive((UserCaseBean) data, callBack);
    }

    @Override
    public void deleteArchive(Activity activity, String id, DataCallBack callBack) {
        archivesFor(activity).deleteArchive(id, callBack);
    }

    @Override
    public void searchArchive(BaseFragment fragment, String id, DataCallBack callBack) {
        // Same lookup as the Activity overload, with the helper bound to a fragment instead.
        archivesFor(fragment).fetchArchive(id, callBack);
    }


    /***************** ANALYSIS **************************************************************************************/

    @Override
    public void getBaziLucky(Activity activity, Object params, DataCallBack callBack) {
        // These analysis helpers are constructed inline per call and are not stored in any field.
        new NameBaziLucky(activity).requestBaziLucky((UserCaseBean) params, callBack);
    }

    @Override
    public void getBazi(Activity activity, Object params , DataCallBack callBack) {
        new NameBazi(activity).requestBazi((UserCaseBean) params, callBack);
    }

    @Override
    public void getName(Activity activity, Object params , DataCallBack callBack) {
        new NameDisplay(activity).requestNameInfo((UserCaseBean) params, callBack);
    }

    @Override
    public void getNameAnalysis(Activity activity, Object params, DataCallBack callBack) {
        new NameAnalysis(activity).requestAnalysis((UserCaseBean) params, callBack);
    }

    /**
     * @param operate "Score", "ZiXing" or "ShengXiao"; any other value is passed on
     *                to the general analysis request
     */
    @Override
    public void getNameAnalysis(Activity activity, Object params, String operate, boolean male, DataCallBack callBack) {
        // Built before the switch so that every branch, the default included, uses one helper
        // instance.
        NameHamcAnalysis analysis = analysisFor(activity);
        UserCaseBean userCaseBean = (UserCaseBean) params;

        // operate must not be null, since a Java switch on a null String throws
        // NullPointerException before any branch runs; matching is exact and case-sensitive, so
        // "score" goes to the default branch rather than fetchScore.
        switch (operate){
            /**
             *  测名打分
             */
            case "Score":
                analysis.fetchScore(userCaseBean, callBack, male);
                break;

            case "ZiXing":
                analysis.fetchCharacter(userCaseBean, callBack, male);
                break;

            /**
             *  生肖配属
             */
            case "ShengXiao":
                analysis.fetchZodiac(userCaseBean, callBack, male);
                break;

                default:
                    // Any unrecognised operate value is passed to fetchAnalysis together with the
                    // operate string itself.
                    analysis.fetchAnalysis(userCaseBean, operate, callBack, male);
        }

    }

    @Override
    public void getXiyongshen(Activity context, Object params, DataCallBack callBack) {
        // The Activity overload always falls back to male (true). The fragment overload
        // lets the caller choose.
        new NameHamcXiyongshen(context).fetchXiyongshen((UserCaseBean) params, callBack, true);
    }

    @Override
    public void getBZPP(Activity context, Object params, DataCallBack callBack) {
        // params is cast to UserCaseBean and submitted; no male flag is involved here.
        new NameHamcBZPP(context).submitBaziChart((UserCaseBean) params, callBack);
    }

    @Override
    public void getXiyongshen(BaseFragment fragment, Object params, boolean male, DataCallBack callBack) {
        new NameHamcXiyongshen(fragment).fetchXiyongshen((UserCaseBean) params, callBack, male);
    }

    /**
     * PAY
     */
    @Override
    public void getPayMsg(Activity activity, DataCallBack callBack) {
        // The Activity entry fetches the pay tabs, while the fragment entry below fetches a list
        // keyed by params.
        payFor(activity).fetchPayTabs(callBack);
    }

    @Override
    public void getPayList(BaseFragment fragment, Object params , DataCallBack callBack)
    {
        // params is converted with String.valueOf instead of cast, so any object is accepted and a
        // null params becomes the text "null", e.g. a page key of 3 becomes "3".
        payFor(fragment).fetchPayList(String.valueOf(params), callBack);
    }
}
