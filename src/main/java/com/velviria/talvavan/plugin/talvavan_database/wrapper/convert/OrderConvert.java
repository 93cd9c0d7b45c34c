/*
 * Copies an order record between OrderEntity and OrderWrapper, in either direction. It uses the
 * same ten fields as HehunOrderConvert, from order id and contact id through app id and extra.
 * Each conversion builds a new object through the factory methods, and WrappersConvertEntitys
 * converts a list of wrappers to entities.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.convert;

import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.base.MmcBaseConvert;

import java.util.ArrayList;
import java.util.List;

public class OrderConvert extends MmcBaseConvert<OrderWrapper, OrderEntity> {

    @Override
    public OrderWrapper EntityConvertWrapper( OrderEntity entity )
    {
        // A new wrapper is filled from the entity; null field values are copied as they are, and a
        // null entity throws NullPointerException.
        OrderWrapper wrapper = newWrapperInstance();
        wrapper.setOrderId( entity.getOrderId() );
        wrapper.setContactId( entity.getContactId() );
        wrapper.setTitle( entity.getTitle() );
        wrapper.setContent( entity.getContent() );
        wrapper.setService( entity.getService() );
        wrapper.setExtendInfo( entity.getExtendInfo() );
        wrapper.setCreateDate( entity.getCreateDate() );
        wrapper.setPurchaseDate( entity.getPurchaseDate() );
        wrapper.setAppId( entity.getAppId() );
        wrapper.setExtra( entity.getExtra() );
        return wrapper;
    }

    @Override
    public OrderEntity WrapperConvertEntity( OrderWrapper mmcWrapper )
    {
        // Mirror of EntityConvertWrapper; a field added to one direction and not the other is
        // dropped on a round trip.
        OrderEntity entity = newEntityInstance();
        entity.setOrderId( mmcWrapper.getOrderId() );
        entity.setContactId( mmcWrapper.getContactId() );
        entity.setTitle( mmcWrapper.getTitle() );
        entity.setContent( mmcWrapper.getContent() );
        entity.setService( mmcWrapper.getService() );
        entity.setExtendInfo( mmcWrapper.getExtendInfo() );
        entity.setCreateDate( mmcWrapper.getCreateDate() );
        entity.setPurchaseDate( mmcWrapper.getPurchaseDate() );
        entity.setAppId( mmcWrapper.getAppId() );
        entity.setExtra( mmcWrapper.getExtra() );
        return entity;
    }

    @Override
    protected OrderWrapper newWrapperInstance()
    {
        return new OrderWrapper();
    }

    @Override
    protected OrderEntity newEntityInstance()
    {
        return new OrderEntity();
    }

    /**
     * Returns an empty list, never null, for null or empty input; otherwise it returns one entity
     * per wrapper in input order, and a null element throws NullPointerException.
     */
    public List<OrderEntity> WrappersConvertEntitys( List<OrderWrapper> orderWrappers )
    {
        List<OrderEntity> contactEntities=new ArrayList<>();
        if ( orderWrappers == null || orderWrappers.isEmpty() ) {
            return contactEntities;
        }
        for (int i = 0; i < orderWrappers.size(); i++) {
            contactEntities.add( WrapperConvertEntity( orderWrappers.get(i) ) );
        }
        return contactEntities;
    }
}
