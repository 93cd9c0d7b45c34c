/*
 * Drives a relationship-analysis screen. Each load method takes one piece of content from the
 * model and passes it to the view on the Android main thread. The pay logic decides which of four
 * paid sections show, in what order, and whether the unlock-all and share buttons appear. doAction
 * sets that state from the current contact's orders, and goToPay starts a purchase with this
 * presenter registered as listener, so onPaySuccess can rebuild the same state. The four sections
 * keep one index order throughout: 0 QingGanFenXi, 1 GanQingFaZhan, 2 LianAiShiJi, 3 HunYinShiJi.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.presenter;

import android.app.Activity;
import android.text.SpannableString;
import android.widget.LinearLayout;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.entity.Peach;
import oms.mmc.app.eightcharacters.fragment.base.BasePresenter;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.model.HunLianModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.model.IHunLianModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.view.IHunLianView;
import oms.mmc.app.eightcharacters.pay.ContactOrderMap;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.versionhelper.VersionPayListener;

public class HunLianPresenter extends BasePresenter implements VersionPayListener{
    
    /**
     * Receives every loaded value and every visibility change; it also supplies the content
     * container and the four section views that get reordered.
     */
    private IHunLianView iHunLianView;
    /**
     * Built here from the activity, so it lives as long as this presenter; every load method reads
     * from it.
     */
    private IHunLianModel iHunLianModel;
    
    public HunLianPresenter(Activity activity, IHunLianView iHunLianView) {
        super(activity);
        this.iHunLianView = iHunLianView;
        this.iHunLianModel = new HunLianModel(activity);
    }
    
    /**
     * Every load method below follows this pattern: the model value is computed when just() is
     * called, on the caller's thread, and only its delivery to the view is moved to the main
     * thread.
     */
    public void loadFirstSubmitText(){
        Observable.just(iHunLianModel.loadFirstSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String title) throws Exception {
                        iHunLianView.setHunLianFirstSubmitText(title);
                    }
                });
    }

    public void loadSecondSubmitText(){
        Observable.just(iHunLianModel.loadSecondSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setHunLianSecondSubmitText(text);
                    }
                });
    }

    public void loadThirdSubmitText(){
        Observable.just(iHunLianModel.loadThirdSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setHunLianThirdSubmitText(text);
                    }
                });
    }

    public void loadFourthSubmitText(){
        Observable.just(iHunLianModel.loadFourthSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setHunLianFourthSubmitText(text);
                    }
                });
    }

    public void loadAiQingFenXi(){
        Observable.just(iHunLianModel.loadAiQingFenXi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setAiQingFenXi(text);
                    }
                });
    }

    public void loadMingDaiTaoHua(){
        Observable.just(iHunLianModel.loadMingDaiTaoHua())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setMingDaiTaoHua(text);
                    }
                });
    }
    
    /**
     * Same pattern, but passes the whole Peach list to the view in one call rather than a string.
     */
    public void loadTaoHuaView(){
        Observable.just(iHunLianModel.loadTaoHuaViewContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Peach>>() {
                    @Override
                    public void accept(List<Peach> peaches) throws Exception {
                        iHunLianView.setTaoHuaView(peaches);
                    }
                });
    }
    
    public void loadWuXingHunPeiSubTitle(){
        Observable.just(iHunLianModel.loadWuXingHunPeiSubTitle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String subTitle) throws Exception {
                        iHunLianView.setWuXingHunPeiSubTitle(subTitle);
                    }
                });
    }
    
    public void loadWuXingHunPeiContent(){
        Observable.just(iHunLianModel.loadWuXingHunPeiContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String content) throws Exception {
                        iHunLianView.setWuXingHunPeiContent(content);
                    }
                });
    }
    
    /**
     * Delivers a String array rather than one string, so the view receives all the names together.
     */
    public void loadHunPeiShengXiao(){
        Observable.just(iHunLianModel.loadHunPeiShengXiao())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] names) throws Exception {
                        iHunLianView.setHunPeiShengXiao(names);
                    }
                });
    }
    
    public void loadMingZhongGanQing(){
        Observable.just(iHunLianModel.loadMingZhongGanQing())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String content) throws Exception {
                        iHunLianView.setMingZhongGanQing(content);
                    }
                });
    }
    
    public void loadXingGeTeZheng(){
        Observable.just(iHunLianModel.loadXingGeTeZheng())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String content) throws Exception {
                        iHunLianView.setXingGeTeZheng(content);
                    }
                });
    }
    
    public void loadShenGaoTiXing(){
        Observable.just(iHunLianModel.loadShenGaoTiXing())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String content) throws Exception {
                        iHunLianView.setShenGaoTiXing(content);
                    }
                });
    }

    public void loadLianAiWellYear(){
        Observable.just(iHunLianModel.loadLianAiWellYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setLianAiWellYear(text);
                    }
                });
    }

    /**
     * Differs from the other loaders: after the year text is set, the view is also asked to fill
     * the second tip, in that order, inside the same main-thread callback.
     */
    public void loadLianAiNormalYear(){
        Observable.just(iHunLianModel.loadLianAiNormalYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setLianAiNormalYear(text);
                        iHunLianView.setLianAiTip2Content();
                    }
                });
    }
    
    public void loadHunYinWellYear(){
        Observable.just(iHunLianModel.loadHunYinWellYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setHunYinWellYear(text);
                    }
                });
    }
    
    public void loadHunYinNormalYear(){
        Observable.just(iHunLianModel.loadHunYinNormalYear())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        iHunLianView.setHunYinNormalYear(text);
                    }
                });
    }
    
    /**
     * Passes a SpannableString, so any styling spans the model attached reach the view unchanged.
     */
    public void loadHunYinTipContent(){
        Observable.just(iHunLianModel.loadHunYinTipContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SpannableString>() {
                    @Override
                    public void accept(SpannableString text) throws Exception {
                        iHunLianView.setHunYinTipContent(text);
                    }
                });
    }

    /**
     * Unlocks all four sections and hides the unlock-all button; the flag is inverted for the
     * share button, so true hides sharing and false shows it.
     */
    private void showAllContent(boolean hideShareView){
        iHunLianView.showQingGanFenXiContent(true);
        iHunLianView.showGanQingFaZhanContent(true);
        iHunLianView.showLianAiShiJiContent(true);
        iHunLianView.showHunYinShiJiContent(true);
        iHunLianView.showYiJianPayButton(false);
        iHunLianView.showShareButton(!hideShareView);
    }
    
    /**
     * Chooses one of three states: example users see everything without sharing, contacts who
     * bought the all-in-one product see everything with sharing, and anyone else gets per-section
     * visibility from their individual purchases.
     */
    public void doAction(){
        if(UserTools.isExample(mContext)) {
            showAllContent(true);
        }else{
            // Built from the current contact each time, so the state reflects that contact's
            // purchases at this moment.
            ContactOrderMap personOrderMap = new ContactOrderMap(mActivity.getCurrentContact());

            if(personOrderMap.isBuyHunLianAll()){
                showAllContent(false);
            }else{
                //需要进行排序
                setYiJianPayButtonStatus(personOrderMap);
            }
        }
    }

    /**
     * The unlock-all button is shown first and hidden again only if at least one section is paid,
     * so it stays visible only when none of the four is bought. Example: purchases
     * {true,false,false,true} give payResult 2, so the button is hidden and sections 0 and 3 are
     * shown.
     */
    private void setYiJianPayButtonStatus(ContactOrderMap personOrderMap) {
        iHunLianView.showYiJianPayButton(true);
        int payResult = 0;
        boolean buyHunLianQingGanFenXi = personOrderMap.isBuyHunLianQingGanFenXi();
        boolean buyHunLianGanQingFaZhan = personOrderMap.isBuyHunLianGanQingFaZhan();
        boolean buyHunLianLianAiShiJi = personOrderMap.isBuyHunLianLianAiShiJi();
        boolean buyHunLianHunYinShiJi = personOrderMap.isBuyHunLianHunYinShiJi();

        iHunLianView.showQingGanFenXiContent(buyHunLianQingGanFenXi);
        iHunLianView.showGanQingFaZhanContent(buyHunLianGanQingFaZhan);
        iHunLianView.showLianAiShiJiContent(buyHunLianLianAiShiJi);
        iHunLianView.showHunYinShiJiContent(buyHunLianHunYinShiJi);

        // Index order here must match the view getters in orderItemByIsPay and the checks in
        // setShareButton.
        boolean[] isPayHunLianItems = new boolean[]{buyHunLianQingGanFenXi,buyHunLianGanQingFaZhan,
                buyHunLianLianAiShiJi,buyHunLianHunYinShiJi};

        // Reordering runs before the count below, so the layout is rebuilt even when the button
        // ends up hidden.
        orderItemByIsPay(isPayHunLianItems);
        setShareButton(isPayHunLianItems);

        //计算有几个已支付
        for (int i = 0; i < isPayHunLianItems.length; i++) {
            if(isPayHunLianItems[i]){
                payResult += 1;
            }
        }
        if(payResult > 0){
            iHunLianView.showYiJianPayButton(false);//隐藏一键解锁按钮
        }
    }

    /**
     * Reads indexes 0 to 3 directly, so the array needs at least four entries; sharing is allowed
     * only when all four are true.
     */
    private void setShareButton(boolean[] isPayHunLianItems) {
        //全部支付后才显示
        if(isPayHunLianItems[0] && isPayHunLianItems[1]
                && isPayHunLianItems[2] && isPayHunLianItems[3]){
            iHunLianView.showShareButton(true);
        }else{
            iHunLianView.showShareButton(false);
        }
    }


    /**
     * Rebuilds the container with paid sections first and unpaid ones after, each group keeping
     * the index order. Example: {false,true,false,true} gives GanQingFaZhan, HunYinShiJi,
     * QingGanFenXi, LianAiShiJi.
     */
    private void orderItemByIsPay(boolean[] isPayHunLianItems) {
        LinearLayout contentView = iHunLianView.getContentView();
        // Clearing first lets the same section views be added again in the new order without any
        // of them appearing twice.
        contentView.removeAllViews();
        for (int i = 0; i < isPayHunLianItems.length; i++) {
            if(isPayHunLianItems[i]){
                contentView.addView(i == 0 ? iHunLianView.getQingGanFenXiView() :
                        (i == 1 ? iHunLianView.getGanQingFaZhanView() :
                                (i == 2 ? iHunLianView.getLianAiShiJiView() : iHunLianView.getHunYinShiJiView())));
            }
        }

        // The second pass takes exactly the indexes the first pass skipped, so each section is
        // added once.
        for (int i = 0; i < isPayHunLianItems.length; i++) {
            if(!isPayHunLianItems[i]){
                contentView.addView(i == 0 ? iHunLianView.getQingGanFenXiView() :
                        (i == 1 ? iHunLianView.getGanQingFaZhanView() :
                                (i == 2 ? iHunLianView.getLianAiShiJiView() : iHunLianView.getHunYinShiJiView())));
            }
        }
    }

    /**
     * Indexes 0 to 3 buy one section each, and any other value buys all four at once.
     */
    public void goToPay(int index) {
        String payPoint = mContext.getString(R.string.bazi_person_analyze_hunlian_fenxi_qinggan);
        ContactWrapper personInfo = mActivity.getCurrentContact();

        // The pay service is fetched from the activity only on first use and reused afterwards.
        if(mPayService == null){
            mPayService = mActivity.getPayService();
        }

        // Registered before the purchase starts, so the result callbacks below reach this
        // presenter.
        mPayService.setVersionPayListener(this);


        if(index == 0){
            mPayService.goToPayHunLianQingGanFenXi(personInfo);
        }else if(index == 1){
            payPoint = mContext.getString(R.string.bazi_person_analyze_hunlian_fenxi_ganqingdep);
            mPayService.goToPayHunLianGanQingFaZhan(personInfo);
        }else if(index == 2){
            payPoint = mContext.getString(R.string.bazi_person_analyze_hunlian_fenxi_lianai);
            mPayService.goToPayHunLianLianAiShiJi(personInfo);
        }else if(index == 3){
            payPoint = mContext.getString(R.string.bazi_person_analyze_hunlian_fenxi_hunyin);
            mPayService.goToPayHunLianHunYinShiJi(personInfo);
        }else{
            payPoint = mContext.getString(R.string.bazi_person_analyze_hunlian_fenxi_yijian);
            mPayService.goToPayHunLianAll(personInfo);
        }
    }

    /**
     * productId must not be null, because equals is called on it. Columns 1 to 4 of row 1 map to
     * sections 0 to 3, in the same order as goToPay.
     */
    @Override
    public void onPaySuccess(String productId) {
        if(productId.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][0])){//一键解锁全部内容
            showAllContent(false);
        }else{
            // For a single-section purchase the orders are read again, so the button, the order
            // and the share state are recomputed from all purchases, not just this one.
            ContactOrderMap personOrderMap = new ContactOrderMap(mActivity.getCurrentContact());
            setYiJianPayButtonStatus(personOrderMap);
            // The bought section is then shown explicitly, even if the order map just read does
            // not yet report that purchase.
            if(productId.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][1])){
                iHunLianView.showQingGanFenXiContent(true);
            }else if(productId.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][2])){
                iHunLianView.showGanQingFaZhanContent(true);
            }else if(productId.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][3])){
                iHunLianView.showLianAiShiJiContent(true);
            }else if(productId.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][4])){
                iHunLianView.showHunYinShiJiContent(true);
            }
        }
    }

    /**
     * Cancelling changes nothing on screen, so the visibility state stays as it was.
     */
    @Override
    public void onPayCancel() {

    }

    /**
     * A failed payment also leaves the current visibility state untouched.
     */
    @Override
    public void onPayFailture() {

    }
}
