/*
 * Same shape as the setting result: one DataSetting under "Data" plus the BaseResult status and
 * message. There is no fallback, so getData returns null when the key is missing.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.setting.DataSetting;

import com.google.gson.annotations.SerializedName;

public class ResultGetSettingDevice extends BaseResult {
    @SerializedName("Data")
    private DataSetting data;

    public ResultGetSettingDevice() {
    }

    public ResultGetSettingDevice(int status, String message, DataSetting data) {
        super(status, message);
        this.data = data;
    }

    public DataSetting getData() {
        return data;
    }

    public void setData(DataSetting data) {
        this.data = data;
    }
}
