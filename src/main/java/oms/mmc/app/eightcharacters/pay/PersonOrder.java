/*
 * Holds six 4-bit masks that each select a nibble of a long at bit 8, 12, 16, 28, 32 or 36. The
 * masks at bits 8 to 28 use int shifts, which fit below bit 31, and the rest shift a long.
 */
package oms.mmc.app.eightcharacters.pay;

public class PersonOrder {

    public final static long ITEM_CAIYUN_FENXI_MASK = 15L << 28;
    public final static long ITEM_HUNPEI_JIANYI_MASK = 15 << 16;
    public final static long ITEM_JIANKANG_FENXI_MASK = 15 << 12;
    public final static long ITEM_SIHYE_FENXI_MASK = 15 << 8;
    public final static long ITEM_SHISHEN_JIESHUO_MASK = 15L << 36;
    public final static long ITEM_SHINIAN_DAYUN_MASK = 15L << 32;

}
