package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * One collected name on the server: the name (a NameBean as JSON), its score and the archive it
 * was collected from, with that archive's gender and birthday.
 */
public class BaseCollectionBean implements Serializable {

    private int id;
    private int archives_id;
    private String name;
    private String complete_name;
    private int score;
    private int gender;
    private String birthday;
    private int default_hour;
    private long created_at;

    public int getId() {
        return id;
    }

    public int getArchives_id() {
        return archives_id;
    }

    public String getName() {
        return name;
    }

    public String getComplete_name() {
        return complete_name;
    }

    public int getScore() {
        return score;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getDefault_hour() {
        return default_hour;
    }

    public long getCreated_at() {
        return created_at;
    }
}
