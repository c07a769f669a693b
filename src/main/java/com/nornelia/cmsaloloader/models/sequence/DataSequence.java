/*
 * Describes one playback sequence as Gson maps it from JSON keys such as "sequenceID" and
 * "SequenceName", with plain getters and setters. Dates are kept as raw strings and the active
 * flag as a nullable Boolean, so nothing here parses or checks them.
 */
package com.nornelia.cmsaloloader.models.sequence;

import com.google.gson.annotations.SerializedName;

public class DataSequence {
    @SerializedName("sequenceID")
    private String sequenceID;
    @SerializedName("SequenceName")
    private String sequenceName;
    @SerializedName("Type")
    private String type;
    @SerializedName("Ages")
    private String ages;
    /**
     * Boxed Boolean: it stays null when the key is absent, so unboxing getIsActive() into a
     * boolean would throw NullPointerException.
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("UserDateCreate")
    private String userDateCreate;

    @SerializedName("UserDateUpdate")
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
     * Replaces a null or empty type with the fixed default label and writes that back into the
     * field, so after the first call the stored value is never empty. For example, JSON "Type": ""
     * becomes the default both here and on every later read.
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
