/*
 * Holds the file entries of a sequence, read from the "Data" JSON array, on top of the status and
 * message that BaseResult keeps.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResultGetFile extends BaseResult {
    @SerializedName("Data")
    private List<SequenceFile> data;

    public ResultGetFile() {
    }

    public ResultGetFile(int status, String message, List<SequenceFile> data) {
        super(status, message);
        this.data = data;
    }

    /**
     * Never returns null: with no data a new empty list is returned, and changes to that list do
     * not reach this object.
     */
    public List<SequenceFile> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public void setData(List<SequenceFile> data) {
        this.data = data;
    }
}
