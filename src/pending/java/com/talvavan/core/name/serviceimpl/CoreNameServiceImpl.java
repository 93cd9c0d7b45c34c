/*
 * Implements the naming service by handing each call to a request adapter built on the spot from
 * the given Activity or BaseTalvavanFragment, and by casting the untyped user case argument to
 * UserCaseBean. Adapter methods receive the caller's DataCallBack and report their results through
 * it. getNameFullAnalysis, getSanCaiWuGe and getYinLvFenXi instead go through
 * NameRequestManager.INSTANCE with OkGo callbacks that forward the body to DataCallBack.get, while
 * the analysis record methods go through NameRepository with Kotlin lambdas. The only state kept
 * between calls is the last adapter of each kind, held in the fields.
 */
package com.talvavan.core.name.serviceimpl;

import android.app.Activity;
import android.content.Context;

import com.talvavan.core.name.repository.network.NameRepository;
import com.talvavan.core.name.repository.network.NameRequestManager;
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
import com.talvavan.lib.base.BaseTalvavanFragment;
import com.talvavan.lib.base.name.bean.ApiNameAnalysisResponseBean;
import com.talvavan.lib.base.name.bean.NameFullAnalysisBean;
import com.talvavan.lib.base.name.bean.NameSanCaiWuGeBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.network.AesJsonCallback;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 起名服务接口实现
 */
public class CoreNameServiceImpl implements CoreNameService {

    /**
     * Each get...RequestAdapter call replaces these with a fresh instance, so each field refers
     * only to the adapter from the most recent call of that kind.
     */
    private NameHamcArchives mNameHamcArchives;
    private NameHamcCollections mNameHamcCollections;
    private NameHamcNames mNameHamcNames;
    private NameHamcAnalysis mNameHamcAnalysis;
    private NameHamcPay mNameHamcPay;

    /**
     * Empty; no other method here depends on it having run, since every request builds its own
     * adapter.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 获取组合列表
     *
     * @param activity
     * @param user_case
     * @param backg
     */
    @Override
    public void getName(Activity activity, Object user_case, DataCallBack backg) {
        // user_case must be a UserCaseBean; anything else throws ClassCastException before any
        // request is made.
        new NameDisplay(activity).requestNameDisplay((UserCaseBean) user_case, backg);
    }

    /**
     * 获取八字数据
     *
     * @param activity
     * @param user_case
     * @param backg
     */
    @Override
    public void getBazi(Activity activity, Object user_case, DataCallBack backg) {
        // Same pattern as getName: a fresh NameBazi bound to the activity, with user_case cast to
        // UserCaseBean.
        new NameBazi(activity).requestNameBazi((UserCaseBean) user_case, backg);
    }

    /**
     * 获取幸运元素
     *
     * @param activity
     * @param user_case
     * @param backg
     */
    @Override
    public void getBaziLucky(Activity activity, Object user_case, DataCallBack backg) {
        new NameBaziLucky(activity).requestBaziLucky((UserCaseBean) user_case, backg);
    }

    /**
     * 获取解析内容
     *
     * @param activity
     * @param user_case
     * @param backg
     */
    @Override
    public void getNameAnalysis(Activity activity, Object user_case, DataCallBack backg) {
        new NameAnalysis(activity).requestNameAnalysis((UserCaseBean) user_case, backg);
    }

    /**
     * Builds a new adapter on every call rather than reusing the stored one, and binds it to the
     * caller passed in.
     */
    private NameHamcArchives getArchivesRequestAdapter(Activity activity) {
        mNameHamcArchives = new NameHamcArchives(activity);
        return mNameHamcArchives;
    }

    /**
     * Fragment overload; the two forms differ only in what the adapter is bound to.
     */
    private NameHamcArchives getArchivesRequestAdapter(BaseTalvavanFragment fragment) {
        mNameHamcArchives = new NameHamcArchives(fragment);
        return mNameHamcArchives;
    }

    private NameHamcCollections getCollectionRequestAdapter(Activity activity) {
        mNameHamcCollections = new NameHamcCollections(activity);
        return mNameHamcCollections;
    }

    private NameHamcCollections getCollectionRequestAdapter(BaseTalvavanFragment fragment) {
        mNameHamcCollections = new NameHamcCollections(fragment);
        return mNameHamcCollections;
    }

    private NameHamcNames getNamesRequestAdapter(Activity activity) {
        mNameHamcNames = new NameHamcNames(activity);
        return mNameHamcNames;
    }

