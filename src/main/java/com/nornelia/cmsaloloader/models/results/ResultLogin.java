/*
 * Login response wrapper: the "Data" object is read into DataLogin, which holds the system
 * information, while status and message belong to BaseResult.
 */
package com.nornelia.cmsaloloader.models.results;

import com.nornelia.cmsaloloader.models.login.DataLogin;

import com.google.gson.annotations.SerializedName;

public class ResultLogin extends BaseResult {
    @SerializedName("Data")
    private DataLogin data;

    public ResultLogin() {

    }

    public ResultLogin(int status, String message, DataLogin data) {
        super(status, message);
        this.data = data;
    }

    public ResultLogin(DataLogin data) {
        this.data = data;
    }

    /**
     * Returns null if the response had no "Data" object.
     */
    public DataLogin getData() {
        return data;
    }

    public void setData(DataLogin data) {
        this.data = data;
    }
}
