/*
 * Abstract base whose subclasses turn a key and its string value into an object.
 */
package oms.mmc.tools;

/**
 * 值分析
 */
public abstract class ValueParser {
    public abstract Object parse(String key, String value);
}
