/*
 * Holds a device's latitude and longitude as strings, along with a language string and an audio
 * flag. It can be written with standard Java serialization because it implements Serializable.
 */
package com.nornelia.cmsaloloader.models.setting;

import java.io.Serializable;

public class DeviceSetting implements Serializable {

    public DeviceSetting(String latitude, String longitude, String language, boolean audio) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.language = language;
        this.audio = audio;
    }

    /**
     * These fields are package-private, so classes in the same package can change them directly
     * without going through the setters.
     */
    String latitude;
    String longitude;
    String language;
    boolean audio;

    public String getLanguage() {
        return language;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
