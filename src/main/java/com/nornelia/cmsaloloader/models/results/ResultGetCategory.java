/*
 * Carries a list of categories from the JSON key "Data", next to the status and message handled by
 * BaseResult.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.datamodels.Category;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResultGetCategory extends BaseResult {
    @SerializedName("Data")
    private List<Category> data;

    public ResultGetCategory() {
    }

    /**
     * The second argument goes to BaseResult in the message position.
     */
    public ResultGetCategory(int status, String results, List<Category> data) {
        super(status, results);
        this.data = data;
    }

    /**
     * Returns a new, unstored empty list while data is null, so callers can iterate without a null
     * check.
     */
    public List<Category> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }
}
