/*
 * Plain Gson model for the two fields every response shares.
 */
package com.nornelia.cmsaloloader.models.results;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message that every server response carries; the list and data results extend it.
 */
public class BaseResult {
    /**
     * Gson fills these by their SerializedName keys, so the JSON must use "Status" and "Message"
     * exactly; an absent Status reads as 0 and an absent Message as null.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("Message")
    private String message;

    public BaseResult() {
    }

    public BaseResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
