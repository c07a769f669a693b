package com.nornelia.cmsaloloader.models.sequence;

import j7.b_2;

/**
 * One sequence entry. Every field may be null, and only getType supplies a fallback.
 */
public class DataSequence {
    @b_2("sequenceID")
    private String sequenceID;
    @b_2("SequenceName")
    private String sequenceName;
    @b_2("Type")
    private String type;
    @b_2("Ages")
    private String ages;
    @b_2("IsActive")
    private Boolean isActive;
    @b_2("UserDateCreate")
    private String userDateCreate;

    @b_2("UserDateUpdate")
    private String userDateUpdate;

    public DataSequence() {
    }

    public DataSequence(String sequenceID, String sequenceName, String type, String ages, Boolean isActive, String userDateCreate, String userDateUpdate) {
        this.sequenceID = sequenceID;
        this.sequenceName = sequenceName;
        this.type = type;
        this.ages = ages;
        this.isActive = isActive;
        this.userDateCreate = userDateCreate;
        this.userDateUpdate = userDateUpdate;
    }

    public String getAges() {
        return ages;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public String getSequenceName() {
        return sequenceName;
    }

    /**
     * A null or empty type is replaced by the default label and written back to the field. A
     * getter call can therefore change what a later read sees.
     */
    public String getType() {
        if (type == null)
            type = "Lịch phát";
        type = type.equals("") ? "Lịch phát" : type;
        return type;
    }

    public String getUserDateCreate() {
        return userDateCreate;
    }

    public String getUserDateUpdate() {
        return userDateUpdate;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public void setSequenceName(String sequenceName) {
        this.sequenceName = sequenceName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserDateCreate(String userDateCreate) {
        this.userDateCreate = userDateCreate;
    }

    public void setUserDateUpdate(String userDateUpdate) {
        this.userDateUpdate = userDateUpdate;
    }
}
