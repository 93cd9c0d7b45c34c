/*
 * Subclasses map an entity E to a wrapper W and back, and supply the blank instances that each
 * direction fills.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.base;

/**
 * 数据表实体类 E 与不与表有关系的实体类 W 之间的转换
 */
public abstract class MmcBaseConvert<W, E> {

    public abstract W EntityConvertWrapper(E entity);

    public abstract E WrapperConvertEntity(W mmcWrapper);

    protected abstract W newWrapperInstance();

    protected abstract E newEntityInstance();
}
