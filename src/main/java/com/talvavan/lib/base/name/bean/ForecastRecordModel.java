/*
 * Extends RecordModel with one extra string. That string is stored under the JSON key
 * birthday_yuchanqi, exposed through getForecastBirthday and setForecastBirthday, and appended to
 * the inherited fields that toString prints one per line.
 */
package com.talvavan.lib.base.name.bean;

import com.google.gson.annotations.SerializedName;
import com.talvavan.pay.model.RecordModel;

/**
 * 描述: 增加了预产期的RecordModel
 *
 */
public class ForecastRecordModel extends RecordModel {
    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to this class.
     */
    private static final long serialVersionUID = -8840788062215543274L;
    /**
     * Gson reads and writes this field under the key birthday_yuchanqi, whatever the Java field
     * name or the accessor names are.
     */
    @SerializedName("birthday_yuchanqi")
    private String birthdayYuchanqi;

    public String getForecastBirthday() {
        return birthdayYuchanqi;
    }

    public void setForecastBirthday(String forecastBirthday) {
        this.birthdayYuchanqi = forecastBirthday;
    }

    @Override
    public String toString() {
        // The header says RecordModel rather than this class's name. Each value ends with a
        // newline, and timezone is the only value printed without surrounding quotes.
        return new StringBuffer("RecordModel{\n")
                .append("id='").append(getId()).append('\'').append('\n')
                .append("name='").append(getName()).append('\'').append('\n')
                .append("gender='").append(getGender()).append('\'').append('\n')
                .append("familyName='").append(getFamilyName()).append('\'').append('\n')
                .append("birthday='").append(getBirthday()).append('\'').append('\n')
                .append("calendarType='").append(getCalendarType()).append('\'').append('\n')
                .append("timezone=").append(getTimezone()).append('\n')
                .append("defaultHour='").append(getDefaultHour()).append('\'').append('\n')
                .append("relation='").append(getRelation()).append('\'').append('\n')
                .append("birthday_yuchanqi='").append(birthdayYuchanqi).append('\'').append('\n')
                .append('}').toString();
    }
}
