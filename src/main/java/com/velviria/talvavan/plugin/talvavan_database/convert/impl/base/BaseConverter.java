/*
 * Abstract two-way mapping between a plain type W and a table entity E, including a list
 * conversion to entities.
 */
package com.velviria.talvavan.plugin.talvavan_database.convert.impl.base;

import java.util.List;

/**
 * 不与表有关系的实体类 W 与数据表实体类 E 之间的转换
 */
public abstract class BaseConverter<W, E> {

    protected abstract W createWrapper();

    protected abstract E createEntity();

    public abstract W toWrapper(E entity);

    public abstract E toEntity(W wrapper);

    public abstract List<E> toEntities(List<W> list);
}
