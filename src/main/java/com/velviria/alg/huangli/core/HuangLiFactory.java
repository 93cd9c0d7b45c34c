package com.velviria.alg.huangli.core;

/**
 * 黄历算法
 */
public class HuangLiFactory {

    /**
     * 九宫飞星的飞行次序(上南下北): 中宫为 1, 依次飞入乾、兑、艮、离、坎、坤、震、巽。
     * 入中宫的星为 n 时, 各宫的星为 (DATA_FEIXING[i][j] - 1 + n) 落在 1-9 内, n 为 5 时即洛书。
     */
    public static final int[][] DATA_FEIXING = {
            {9, 5, 7},
            {8, 1, 3},
            {4, 6, 2}
    };
}
