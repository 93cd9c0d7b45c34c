/*
 * Plain mutable row object for a saved name. It holds a boxed id, string keys for the collection
 * and the archive, the name and its serialized form, an int score and a long time. Nothing is
 * validated, so any field can take any value.
 */
package com.talvavan.appqingmingjieming.repository.db.entity;

/**
 * A collected name, one row of "MMC_COLLECTIONS_TABLE" (see CollectionEntityDao).
 */
public class CollectionEntity {

    /**
     * Boxed, so it can be null; unboxing a null id into a long throws.
     */
    private Long id;
    private String collectionId;
    private String name;
    private String nameJson;
    private int score;
    private long time;
    private String archiveId;

    /**
     * Sets every field in one call; the empty constructor below leaves the id and strings null and
     * the score and time at zero.
     */
    public CollectionEntity(Long id, String collectionId, String name, String nameJson, int score,
                            long time, String archiveId) {
        this.id = id;
        this.collectionId = collectionId;
        this.name = name;
        this.nameJson = nameJson;
        this.score = score;
        this.time = time;
        this.archiveId = archiveId;
    }

    public CollectionEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameJson() {
        return nameJson;
    }

    public void setNameJson(String nameJson) {
        this.nameJson = nameJson;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }
}
