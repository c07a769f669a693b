/*
 * Holds a camera's IP, port, user name and password. It moves between components as a Parcel and
 * to and from JSON through Gson's SerializedName keys. The Parcel constructor and writeToParcel
 * must handle the fields in the same order, and Android rebuilds the object through CREATOR.
 */
package com.nornelia.cmsaloloader.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Address and login of a device's camera, inside CameraConfig.
 */
public class DetailsCameraConfig implements Parcelable {

    @SerializedName("Ip")
    private String ip;
    /**
     * 0 when the JSON has no "Port".
     */
    @SerializedName("Port")
    private int port;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;

    public DetailsCameraConfig() {
    }

    /**
     * Reads in the order writeToParcel writes: ip, port, userName, password. A new field must be
     * added at the same place in both, or every later value is read from the wrong slot.
     */
    public DetailsCameraConfig(Parcel in) {
        ip = in.readString();
        port = in.readInt();
        userName = in.readString();
        password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeString(userName);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        // 0: the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by name to unparcel the class, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<DetailsCameraConfig> CREATOR = new Creator<DetailsCameraConfig>() {
        @Override
        public DetailsCameraConfig createFromParcel(Parcel in) {
            return new DetailsCameraConfig(in);
        }

        @Override
        public DetailsCameraConfig[] newArray(int size) {
            return new DetailsCameraConfig[size];
        }
    };

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
