/*
 * Works out which paid bazi features an order unlocks from an OrderMap, doing all of the work once
 * in the constructor and exposing the results through boolean queries. Orders without the
 * new-order flag are legacy orders: their fields are checked in a fixed priority (month-range
 * strings, then the year array, then numeric item codes), and a legacy bitmask is folded into the
 * feature table at the end. New orders carry one purchase-type string, which is matched against
 * the package and item ids held by LibBaZiPayManager, and each match sets a fixed group of flags.
 * Feature flags live in fenXiTab, yearly flags in booleans, and monthly flags in a lazily created
 * isBuyLiuYue grid.
 */
package oms.mmc.app.eightcharacters.oldorder;

import android.text.TextUtils;

import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.order.OrderMap;

/**
 * 老订单解析
 */
public class OldOrderParse {

    // 新订单标记
    public static final String ORDER_NEW_FLAG = "order_new_flag";
    // 区分新老版本订单
    private boolean isOldOrder;
    // 购买的产品
    private long buyitem;
    // 是否购买 2017 流年流月
    private boolean isBuy2017nian;
    // 是否购买 2018 流年流月
    private boolean isBuy2018nian;
    /**
     * 是否购买流月
     * 保存的格式[年份 - 2017][月份 - 1]
     */
    private boolean[][] isBuyLiuYue;
    // 大运流年
    private boolean isBuyDaYunLianNian;
    // 二维数组，判断是否购买了的，依据个数进行分配大小
    private boolean[][] fenXiTab = new boolean[][]{
            // 第一项：财运分析
            {false, false},
            // 第二项：婚恋情缘
            {false, false, false, false},
            {false}, // 第三项：事业发展
            {false}, // 第四项：健康养生
            {false}, // 第五项：八字命宫
            {false} // 第六项：十神详解
    };

