package com.talvavan;

/**
 * 用于Databinding注解生成的空类
 */
public class DataBindingTriggerClass {
}