    private NameHamcNames getNamesRequestAdapter(BaseTalvavanFragment fragment) {
        mNameHamcNames = new NameHamcNames(fragment);
        return mNameHamcNames;
    }

    private NameHamcAnalysis getAnalysisRequestAdapter(Activity activity) {
        mNameHamcAnalysis = new NameHamcAnalysis(activity);
        return mNameHamcAnalysis;
    }


    /**
     * Pay adapters follow the same rule: a new instance for each call, stored in mNameHamcPay.
     */
    private NameHamcPay getPayRequestAdapter(Activity activity) {
        mNameHamcPay = new NameHamcPay(activity);
        return mNameHamcPay;
    }

    private NameHamcPay getPayRequestAdapter(BaseTalvavanFragment fragment) {
        mNameHamcPay = new NameHamcPay(fragment);
        return mNameHamcPay;
    }

    /**
     * 添加一个档案
     *
     * @param activity
     * @param user_case
     * @param cb
     */
    @Override
    public void addArchive(Activity activity, Object user_case, DataCallBack cb) {
        // Activity-bound, unlike searchArchives, which has only a fragment form.
        getArchivesRequestAdapter(activity).requsetAddArchives((UserCaseBean) user_case, cb);
    }

    /**
     * 列出档案列表
     *
     * @param fragment
     * @param page
     * @param cb
     */
    @Override
    public void searchArchives(BaseTalvavanFragment fragment, int page, DataCallBack cb) {
        // page goes to the adapter unchanged; no range check is made here.
        getArchivesRequestAdapter(fragment).requsetListArchives(page, cb);
    }

    /**
     * 同步在线档案
     *
     * @param fragment
     * @param cb
     */
    @Override
    public void syncArchives(BaseTalvavanFragment fragment, DataCallBack cb) {
        // syncArchives has both forms, and each builds its own archives adapter, so a sync started
        // from a fragment and one started from an activity use separate instances.
        getArchivesRequestAdapter(fragment).requestSyncArchives(cb);
    }

    /**
     * 同步在线档案
     *
     * @param activity
     * @param cb
     */
    @Override
    public void syncArchives(Activity activity, DataCallBack cb) {
        getArchivesRequestAdapter(activity).requestSyncArchives(cb);
    }

    /**
     * 搜索一个档案
     *
     * @param activity
     * @param keyword
     * @param cb
     */
    @Override
    public void searchArchive(Activity activity, String keyword, DataCallBack cb) {
        getArchivesRequestAdapter(activity).requsetSearchArchive(keyword, cb);
    }

    /**
     * 搜索一个档案
     *
     * @param fragment
     * @param keyword
     * @param cb
     */
    @Override
    public void searchArchive(BaseTalvavanFragment fragment, String keyword, DataCallBack cb) {
        getArchivesRequestAdapter(fragment).requsetSearchArchive(keyword, cb);
    }

    /**
     * 删除一个档案
     *
     * @param activity
     * @param id
     * @param cb
     */
    @Override
    public void deleteArchive(Activity activity, String id, DataCallBack cb) {
        getArchivesRequestAdapter(activity).requsetDeleteArchives(id, cb);
    }

    /**
     * 添加一个收藏
     *
     * @param activity
     * @param nameStr
     * @param user_name
     * @param remark
     * @param cb
     */
    @Override
    public void addCollection(Activity activity, String nameStr, int user_name, String remark, DataCallBack cb) {
        // All three values go to the collections adapter unchanged; this class does no validation.
        getCollectionRequestAdapter(activity).requsetAddCollection(nameStr, user_name, remark, cb);
    }

    /**
     * 收藏列表
     *
     * @param fragment
     * @param page
     * @param cb
     */
    @Override
    public void searchCollections(BaseTalvavanFragment fragment, int page, DataCallBack cb) {
        getCollectionRequestAdapter(fragment).requsetListCollections(page, cb);
    }


    /**
     * 收藏列表
     *
     * @param fragment
     * @param cb
     */
    @Override
    public void searchCollections(BaseTalvavanFragment fragment, DataCallBack cb) {
        // With no page argument, this calls the adapter's page-less list request.
        getCollectionRequestAdapter(fragment).requsetListCollections(cb);
    }


    /**
     * 收藏列表
     *
     * @param activity
     * @param cb
     */
    @Override
    public void searchCollections(Activity activity, DataCallBack cb) {
        getCollectionRequestAdapter(activity).requsetListCollections(cb);
    }

