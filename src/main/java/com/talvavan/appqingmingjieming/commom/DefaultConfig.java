/*
 * Holds fallback JSON documents as escaped string literals for score display, a bottom banner,
 * pay-page introduction images and a pay stay dialog. Nothing here parses them, so any code that
 * reads them must match these exact keys, including their case.
 */
package com.talvavan.appqingmingjieming.commom;

/**
 * Key case is not uniform: the image config uses daJi, tuiJian and tianJiang, while the dialog
 * config uses daji, tuijian, tianjiang and jieming. Score values are display text carrying the 分
 * suffix, not numbers. The dialog's jieming content holds a JSON \n escape, so its parsed text
 * contains a line break.
 */
public class DefaultConfig {

    /**
     * 名字列表分数显示的默认配置
     */
    public static final String NAME_LIST_SCORE_CONFIG_VALUES = "{\"isShowTianJiangScore\":true,\"isShowOtherScore\":true,\"xiaojiScore\":\"86分\",\"dajiScore\":\"92分\",\"fuguiScore\":\"96分\",\"tianjiangScore\":\"100分\"}";

    /**
     * 名字解析底部banner的默认配置
     */
    public static final String NAME_JIEXI_BOTTOM_BANNER_CONFIG_VALUE = "{\"btn_name\":\"获取更多八字分析内容\",\"content_type\":\"model\",\"content\":{\"modulename\":\"bazi\",\"data\":\"\"}}";

    /**
     * 使用说明中的图片
     */
    public static final String NAME_PAY_INTRODUCE_IMG_CONFIG = "{\"daJi\":[\"https://img.cdn-host.example/other/09bafb6e8b1cd2-750x900.webp\",\"https://img.cdn-host.example/other/20c54b700ce791-750x1700.webp\",\"https://img.cdn-host.example/other/7f9607e7aed971-750x960.webp\",\"https://img.cdn-host.example/other/079df72f162f1a-750x1030.webp\",\"https://img.cdn-host.example/other/8d15f8fdd10f17-750x968.webp\"],\"tuiJian\":[\"https://img.cdn-host.example/other/37053e88df4006-750x900.webp\",\"https://img.cdn-host.example/other/73ecc063f7384e-750x1094.webp\",\"https://img.cdn-host.example/other/d1746e100a4181-750x1570.webp\",\"https://img.cdn-host.example/other/ebe3e5839ef0f0-750x1337.webp\",\"https://img.cdn-host.example/other/97368f0e632446-750x1438.webp\"],\"tianJiang\":[\"https://img.cdn-host.example/other/a93e881d76b9e2-750x900.webp\",\"https://img.cdn-host.example/other/a998c2e904c214-750x1372.webp\",\"https://img.cdn-host.example/other/e8cfb419ebefde-750x1608.webp\",\"https://img.cdn-host.example/other/0a1c88a8e729dc-750x1320.webp\",\"https://img.cdn-host.example/other/b8269b3a4b64c2-750x1435.webp\"],\"viewStyle\":0}";

    /**
     * 支付停留弹窗的默认配置
     */
    public static final String NAME_PAY_STAY_DIALOG_CONFIG = "{\"daji\":{\"title\":\"精选200套大吉名字方案\",\"content\":\"给孩子的第一份礼物,从名字开始\",\"confirmStr\":\"马上解锁\"},\"tuijian\":{\"title\":\"精选400套推荐吉名方案\",\"content\":\"选择好名字,给孩子一个美满的未来\",\"confirmStr\":\"马上解锁\"},\"tianjiang\":{\"title\":\"精选300套天降吉名方案\",\"content\":\"最优的起名方案,就在这里等你\",\"confirmStr\":\"马上解锁\"},\"jieming\":{\"title\":\"精选400套推荐吉名方案\",\"content\":\"选择好名字\\n给孩子一个美满的未来\",\"confirmStr\":\"马上解锁\"}}";


    /**
     * Unlike the other constants, this is a top-level JSON array of four image URLs rather than an
     * object, so it needs an array parser.
     */
    public static final String NAME_ANALYSIS_PAY_IMG_LIST="[\"https://img.cdn-host.example/other/ffdf8009f0f9c9-729x1310.webp\",\"https://img.cdn-host.example/other/3cac7543b9344a-729x1538.webp\",\"https://img.cdn-host.example/other/95cf236f166ea9-729x787.webp\",\"https://img.cdn-host.example/other/c3dbb69916b62c-729x644.webp\"]";

}
