/*
 * Copies contact data field by field between the stored ContactEntity and the ContactWrapper used
 * outside the database layer, in either direction. Each conversion starts from a new object made
 * by the factory methods, so the source object is never changed. WrappersConvertEntitys applies
 * the wrapper-to-entity mapping to a whole list.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.convert;

import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.base.MmcBaseConvert;

import java.util.ArrayList;
import java.util.List;

public class ContactConvert extends MmcBaseConvert<ContactWrapper, ContactEntity> {

    @Override
    public ContactWrapper EntityConvertWrapper( ContactEntity entity )
    {
        // A null entity throws NullPointerException at the first getter; otherwise each call
        // returns a new wrapper.
        ContactWrapper wrapper = newWrapperInstance();
        // Both directions copy the same eleven fields, so a field added to one mapping must also
        // be added to the other, or its value is lost on a round trip.
        wrapper.setContactId( entity.getContactId() );
        wrapper.setName( entity.getName() );
        wrapper.setGender( entity.getGender() );
        wrapper.setCalendarType( entity.getCalendarType() );
        wrapper.setBirthday( entity.getBirthday() );
        wrapper.setUmixTime( entity.getUmixTime() );
        wrapper.setDefaultHour( entity.getDefaultHour() );
        wrapper.setTimeZone( entity.getTimeZone() );
        wrapper.setIsExample( entity.getIsExample() );
        wrapper.setAppId( entity.getAppId() );
        wrapper.setExtra( entity.getExtra() );
        return wrapper;
    }

    @Override
    public ContactEntity WrapperConvertEntity( ContactWrapper mmcWrapper )
    {
        // Builds a new entity from the wrapper, including contactId, so saving it affects the row
        // with that id rather than assigning a new one.
        ContactEntity entity = newEntityInstance();
        entity.setContactId( mmcWrapper.getContactId() );
        entity.setName( mmcWrapper.getName() );
        entity.setGender( mmcWrapper.getGender() );
        entity.setCalendarType( mmcWrapper.getCalendarType() );
        entity.setBirthday( mmcWrapper.getBirthday() );
        entity.setUmixTime( mmcWrapper.getUmixTime() );
        entity.setDefaultHour( mmcWrapper.getDefaultHour() );
        entity.setTimeZone( mmcWrapper.getTimeZone() );
        entity.setIsExample( mmcWrapper.getIsExample() );
        entity.setAppId( mmcWrapper.getAppId() );
        entity.setExtra( mmcWrapper.getExtra() );
        return entity;
    }

    @Override
    protected ContactWrapper newWrapperInstance()
    {
        return new ContactWrapper();
    }

    @Override
    protected ContactEntity newEntityInstance()
    {
        return new ContactEntity();
    }

    /**
     * Returns a new list, never null: null or empty input gives an empty list. Otherwise, 3
     * wrappers give 3 entities in the same order, and a null element throws NullPointerException
     * inside WrapperConvertEntity.
     */
    public List<ContactEntity> WrappersConvertEntitys( List<ContactWrapper> wrappers )
    {
        List<ContactEntity> contactEntities=new ArrayList<>();
        if ( wrappers != null && !wrappers.isEmpty() ) {
            for (int i = 0; i < wrappers.size(); i++) {
                contactEntities.add( WrapperConvertEntity( wrappers.get(i) ) );
            }
        }
        return contactEntities;
    }

}
