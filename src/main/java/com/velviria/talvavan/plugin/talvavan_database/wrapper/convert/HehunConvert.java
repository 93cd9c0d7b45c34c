/*
 * Copies a paired record between HehunEntity and HehunWrapper, in either direction. The record
 * holds a contact id, the male and female birth details (name, birthday, unix time, calendar type,
 * time zone, default hour) and the shared isExample, appId and extra fields. Each conversion fills
 * a new object from the factory methods, and WrappersConvertEntitys maps a whole list of wrappers
 * to entities.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.convert;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.base.MmcBaseConvert;

import java.util.ArrayList;
import java.util.List;

public class HehunConvert extends MmcBaseConvert<HehunWrapper, HehunEntity> {


    @Override
    public HehunWrapper EntityConvertWrapper( HehunEntity entity )
    {
        // The copy makes no checks: a null entity throws NullPointerException, and null field
        // values pass through unchanged.
        HehunWrapper hehunWrapper = newWrapperInstance();
        hehunWrapper.setContactId( entity.getContactId() );
        hehunWrapper.setMaleName( entity.getMaleName() );
        hehunWrapper.setMaleBirthday( entity.getMaleBirthday() );
        hehunWrapper.setMaleUnixTime( entity.getMaleUnixTime() );
        hehunWrapper.setMaleCalendarType( entity.getMaleCalendarType() );
        // The wrapper spells the accessor MaleTimezone and the entity spells it MaleTimeZone, so
        // the pairing of these two fields has to be kept by hand in both methods.
        hehunWrapper.setMaleTimezone( entity.getMaleTimeZone() );
        hehunWrapper.setMaleDefaultHour( entity.getMaleDefaultHour() );
        hehunWrapper.setFemaleName( entity.getFemaleName() );
        hehunWrapper.setFemaleBirthday( entity.getFemaleBirthday() );
        hehunWrapper.setFemaleUnixTime( entity.getFemaleUnixTime() );
        hehunWrapper.setFemaleCalendarType( entity.getFemaleCalendarType() );
        hehunWrapper.setFemaleTimezone( entity.getFemaleTimeZone() );
        hehunWrapper.setFemaleDefaultHour( entity.getFemaleDefaultHour() );
        // The last three fields are shared by both people and follow the same copy as in the other
        // converters.
        hehunWrapper.setIsExample( entity.getIsExample() );
        hehunWrapper.setAppId( entity.getAppId() );
        hehunWrapper.setExtra( entity.getExtra() );
        return hehunWrapper;
    }

    @Override
    public HehunEntity WrapperConvertEntity( HehunWrapper mmcWrapper )
    {
        // Mirror of EntityConvertWrapper with the same sixteen fields; keep the two in step when a
        // field changes.
        HehunEntity entity = newEntityInstance();
        entity.setContactId( mmcWrapper.getContactId() );
        entity.setMaleName( mmcWrapper.getMaleName() );
        entity.setMaleBirthday( mmcWrapper.getMaleBirthday() );
        entity.setMaleUnixTime( mmcWrapper.getMaleUnixTime() );
        entity.setMaleCalendarType( mmcWrapper.getMaleCalendarType() );
        entity.setMaleTimeZone( mmcWrapper.getMaleTimezone() );
        entity.setMaleDefaultHour( mmcWrapper.getMaleDefaultHour() );
        entity.setFemaleName( mmcWrapper.getFemaleName() );
        entity.setFemaleBirthday( mmcWrapper.getFemaleBirthday() );
        entity.setFemaleUnixTime( mmcWrapper.getFemaleUnixTime() );
        entity.setFemaleCalendarType( mmcWrapper.getFemaleCalendarType() );
        // Same spelling difference as for the male time zone, in the opposite direction.
        entity.setFemaleTimeZone( mmcWrapper.getFemaleTimezone() );
        entity.setFemaleDefaultHour( mmcWrapper.getFemaleDefaultHour() );
        entity.setIsExample( mmcWrapper.getIsExample() );
        entity.setAppId( mmcWrapper.getAppId() );
        entity.setExtra( mmcWrapper.getExtra() );
        return entity;
    }

    @Override
    protected HehunWrapper newWrapperInstance()
    {
        return new HehunWrapper();
    }

    @Override
    protected HehunEntity newEntityInstance()
    {
        return new HehunEntity();
    }

    /**
     * Null or empty input gives a new empty list; otherwise each wrapper becomes one entity at the
     * same index, and a null element throws NullPointerException.
     */
    public List<HehunEntity> WrappersConvertEntitys( List<HehunWrapper> orderWrappers )
    {
        List<HehunEntity> contactEntities=new ArrayList<>();
        if ( orderWrappers != null && !orderWrappers.isEmpty() ) {
            for (int i = 0; i < orderWrappers.size(); i++) {
                contactEntities.add( WrapperConvertEntity( orderWrappers.get(i) ) );
            }
        }
        return contactEntities;
    }
}
