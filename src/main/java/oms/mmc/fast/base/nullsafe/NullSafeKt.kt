/*
 * Inline helpers that call a block only when every argument is non-null, passing the arguments
 * smart-cast to non-null types.
 */
package oms.mmc.fast.base.nullsafe

/**
 * 四个参数都不为null时执行函数体，返回lambda表达式的值，否则返回null
 *
 * @param block 函数体，参数为4个非null值
 * @return block函数的返回值，或者null
 */
inline fun <T1, T2, T3, T4, R : Any> ifAllNotNull4(
    value1: T1?,
    value2: T2?,
    value3: T3?,
    value4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? {
    // The checks short-circuit from left to right. Since R is non-null, a null result always means
    // some argument was null: ifAllNotNull4(a, b, null, d) returns null without calling block.
    return if (value1 != null && value2 != null && value3 != null && value4 != null) block(value1, value2, value3, value4) else null
}

/**
 * 三个参数都不为null时执行函数体，返回lambda表达式的值，否则返回null
 *
 * @param block 函数体，参数为3个非null值
 * @return block函数的返回值，或者null
 */
inline fun <T1, T2, T3, R : Any> ifAllNotNull3(value1: T1?, value2: T2?, value3: T3?, block: (T1, T2, T3) -> R): R? {
    return if (value1 != null && value2 != null && value3 != null) block(value1, value2, value3) else null
}

/**
 * 两个参数都不为null时执行函数体，返回lambda表达式的值，否则返回null
 *
 * @param block 函数体，参数为2个非null值
 * @return block函数的返回值，或者null
 */
inline fun <T1, T2, R : Any> ifAllNotNull2(value1: T1?, value2: T2?, block: (T1, T2) -> R): R? {
    return if (value1 != null && value2 != null) block(value1, value2) else null
}
