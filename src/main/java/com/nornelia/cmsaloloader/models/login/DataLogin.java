/*
 * Holds the SystemInformation that a login response carries under the JSON key
 * "SystemInformation". Gson creates the object through the empty constructor and sets the field
 * directly, so the field stays null when the key is absent.
 */
package com.nornelia.cmsaloloader.models.login;

import com.nornelia.cmsaloloader.models.datamodels.SystemInformation;

import com.google.gson.annotations.SerializedName;

public class DataLogin {
    @SerializedName("SystemInformation")
    private SystemInformation systemInformation;
    public final String TAG = "DataLogin";

    public DataLogin() {
    }

    public DataLogin(SystemInformation systemInformation) {
        this.systemInformation = systemInformation;
    }


    public SystemInformation getSystemInformation() {
        return systemInformation;
    }

    public void setSystemInformation(SystemInformation systemInformation) {
        this.systemInformation = systemInformation;
    }
}
