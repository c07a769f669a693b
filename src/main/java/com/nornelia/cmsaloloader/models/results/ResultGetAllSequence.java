/*
 * Wraps a result whose "Data" JSON array holds sequence entries, alongside the status and message
 * kept by BaseResult.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.sequence.DataSequence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResultGetAllSequence extends BaseResult {
    @SerializedName("Data")
    private List<DataSequence> data;

    public ResultGetAllSequence() {

    }

    public ResultGetAllSequence(int status, String message, List<DataSequence> data) {
        super(status, message);
        this.data = data;
    }

    /**
     * When Gson found no "Data" key the field stays null and a new empty list is returned. That
     * list is not stored, so items added to it never reach this object.
     */
    public List<DataSequence> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public void setData(List<DataSequence> data) {
        this.data = data;
    }
}