    /**
     * 删除一个收藏
     *
     * @param activity
     * @param id
     * @param cb
     */
    @Override
    public void deleteCollection(Activity activity, String id, DataCallBack cb) {
        // id is passed on unchanged; a null or empty id is not checked here.
        getCollectionRequestAdapter(activity).requsetDeleteCollection(id, cb);
    }

    /**
     * 起名界面获取更多名字
     *
     * @param activity
     * @param usercase
     * @param howmany
     * @param datacb
     * @param isGroup
     */
    @Override
    public void getNamesWithActivity(Activity activity, Object usercase, String howmany, DataCallBack datacb, boolean isGroup) {
        // howmany and isGroup pass through unchanged; the usercase cast carries the same
        // UserCaseBean requirement as above.
        getNamesRequestAdapter(activity).requestNameDisplay((UserCaseBean) usercase, howmany, datacb, isGroup);
    }

    /**
     * 起名界面获取更多名字
     *
     * @param fragment
     * @param usercase
     * @param howmany
     * @param datacb
     * @param isGroup
     */
    @Override
    public void getNames(BaseTalvavanFragment fragment, Object usercase, String howmany, DataCallBack datacb, boolean isGroup) {
        // Fragment counterpart of getNamesWithActivity; it differs only in the adapter's binding.
        getNamesRequestAdapter(fragment).requestNameDisplay((UserCaseBean) usercase, howmany, datacb, isGroup);
    }


    /**
     * 获取起名的解析
     *
     * @param activity
     * @param usercase
     * @param key
     * @param isGroup
     * @param datacb
     */
    @Override
    public void getNameAnalysis(Activity activity, Object usercase, String key, boolean isGroup, DataCallBack datacb) {
        // A switch on a null key throws NullPointerException. "Score", "ShengXiao" and "ZiXing" go
        // to dedicated requests, and any other key is handed as an argument to the generic
        // requestNameAnalysis.
        switch (key) {
            case "Score":
                //获取评分
                getAnalysisRequestAdapter(activity).requestNameAnalysisScore((UserCaseBean) usercase, datacb, isGroup);
                break;
            case "ShengXiao":
                getAnalysisRequestAdapter(activity).requestNameAnalysisShengXiao((UserCaseBean) usercase, datacb, isGroup);
                break;
            case "ZiXing":
                getAnalysisRequestAdapter(activity).requestNameAnalysisZiXing((UserCaseBean) usercase, datacb, isGroup);
                break;
            default:
                getAnalysisRequestAdapter(activity).requestNameAnalysis((UserCaseBean) usercase, key, datacb, isGroup);
                break;


        }
    }

    /**
     * 获取喜用神
     *
     * @param fragment
     * @param usercase
     * @param isGroup
     * @param datacb
     */
    @Override
    public void getXiyongshen(BaseTalvavanFragment fragment, Object usercase, boolean isGroup, DataCallBack datacb) {
        // Built and used once without being stored in a field, unlike the Hamc adapters obtained
        // through the getters above.
        new NameHamcXiyongshen(fragment).requestNameBazi((UserCaseBean) usercase, datacb, isGroup);
    }

    /**
     * 获取幸运八字
     *
     * @param activity
     * @param usercase
     * @param datacb
     */
    @Override
    public void getBZPP(Activity activity, Object usercase, DataCallBack datacb) {
        // Like getXiyongshen, this is a one-off adapter not kept in a field; this one takes no
        // isGroup flag.
        new NameHamcBZPP(activity).requestNameBazi((UserCaseBean) usercase, datacb);
    }

    @Override
    public void getPayMsg(Activity activity, DataCallBack datacb) {
        // Only the callback is passed; the request takes no input from here.
        getPayRequestAdapter(activity).requsetPayMsg(datacb);
    }

    @Override
    public void getPayList(BaseTalvavanFragment fragment, Object pid, DataCallBack datacb) {
        // String.valueOf turns pid into text: an Integer 12 becomes "12", and a null pid becomes
        // the four-character string "null".
        getPayRequestAdapter(fragment).requsetPayList(String.valueOf(pid), datacb);
    }

