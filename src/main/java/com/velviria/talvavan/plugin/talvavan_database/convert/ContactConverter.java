/*
 * Copies contact fields one by one between the greenDAO ContactEntity row and the
 * table-independent ContactWrapper, for single objects and for lists. ContactControl builds a new
 * converter for every conversion call.
 */
package com.velviria.talvavan.plugin.talvavan_database.convert;

import com.velviria.talvavan.plugin.talvavan_database.convert.impl.base.BaseConverter;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.List;

public class ContactConverter extends BaseConverter<ContactWrapper, ContactEntity> {

    /**
     * 创建wrapper
     */
    protected ContactWrapper createWrapper() {
        // toWrapper builds its result through this hook, so a subclass can override it to return a
        // ContactWrapper subtype.
        return new ContactWrapper();
    }

    /**
     * 创建entity
     */
    protected ContactEntity createEntity() {
        // toEntity builds its result through this hook, so a subclass can supply a ContactEntity
        // subtype.
        return new ContactEntity();
    }

    /**
     * 将数据表的实体类转化为不与表有关系的实体类
     *
     * @param ce 数据库ORM表实体类
     * @return 不与表有关系的实体类对象
     */
    public ContactWrapper toWrapper(ContactEntity ce) {
        // The same eleven fields are copied as in toEntity; neither the Id column, which
        // ContactControl uses for ordering, nor any orders are carried over. ce must not be null.
        ContactWrapper wrapper = createWrapper();
        wrapper.setContactId(ce.getContactId());
        wrapper.setName(ce.getName());
        wrapper.setGender(ce.getGender());
        wrapper.setCalendarType(ce.getCalendarType());
        wrapper.setBirthday(ce.getBirthday());
        wrapper.setUmixTime(ce.getUmixTime());
        wrapper.setDefaultHour(ce.getDefaultHour());
        wrapper.setTimeZone(ce.getTimeZone());
        wrapper.setIsExample(ce.getIsExample());
        wrapper.setAppId(ce.getAppId());
        wrapper.setExtra(ce.getExtra());
        return wrapper;
    }

    /**
     * 将 不与表有关系的实体类 转化为 数据表的实体类
     *
     * @param wrapper 不与表有关系的实体类
     * @return 数据库ORM表实体类对象
     */
    public ContactEntity toEntity(ContactWrapper wrapper) {
        // Id is not set here; only these eleven fields come from the wrapper, which must not be
        // null.
        ContactEntity ce = createEntity();
        ce.setContactId(wrapper.getContactId());
        ce.setName(wrapper.getName());
        ce.setGender(wrapper.getGender());
        ce.setCalendarType(wrapper.getCalendarType());
        ce.setBirthday(wrapper.getBirthday());
        ce.setUmixTime(wrapper.getUmixTime());
        ce.setDefaultHour(wrapper.getDefaultHour());
        ce.setTimeZone(wrapper.getTimeZone());
        ce.setIsExample(wrapper.getIsExample());
        ce.setAppId(wrapper.getAppId());
        ce.setExtra(wrapper.getExtra());
        return ce;
    }

    /**
     * 将不与表有关系的实体类的List数据 转化为 数据表的实体类的List数据
     *
     * @param list 由不与表有关系的实体类构成的List集合
     * @return 由数据库ORM表实体类构成的List集合
     */
    public List<ContactEntity> toEntities(List<ContactWrapper> list) {
        // Returns a new empty list for null or empty input, never null; the output keeps input
        // order with one entity per wrapper, and a null element makes toEntity throw
        // NullPointerException.
        List<ContactEntity> ceList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return ceList;
        }
        ContactEntity ce = null;
        for (int i = 0; i < list.size(); i++) {
            ce = toEntity(list.get(i));
            ceList.add(ce);
        }
        return ceList;
    }


}
