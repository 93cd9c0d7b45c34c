/*
 * Process-wide registry that hands out service objects, each resolved lazily through
 * Router.navigation with a fixed path and kept in a field once a non-null result comes back. The
 * instance is created on the first getInstance call under double-checked locking on SYNC_OBJ,
 * while the service getters themselves take no lock. CoreNameService is the exception: it is never
 * looked up and stays null until setCoreNameService stores one.
 */
package com.talvavan.service.manager;

import com.talvavan.lib.base.router.Router;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.duplicatename.DuplicateNameService;
import com.talvavan.service.name.liba_home.HomeService;
import com.talvavan.service.name.liba_name.NameService;
import com.talvavan.service.name.nameanalyisis.NameAnalysisService;
import com.talvavan.service.name.nutrition.NutritionService;
import com.talvavan.service.name.qimingjieming.QimingjiemingService;
import com.talvavan.service.name.vaccines.VaccinesService;

/**
 * 服务管理
 */
public class ServiceManager {

    /**
     * 核心取名
     */
    private CoreNameService mCoreNameService;

    /**
     * 取名解析
     */
    private NameAnalysisService nameAnalysisService;

    /**
     * 重名检测
     */
    private DuplicateNameService mDuplicateNameService;

    /**
     * 起名解名
     */
    private QimingjiemingService qimingjiemingService;
    /**
     * 疫苗接种
     */
    private VaccinesService mVaccinesService;
    /**
     * 营养
     */
    private NutritionService mNutritionService;
    /**
     * 名字
     */
    private NameService mNameService;
    /**
     * 首页
     */
    private HomeService mHomeService;
    /**
     * 对象锁
     */
    private final static int[] SYNC_OBJ = new int[1];
    /**
     * 单例
     */
    private static ServiceManager instance;

    private ServiceManager() {

    }

    /**
     * The outer check skips locking once the instance exists; the inner check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized (SYNC_OBJ) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取名核心
     */
    public CoreNameService getCoreNameService() {
        // Returns whatever setCoreNameService last stored, or null if it was never called; no
        // router lookup happens here.
        return mCoreNameService;
    }


    /**
     * 取名核心
     */
    public void setCoreNameService(CoreNameService mCoreNameService) {
        this.mCoreNameService = mCoreNameService;
    }

    /**
     * 取名解析
     */
    public NameAnalysisService getNameAnalysisService() {
        if (nameAnalysisService == null) {
            // A null navigation result is not kept, so the lookup is retried on the next call; a
            // result of another type makes the cast throw ClassCastException.
            nameAnalysisService = (NameAnalysisService) Router.navigation("/nameanalysis/service");
        }
        return nameAnalysisService;
    }

    /**
     * 重名检测
     */
    public DuplicateNameService getDuplicateNameService() {
        if (mDuplicateNameService == null) {
            mDuplicateNameService = (DuplicateNameService) Router.navigation("/duplicatename/service");
        }
        return mDuplicateNameService;
    }

    /**
     * 起名解名
     */
    public QimingjiemingService getQiMingJieMingService(){
        if (qimingjiemingService == null) {
            qimingjiemingService = (QimingjiemingService) Router.navigation("/appqingmingjieming/service");
        }
        return qimingjiemingService;
    }

    /**
     * 疫苗接种
     */
    public VaccinesService getVaccinesService(){
        if (mVaccinesService == null) {
            mVaccinesService = (VaccinesService) Router.navigation("/vaccines/service");
        }
        return mVaccinesService;
    }

    /**
     * 营养服务
     */
    public NutritionService getNutritionService(){
        if (mNutritionService == null) {
            mNutritionService = (NutritionService) Router.navigation("/nutrition/service");
        }
        return mNutritionService;
    }

    /**
     * 命名服务
     */
    public NameService getNameService(){
        if (mNameService == null) {
            // The name and home lookups use paths ending in /main rather than /service like the
            // other getters.
            mNameService = (NameService) Router.navigation("/liba_name/main");
        }
        return mNameService;
    }
    /**
     * 首页服务
     */
    public HomeService getHomeService(){
        if (mHomeService == null) {
            mHomeService = (HomeService) Router.navigation("/liba_home/main");
        }
        return mHomeService;
    }
}