    /**
     * 获取起名全息解析
     *
     * @param fullName     全名
     * @param lastName     姓
     * @param birthday     生辰时间
     * @param sex          性别
     * @param callBack 成功回调，接收 NameFullAnalysisBean
     */
    @Override
    public void getNameFullAnalysis(Activity activity, String fullName, String lastName, String birthday, int sex, DataCallBack callBack) {
        // The callback is typed to NameFullAnalysisBean, so the response is parsed into that bean
        // before onSuccess hands the body to callBack.get; a null callBack just drops the result.
        NameRequestManager.INSTANCE.getNameFullAnalysis(fullName, lastName, birthday, sex, new JsonCallback<NameFullAnalysisBean>() {
            @Override
            public void onSuccess(Response<NameFullAnalysisBean> response) {
                if (callBack != null) {
                    callBack.get(response.body());
                }
            }

            @Override
            public void onCacheSuccess(Response<NameFullAnalysisBean> response) {
                // Routes a cache hit through the same onSuccess path, so callBack receives cached
                // data exactly as it receives network data.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<NameFullAnalysisBean> response) {
                // Only the default handling runs; callBack is not called on errors, so callers get
                // no failure signal through it.
                super.onError(response);
            }
        });
    }


    /**
     * 获取三才五格
     *
     * @param name
     * @param surname
     * @param callBack 成功回调，接收 NameSanCaiWuGeBean
     */

    @Override
    public void getSanCaiWuGe(Activity activity, String name, String surname, DataCallBack callBack) {
        // Same flow as getNameFullAnalysis, but with AesJsonCallback as the callback type for
        // NameSanCaiWuGeBean.
        NameRequestManager.INSTANCE.getSanCaiWuGe(name, surname, new AesJsonCallback<NameSanCaiWuGeBean>() {
            @Override
            public void onSuccess(Response<NameSanCaiWuGeBean> response) {
                if (callBack != null) {
                    callBack.get(response.body());
                }
            }

            @Override
            public void onCacheSuccess(Response<NameSanCaiWuGeBean> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<NameSanCaiWuGeBean> response) {
                // As above, errors do not reach callBack.
                super.onError(response);
            }
        });
    }

    /**
     * 获取音律分析
     *
     * @param name
     * @param surname
     * @param intStrokeTotal
     * @param intGender
     * @param sanhen
     * @param callBack 成功回调，接收 ApiNameAnalysisResponseBean 中的 data
     */

    @Override
    public void getYinLvFenXi(String name, String surname, String intStrokeTotal, Integer intGender, Integer sanhen, DataCallBack callBack) {
        // Uses a plain JsonCallback typed to ApiNameAnalysisResponseBean, so the whole envelope is
        // parsed and onSuccess below unwraps it.
        NameRequestManager.INSTANCE.getNameAnalysis(name, surname, intStrokeTotal, intGender, sanhen, new JsonCallback<ApiNameAnalysisResponseBean>() {
            @Override
            public void onSuccess(Response<ApiNameAnalysisResponseBean> response) {
                if (callBack != null) {
                    // Only the data field of the envelope is forwarded; a null body would throw
                    // NullPointerException here rather than reach callBack.
                    callBack.get(response.body().getData());
                }
            }

            @Override
            public void onCacheSuccess(Response<ApiNameAnalysisResponseBean> response) {
                super.onCacheSuccess(response);
                // Cache hits take the same unwrapping path as network results.
                onSuccess(response);
            }

            @Override
            public void onError(Response<ApiNameAnalysisResponseBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Results and failures are delivered only through the two Kotlin actions, never through a
     * DataCallBack.
     */
    @Override
    public void getNameAnalysisRecord(int page, Function2<Integer, Object, Unit> successAction, Function2<Boolean, Boolean, Unit> failAction) {
        // The repository supplies the string first and the size second, while successAction takes
        // the Integer first, so the arguments are swapped here; returning null satisfies the
        // Kotlin Unit return type.
        NameRepository.getNameAnalysisRecord(page, (str, presize) -> {
            successAction.invoke(presize, str);
            return null;
        }, isError -> {
            // The single error flag fills both Boolean parameters of failAction; for example, true
            // becomes (true, true).
            failAction.invoke(isError, isError);
            return null;
        });
    }

    @Override
    public void addNameAnalysisRecord(String username, String nickname, String gender, int intAge, String type, String name, String content, int isCustom) {
        // Passes every argument straight through; no result or callback comes back to the caller.
        NameRepository.addNameAnalysisRecord(username, nickname, gender, intAge, type, name, content, isCustom);
    }
}
