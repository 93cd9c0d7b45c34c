/*
 * Copies a hehun order record between HehunOrderEntity and HehunOrderWrapper, in either direction:
 * order id, contact id, title, content, service, extend info, create and purchase dates, app id
 * and extra. Each call builds a new object through the factory methods, and WrappersConvertEntitys
 * converts a list of wrappers to entities.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.convert;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.base.MmcBaseConvert;

import java.util.ArrayList;
import java.util.List;

public class HehunOrderConvert extends MmcBaseConvert<HehunOrderWrapper, HehunOrderEntity> {

    @Override
    public HehunOrderWrapper EntityConvertWrapper( HehunOrderEntity entity )
    {
        HehunOrderWrapper wrapper = newWrapperInstance();
        // The order id and contact id are both copied, so the wrapper keeps the link between the
        // order and its contact.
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
    public HehunOrderEntity WrapperConvertEntity( HehunOrderWrapper mmcWrapper )
    {
        // Builds a fresh entity from the wrapper with the same ten fields; a null wrapper throws
        // NullPointerException at the first getter.
        HehunOrderEntity entity = newEntityInstance();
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
    protected HehunOrderWrapper newWrapperInstance()
    {
        return new HehunOrderWrapper();
    }

    @Override
    protected HehunOrderEntity newEntityInstance()
    {
        return new HehunOrderEntity();
    }

    /**
     * Null or empty input returns the new empty list early. Otherwise the loop keeps the input
     * order, so 2 wrappers give 2 entities at indices 0 and 1.
     */
    public List<HehunOrderEntity> WrappersConvertEntitys( List<HehunOrderWrapper> orderWrappers )
    {
        List<HehunOrderEntity> contactEntities=new ArrayList<>();
        if ( orderWrappers == null || orderWrappers.isEmpty() ) {
            return contactEntities;
        }
        for (int i = 0; i < orderWrappers.size(); i++) {
            contactEntities.add( WrapperConvertEntity( orderWrappers.get(i) ) );
        }
        return contactEntities;
    }
}
