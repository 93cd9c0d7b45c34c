/*
 * Copies order fields one by one between the greenDAO OrderEntity row and the table-independent
 * OrderWrapper, for single objects and for lists. OrderControl builds a new converter for every
 * conversion call.
 */
package com.velviria.talvavan.plugin.talvavan_database.convert;

import com.velviria.talvavan.plugin.talvavan_database.convert.impl.base.BaseConverter;
import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

public class OrderConverter extends BaseConverter<OrderWrapper, OrderEntity> {

    /**
     * 创建wrapper
     */
    protected OrderWrapper createWrapper() {
        // toWrapper builds its result through this hook, so a subclass can override it to return
        // an OrderWrapper subtype.
        return new OrderWrapper();
    }

    /**
     * 创建entity
     */
    protected OrderEntity createEntity() {
        // toEntity builds its result through this hook, so a subclass can supply an OrderEntity
        // subtype.
        return new OrderEntity();
    }

    /**
     * 将数据表的实体类转化为不与表有关系的实体类
     *
     * @param oe 数据库ORM表实体类
     * @return 不与表有关系的实体类对象
     */
    public OrderWrapper toWrapper(OrderEntity oe) {
        // The same ten fields are copied as in toEntity, including contactId, which links an order
        // to its contact. oe must not be null.
        OrderWrapper wrapper = createWrapper();
        wrapper.setOrderId(oe.getOrderId());
        wrapper.setContactId(oe.getContactId());
        wrapper.setTitle(oe.getTitle());
        wrapper.setContent(oe.getContent());
        wrapper.setService(oe.getService());
        wrapper.setExtendInfo(oe.getExtendInfo());
        wrapper.setCreateDate(oe.getCreateDate());
        wrapper.setPurchaseDate(oe.getPurchaseDate());
        wrapper.setAppId(oe.getAppId());
        wrapper.setExtra(oe.getExtra());
        return wrapper;
    }

    /**
     * 将 不与表有关系的实体类 转化为 数据表的实体类
     *
     * @param wrapper 不与表有关系的实体类
     * @return 数据库ORM表实体类对象
     */
    public OrderEntity toEntity(OrderWrapper wrapper) {
        // Only these ten fields come from the wrapper, which must not be null; nothing else on the
        // new entity is set here.
        OrderEntity oe = createEntity();
        oe.setOrderId(wrapper.getOrderId());
        oe.setContactId(wrapper.getContactId());
        oe.setTitle(wrapper.getTitle());
        oe.setContent(wrapper.getContent());
        oe.setService(wrapper.getService());
        oe.setExtendInfo(wrapper.getExtendInfo());
        oe.setCreateDate(wrapper.getCreateDate());
        oe.setPurchaseDate(wrapper.getPurchaseDate());
        oe.setAppId(wrapper.getAppId());
        oe.setExtra(wrapper.getExtra());
        return oe;
    }

    /**
     * 将不与表有关系的实体类的List数据 转化为 数据表的实体类的List数据
     *
     * @param list 由不与表有关系的实体类构成的List集合
     * @return 由数据库ORM表实体类构成的List集合
     */
    public List<OrderEntity> toEntities(List<OrderWrapper> list) {
        // Returns a new empty list for null or empty input, never null; the output keeps input
        // order with one entity per wrapper, and a null element makes toEntity throw
        // NullPointerException.
        List<OrderEntity> ceList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return ceList;
        }
        OrderEntity oe = null;
        for (int i = 0; i < list.size(); i++) {
            oe = toEntity(list.get(i));
            ceList.add(oe);
        }
        return ceList;
    }


}
