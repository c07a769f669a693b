/*
 * Carries a single DataSetting object from the JSON key "Data" rather than a list, with status and
 * message held by BaseResult.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.setting.DataSetting;

import com.google.gson.annotations.SerializedName;

public class ResultGetSetting extends BaseResult {
    @SerializedName("Data")
    private DataSetting data;

    public ResultGetSetting() {

    }

    public ResultGetSetting(int status, String message, DataSetting data) {
        super(status, message);
        this.data = data;
    }

    /**
     * Sets only the data; status and message keep whatever BaseResult's no-argument constructor
     * leaves.
     */
    public ResultGetSetting(DataSetting data) {
        this.data = data;
    }

    /**
     * Unlike the list results, this returns null when "Data" was absent.
     */
    public DataSetting getData() {
        return data;
    }

    public void setData(DataSetting data) {
        this.data = data;
    }
}
