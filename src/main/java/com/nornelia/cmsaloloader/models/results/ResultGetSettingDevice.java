package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.setting.DataSetting;

import j7.b_2;

/**
 * Same shape as ResultGetSetting, but with no data-only constructor. getData may return null.
 */
public class ResultGetSettingDevice extends BaseResult {
    @b_2("Data")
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
