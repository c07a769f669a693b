/*
 * Holds which camera to use and its nested detail settings, filled by Gson from the "CameraSelect"
 * and "CameraConfig" JSON keys and passed between Android components as a Parcelable.
 * writeToParcel writes the string and then the nested object, and the Parcel constructor and
 * readFromParcel read them back in that same order.
 */
package com.nornelia.cmsaloloader.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CameraConfig implements Parcelable {

    @SerializedName("CameraSelect")
    private String cameraSelect;

    @SerializedName("CameraConfig")
    private DetailsCameraConfig details;


    public CameraConfig() {
    }


    /**
     * Reads fields in the order writeToParcel writes them; changing the order on one side without
     * the other misreads the parcel.
     */
    public CameraConfig(Parcel in) {
        cameraSelect = in.readString();
        details = in.readParcelable(DetailsCameraConfig.class.getClassLoader());
    }


    public CameraConfig(String cameraSelect, DetailsCameraConfig details) {
        this.cameraSelect = cameraSelect;
        this.details = details;
    }
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Falls back to "In" when nothing was set, such as when the JSON lacked the key, so callers
     * never receive null.
     */
    public String getCameraSelect() {
        if (cameraSelect == null) return "In";
        return cameraSelect;
    }

    public DetailsCameraConfig getDetails() {
        return details;
    }

    public void readFromParcel(Parcel in) {
        cameraSelect = in.readString();
        details = in.readParcelable(DetailsCameraConfig.class.getClassLoader());
    }

    public void setCameraSelect(String cameraSelect) {
        this.cameraSelect = cameraSelect;
    }

    public void setDetails(DetailsCameraConfig details) {
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cameraSelect);
        dest.writeParcelable(details, flags);
    }

    /**
     * Lets the platform rebuild instances, and arrays of them, from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<CameraConfig> CREATOR = new Creator<CameraConfig>() {
        @Override
        public CameraConfig createFromParcel(Parcel in) {
            return new CameraConfig(in);
        }

        @Override
        public CameraConfig[] newArray(int size) {
            return new CameraConfig[size];
        }
    };

}
