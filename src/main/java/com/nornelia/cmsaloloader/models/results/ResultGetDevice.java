/*
 * Device list result: Gson reads the "Data" array into DataDevice objects, and the three-argument
 * constructor passes status and message on to BaseResult.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResultGetDevice extends BaseResult {
    @SerializedName("Data")
    private List<DataDevice> data;

    public ResultGetDevice() {
    }

    public ResultGetDevice(int status, String message, List<DataDevice> data) {
        super(status, message);
        this.data = data;
    }

    /**
     * A null field, from a missing "Data" key, yields a fresh empty list that is not kept in the
     * object.
     */
    public List<DataDevice> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public void setData(List<DataDevice> data) {
        this.data = data;
    }
}