    /**
     * All unlocking happens here, and the OrderMap is not read again, so the getters only report
     * what this pass set.
     */
    public OldOrderParse(OrderMap order) {
        //判断是否是新订单
        if (!order.getBoolean(ORDER_NEW_FLAG, false)) {
            // Legacy orders use only the first populated legacy field, in the order checked below,
            // and the bitmask block at the end runs only for them.
            isOldOrder = true;
            //检查流月订单
            if (!TextUtils.isEmpty(order.getString("order_buy_item_liuyue"))) {
                // The three month keys are tried in turn, so an order holding two of them unlocks
                // only the range of the first one found.
                unLockOldLiuYue(order, "order_buy_item_liuyue");
            } else if (!TextUtils.isEmpty(order.getString("order_buy_item_threemonths_liuyue"))) {
                unLockOldLiuYue(order, "order_buy_item_threemonths_liuyue");
            } else if (!TextUtils.isEmpty(order.getString("order_buy_item_allmonths_liuyue"))) {
                unLockOldLiuYue(order, "order_buy_item_allmonths_liuyue");
            } else if (order.getIntArray("order_buy_item_liunian") != null) {// 流年订单
                // Only 2017 and 2018 are recognised; any other year in the array is ignored.
                int[] bought = order.getIntArray("order_buy_item_liunian");
                for (int time : bought) {
                    if (time == 2017) {
                        isBuy2017nian = true;
                    } else if (time == 2018) {
                        isBuy2018nian = true;
                    }
                }
            } else {
                // The boxed Long is unboxed when compared with 0 below, so that test is numeric.
                Long buyitem2 = 0L;
                if (order.getString("order_buy_item") != null) {
                    // A stored value that is not a decimal number makes Long.valueOf throw
                    // NumberFormatException out of the constructor.
                    buyitem2 = Long.valueOf(order.getString("order_buy_item"));
                }
                // A zero or absent item code falls back to the whole-chart field, which unlocks
                // everything only when it equals the exact constant below; any other value leaves
                // buyitem at 0, so nothing is unlocked.
                if (buyitem2 == 0) {
                    String subbuyitem;
                    if (order.getString("order_buy_item_array_quanpan") != null) {
                        subbuyitem = order.getString("order_buy_item_array_quanpan");
                    } else {
                        subbuyitem = "0";
                    }
                    if (Long.valueOf(subbuyitem) == 73282949384L) {
                        unLockQuanPan();
                    }
                } else {
                    // A non-zero code is only stored here, and it takes effect in the bitmask
                    // block at the end of the constructor.
                    addBuyItemFlag(buyitem2);
                }
            }
        } else {
            //检查物品
            String buyItem = order.getString("order_buy_item_type");
            // With no purchase type nothing is unlocked, and the early return skips nothing else
            // because the bitmask block runs only for legacy orders.
            if (buyItem == null || buyItem.isEmpty()) {
                return;
            }
            // Each order carries a single type, so at most one branch matches; package ids are
            // checked before single-item ids.
            if (buyItem.equals(LibBaZiPayManager.personAnalyzeTaoCan[0])) { //2017全盘
                unLockQuanPan();
            }else if (buyItem.equals(LibBaZiPayManager.personAnalyzeTaoCan[4])) { //2018全盘
                unLockQuanPan2018();
            } else
                if (buyItem.equals(LibBaZiPayManager.personAnalyzeTaoCan[1])) {// 深度套餐
                //购买了性格分析的沧海泪
                fenXiTab[0][0] = true;
                fenXiTab[0][1] = true;
                //购买了婚恋情缘的 感情纠缠、恋爱时机、婚姻时机
                fenXiTab[1][0] = true;
                fenXiTab[1][1] = true;
                fenXiTab[1][2] = true;
                fenXiTab[1][3] = true;
                //购买了事业发展的 事业发展分析
                fenXiTab[2][0] = true;
                //购买了健康养生的 健康养生分析
                fenXiTab[3][0] = true;
            } else
                if (buyItem.equals(LibBaZiPayManager.personAnalyzeTaoCan[2])) {//专业套餐
                //八字命宫
                fenXiTab[4][0] = true;
                //十神详解
                fenXiTab[5][0] = true;
            } else
                    if (buyItem.equals(LibBaZiPayManager.personAnalyzeTaoCan[3])) {//2017流年流月
                        // The yearly package also unlocks the major-luck feature, while the single
                        // yearly item further down sets only the year flag.
                        isBuy2017nian = true;
                        isBuyDaYunLianNian = true;
                    } else
                        if (buyItem.equals(LibBaZiPayManager.personAnalyzeTaoCan[5])) {//2018流年流月
                            isBuy2018nian = true;
                            isBuyDaYunLianNian = true;
                        } else
                if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[0][0])) {// 沧海泪组合价
                    fenXiTab[0][0] = true;
                    fenXiTab[0][1] = true;
                } else
                    if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[0][1])) {// 购买沧海泪（仅沧海泪）
                        // A single item sets only its own flag and leaves the other flags in the
                        // same row false.
                        fenXiTab[0][0] = true;
                    } else
                        if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[0][2])) {// 购买理彩私制
                            fenXiTab[0][1] = true;
                        } else
                            if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][0])) {// 婚恋组合价
                                fenXiTab[1][0] = true;
                                fenXiTab[1][1] = true;
                                fenXiTab[1][2] = true;
                                fenXiTab[1][3] = true;
                            } else
                                if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][1])) {// 感情纠缠
                                    fenXiTab[1][0] = true;
                                } else
                                    if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][2])) {// 恋爱时机
                                        fenXiTab[1][1] = true;
                                    } else
                                        if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][3])) {// 夫妻、恋人
                                            fenXiTab[1][2] = true;
                                        } else
                                            if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[1][4])) {// 婚姻时机
                                                fenXiTab[1][3] = true;
                                            } else
                                                if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[2][0])) {// 事业发展
                                                    fenXiTab[2][0] = true;
                                                } else
                                                    if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[3][0])) {// 健康养生
                                                        fenXiTab[3][0] = true;
                                                    } else
                                                        if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[4][0])) {// 父母缘
                                                            fenXiTab[4][0] = true;
                                                        } else
                                                            if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[5][0])) {// 流年称骨
                                                                fenXiTab[5][0] = true;
                                                            } else
                                                                if (buyItem.equals(LibBaZiPayManager.personAnalyzeFuFeiDian[6][0])) {// 大运流年
                                                                    isBuyDaYunLianNian = true;
                                                                } else if (buyItem.equals(LibBaZiPayManager.yunchengFuFeiDian[2])) {//2017流年流月
                                                                    isBuy2017nian = true;
                                                                } else if (buyItem.equals(LibBaZiPayManager.yunchengFuFeiDian[3])) {//2018流年流月
                                                                    isBuy2018nian = true;
                                                                } else if (buyItem.equals(LibBaZiPayManager.yunchengFuFeiDian[0]) ||
                                                                    buyItem.equals(LibBaZiPayManager.yunchengFuFeiDian[1])) {// 流月
                                                                    //或者3个月的全部月份
                                                                    if (this.isBuyLiuYue == null) this.isBuyLiuYue = new boolean[2][12];
                                                                    // The month purchase is described by buyliuyue_time
                                                                    // as year-month or year-first~last. For example,
                                                                    // "2018-3~5" gives year 2018 and months 3 to 5,
                                                                    // which sets isBuyLiuYue[1][2], [1][3] and [1][4].
                                                                    String month = order.getString("buyliuyue_time");
                                                                    // When the time text is missing, the grid stays
                                                                    // allocated but all false.
                                                                    if (month == null || month.isEmpty())   return;
                                                                    String[] strs = month.split("[-]");
                                                                    int year = 0;
                                                                    int minMonth = 0;
                                                                    int maxMonth = 0;
                                                                    try
                                                                    {
                                                                        // If the year is not a number, the exception is
                                                                        // logged and year stays 0, which the range check
                                                                        // below rejects.
                                                                        year = Integer.parseInt(strs[0]);
                                                                    } catch (Exception e)
                                                                    {
                                                                        e.printStackTrace();
                                                                    }
                                                                    // The grid has two rows, index 0 for 2017 and index
                                                                    // 1 for 2018, so any other year is dropped.
                                                                    if(year < 2017 || year > 2018) return;
                                                                    month = strs[1];
                                                                    if(month == null || month.isEmpty())   return;
                                                                    strs = month.split("[~]");
                                                                    if(strs.length >= 2){
                                                                        minMonth = Integer.parseInt(strs[0]);
                                                                        maxMonth = Integer.parseInt(strs[1]);
                                                                    }else{
                                                                        // A single month such as "2017-6" sets min and max
                                                                        // to the same value, so the loop marks exactly one
                                                                        // cell.
                                                                        minMonth = maxMonth = Integer.parseInt(strs[0]);
                                                                    }
                                                                    // Marks maxMonth - minMonth + 1 consecutive cells;
                                                                    // when max is below min the count is zero or less
                                                                    // and nothing is set.
                                                                    for (int i = 0 ;i < (maxMonth - minMonth) + 1;i++) {
                                                                        this.isBuyLiuYue[year - 2017][minMonth + i - 1] = true;
                                                                    }
                                                                }
        }


        // 老订单按购买标记位解锁
        if (this.isOldOrder) // 如果是老订单
        {
            // Each legacy feature owns one hex nibble of buyitem, and a row is filled only while
            // its first cell is still false, so a whole-chart unlock found earlier is kept. For
            // example, buyitem 0x100 gives 0x100 & 0xf00 != 0 and unlocks career analysis, and
            // 0x10000 unlocks all four marriage cells. Row 4 has no bit, so for legacy orders it
            // is unlocked only by the whole-chart path.
            if (!this.fenXiTab[2][0]) {
                this.fenXiTab[2][0] = (this.buyitem & 0xf00L) != 0;
            }
            if (!this.fenXiTab[3][0]) {
                this.fenXiTab[3][0] = (this.buyitem & 0xf000L) != 0;
            }
            if (!this.fenXiTab[1][0]) {
                boolean flag = (this.buyitem & 0xf0000L) != 0;
                this.fenXiTab[1][0] = flag;
                this.fenXiTab[1][1] = flag;
                this.fenXiTab[1][2] = flag;
                this.fenXiTab[1][3] = flag;
            }
            if (!this.fenXiTab[0][0]) {
                boolean flag = (this.buyitem & 0xf0000000L) != 0;
                this.fenXiTab[0][0] = flag;
                this.fenXiTab[0][1] = flag;
            }
            if (!this.fenXiTab[5][0]) {
                this.fenXiTab[5][0] = (this.buyitem & 0xf000000000L) != 0;
            }
            if (!this.isBuyDaYunLianNian) {
                // Major luck uses the 0xf00000000 nibble, one nibble below the 0xf000000000 nibble
                // used for ten gods.
                this.isBuyDaYunLianNian = (this.buyitem & 0xf00000000L) != 0;
            }
        }
    }

    /**
     * 存储购买的标记位
     *
     * @param buyItemFlag
     */
    public void addBuyItemFlag(long buyItemFlag) {
        // Flags accumulate with OR, so repeated or overlapping codes add nothing extra. Calling
        // this after construction changes buyitem but no table, because the bitmask is applied
        // only in the constructor.
        this.buyitem = this.buyitem | buyItemFlag;
    }

    /***
     * 判断是否购买【命运天机】中的【财运分析】-【财运预测】
     */
    public boolean isBuyCaiYunFenXiYuCe() {
        // Each of these getters reads one cell of fenXiTab: row 0 holds the two wealth items, row
        // 1 the four marriage items, and rows 2 to 5 one item each.
        return this.fenXiTab[0][0];
    }

    /***
     * 判断是否购买【命运天机】中的【财运分析】-【理财私制】
     */
    public boolean isBuyCaiYunFenXiLiCai() {
        return this.fenXiTab[0][1];
    }

    /***
     * 判断是否购买【婚恋情缘】中的【婚恋情缘分析】-【感情纠缠】
     */
    public boolean isBuyHunLianQingGanFenXi() {
        return this.fenXiTab[1][0];
    }

    /***
     * 判断是否购买【婚恋情缘】中的【婚恋情缘分析】-【感情发展】
     */
    public boolean isBuyHunLianGanQingFaZhan() {
        return this.fenXiTab[1][1];
    }

    /***
     * 判断是否购买【婚恋情缘】中的【婚恋情缘分析】-【恋爱时机】
     */
    public boolean isBuyHunLianLianAiShiJi() {
        return this.fenXiTab[1][2];
    }

    /***
     * 判断是否购买【婚恋情缘】中的【婚恋情缘分析】-【婚姻时机】
     */
    public boolean isBuyHunLianHunYinShiJi() {
        return this.fenXiTab[1][3];
    }

    /***
     * 判断是否购买【事业发展】
     */
    public boolean isBuyShiYeFenXi() {
        return this.fenXiTab[2][0];
    }

    /***
     * 判断是否购买【健康养生】
     */
    public boolean isBuyJianKangYangSheng() {
        return this.fenXiTab[3][0];
    }

    /***
     * 判断是否购买八字原局详解中的【十神详解】
     */
    public boolean isBuyShiShenXiangJie() {
        return this.fenXiTab[5][0];
    }

    /***
     * 判断是否购买【大运流年】
     */
    public boolean isBuyDaYunLianNian() {
        return this.isBuyDaYunLianNian;
    }

    /***
     * 判断是否购买【八字命宫】
     */
    public boolean isBuyBaZiMingGong() { return this.fenXiTab[4][0]; }

    /**
     * 判断是否购买某年的流年流月
     */
    public boolean isBuyMeiNian(int year) {
        // Any year other than 2017 returns the 2018 flag, so only 2017 and 2018 give meaningful
        // answers.
        if (year == 2017) {
            return this.isBuy2017nian;
        } else {
            return this.isBuy2018nian;
        }
    }

    /**
     * 判断是否购买流月
     *
     * @param year
     * @param month
     * @return
     */
    public boolean isBuyLiuYue(int year, int month) {
        // Here year is the row index (0 for 2017, 1 for 2018), not a calendar year, and month is
        // 1-based. For example, isBuyLiuYue(1, 3) reads the March 2018 cell. A null grid means no
        // month purchase was found, so the answer is false.
        if (isBuyLiuYue == null || year > 1 || month > 12 || month < 1 || year < 0) return false;
        return isBuyLiuYue[year][month - 1];
    }

    /**
     * 解锁全盘【2017全盘】
     */
    private void unLockQuanPan() {
        // The 2017 whole chart sets every fenXiTab cell plus the 2017 and major-luck flags, but no
        // month cells.
        this.isBuy2017nian = true;
        this.isBuyDaYunLianNian = true;
        //购买了性格分析的沧海泪
        fenXiTab[0][0] = true;
        fenXiTab[0][1] = true;
        //购买了婚恋情缘的 感情纠缠、恋爱时机、婚姻时机
        fenXiTab[1][0] = true;
        fenXiTab[1][1] = true;
        fenXiTab[1][2] = true;
        fenXiTab[1][3] = true;
        //购买了事业发展的 事业发展分析
        fenXiTab[2][0] = true;
        //购买了健康养生的 健康养生分析
        fenXiTab[3][0] = true;
        //八字命宫
        fenXiTab[4][0] = true;
        //十神详解
        fenXiTab[5][0] = true;
    }

    /**
     * 解锁全盘【2018全盘】
     */
    private void unLockQuanPan2018() {
        // Works the same as unLockQuanPan except that it sets the 2018 year flag.
        this.isBuy2018nian = true;
        this.isBuyDaYunLianNian = true;
        //购买了性格分析的沧海泪
        fenXiTab[0][0] = true;
        fenXiTab[0][1] = true;
        //购买了婚恋情缘的 感情纠缠、恋爱时机、婚姻时机
        fenXiTab[1][0] = true;
        fenXiTab[1][1] = true;
        fenXiTab[1][2] = true;
        fenXiTab[1][3] = true;
        //购买了事业发展的 事业发展分析
        fenXiTab[2][0] = true;
        //购买了健康养生的 健康养生分析
        fenXiTab[3][0] = true;
        //八字命宫
        fenXiTab[4][0] = true;
        //十神详解
        fenXiTab[5][0] = true;
    }

    /**
     * 解锁 "2017-1~12" 这种格式的老订单
     * 不可解锁2017年以下和2018年以上
     *
     * @param order 订单
     * @param key   key
     */
    private void unLockOldLiuYue(OrderMap order, String key) {
        // The grid is allocated before the key is read, so even an empty value leaves a non-null,
        // all-false grid.
        if (this.isBuyLiuYue == null) this.isBuyLiuYue = new boolean[2][12];
        String month = order.getString(key);
        if (month == null || month.isEmpty()) return;
        String[] strs = month.split("[-]");
        int year = 0;
        int minMonth = 0;
        int maxMonth = 0;
        try
        {
            year = Integer.parseInt(strs[0]);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if(year < 2017 || year > 2018) return;
        month = strs[1];
        if(month == null || month.isEmpty())   return;
        strs = month.split("[~]");
        if (strs.length >= 2)
        {
            minMonth = Integer.parseInt(strs[0]);
            maxMonth = Integer.parseInt(strs[1]);
        } else
        {
            // Without a tilde the whole month text is parsed, which gives the same result as
            // parsing strs[0].
            minMonth = maxMonth = Integer.parseInt(month);
        }
        for (int i = 0; i < maxMonth - minMonth + 1; i++)
        {
            // Rows are year - 2017 and columns are month - 1, which matches the layout that
            // isBuyLiuYue(int, int) reads.
            isBuyLiuYue[year - 2017][minMonth + i - 1] = true;
        }
    }

    public boolean isBuy2017nian() {
        return this.isBuy2017nian;
    }

    public boolean isBuy2018nian() {
        return isBuy2018nian;
    }

    public boolean[][] getFenXiTab() {
        // Returns the internal array itself, so writes made by a caller change what the isBuy
        // queries report.
        return fenXiTab;
    }

    public boolean[][] getIsBuyLiuYue() {
        // May be null when the order held no month purchase, and like getFenXiTab it hands out the
        // internal array.
        return isBuyLiuYue;
    }
}
