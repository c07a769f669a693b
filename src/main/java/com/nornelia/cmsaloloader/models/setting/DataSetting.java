/*
 * Holds playback and display settings read by Gson from JSON keys such as "StartOn", "TimeMinute"
 * and "VolumeValue", and passes them between Android components as a Parcelable. Start times and
 * durations are kept as raw strings. The getters turn null start times into empty strings and
 * parse durations to ints, using 0 when the text is bad. writeToParcel, the Parcel constructor and
 * readFromParcel share one field order, with the nested CameraConfig sitting between the camera
 * flag and the scale-display flag, so a new field must go in the same place in all three.
 * getDefaultSettings builds a preset with a 30-second duration and volume 50.
 */
package com.nornelia.cmsaloloader.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataSetting implements Parcelable {

    public static final String TAG = "DataSetting";

    /**
     * Kept as unparsed strings; the default preset uses "0:0", and a null value reads back as an
     * empty string through the getters.
     */
    @SerializedName("StartOn")
    private String startOn;
    @SerializedName("StartOff")
    private String startOff;


    /**
     * Stored as text as received, so the setters accept any string; parsing happens on every
     * getter call rather than on assignment.
     */
    @SerializedName("TimeMinute")
    private String timeMinute;
    @SerializedName("TimeSecond")
    private String timeSecond;


    @SerializedName("isRestart")
    private boolean isRestart;
    @SerializedName("Offaudio")
    private boolean isOffAudio;
    @SerializedName("SecondScreen")
    private boolean isAllowSecondScreen;


    @SerializedName("Camera")
    private boolean isAllowCamera;

    @SerializedName("CameraConfig")
    private CameraConfig cameraData;


    @SerializedName("ScaleDisplay")
    private boolean isAllowScaleDisplay;

    @SerializedName("TurnOffVideoAudio")
    private boolean isTurnOffVideoAudio;

    @SerializedName("VolumeValue")
    private int volumeValue;


    public DataSetting() {
    }


    /**
     * Mirrors writeToParcel: four strings, four flag bytes, the nested CameraConfig, two more flag
     * bytes, then the volume int.
     */
    public DataSetting(Parcel in) {
        startOn = in.readString();
        startOff = in.readString();
        timeMinute = in.readString();
        timeSecond = in.readString();
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        isRestart = in.readByte() != 0;
        isOffAudio = in.readByte() != 0;
        isAllowSecondScreen = in.readByte() != 0;
        isAllowCamera = in.readByte() != 0;
        cameraData = in.readParcelable(CameraConfig.class.getClassLoader());
        isAllowScaleDisplay = in.readByte() != 0;
        isTurnOffVideoAudio = in.readByte() != 0;
        volumeValue = in.readInt();
    }


    /**
     * cameraData comes last in the parameter list even though it is read and written in the middle
     * of the parcel.
     */
    public DataSetting(String startOn, String startOff,
                       String timeMinute, String timeSecond,
                       boolean isRestart,
                       boolean isOffAudio, boolean isAllowSecondScreen,
                       boolean isAllowCamera, boolean isAllowScaleDisplay,
                       boolean isTurnOffVideoAudio, int volumeValue,
                       CameraConfig cameraData) {
        this.timeMinute = timeMinute;
        this.timeSecond = timeSecond;
        this.isRestart = isRestart;
        this.isOffAudio = isOffAudio;
        this.isAllowSecondScreen = isAllowSecondScreen;
        this.isAllowCamera = isAllowCamera;
        this.isAllowScaleDisplay = isAllowScaleDisplay;
        this.isTurnOffVideoAudio = isTurnOffVideoAudio;
        this.startOn = startOn;
        this.startOff = startOff;
        this.cameraData = cameraData;
        this.volumeValue = volumeValue;
    }

    /**
     * Builds a preset of zero minutes and 30 seconds, every flag off, volume 50 and no camera
     * config, so getCameraData returns null for it.
     */
    public static DataSetting getDefaultSettings() {
        return new DataSetting("0:0", "0:0",
                "0", "30",
                false, false, false,
                false, false, false,
                50, null);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public CameraConfig getCameraData() {
        return cameraData;
    }


    public String getStartOff() {
        if (startOff == null) return "";
        return startOff;
    }

    public String getStartOn() {
        if (startOn == null) return "";
        return startOn;
    }

    /**
     * Parses the stored text. Null, empty or unparseable text such as "1m" yields 0, while "-3"
     * parses to -3 because no range is enforced.
     */
    public int getTimeMinute() {
        int minute = 0;
        if (timeMinute != null && !timeMinute.equals("")) {
            try {
                minute = Integer.parseInt(timeMinute);
            } catch (Exception ignored) {
            }
        }
        return minute;
    }

    /**
     * For example, minute "0" with second "" gives 30, while minute "2" with second "" gives 0,
     * because the fallback applies only when the minute part is also zero.
     */
    public int getTimeSecond() {
        int second = 0;
        if (timeSecond != null && !timeSecond.equals("")) {
            try {
                second = Integer.parseInt(timeSecond);
            } catch (Exception ignored) {
            }
        }
        // With no duration set at all, fall back to 30 seconds
        if (getTimeMinute() == 0) {
            // getTimeMinute returns 0 for unparseable text, so a minute of "x" with no seconds
            // also yields 30.
            if (second == 0) second = 30;
        }
        return second;
    }

    /**
     * Returned as stored; no range check is applied here or in setVolumeValue.
     */
    public int getVolumeValue() {
        return volumeValue;
    }

    public boolean isAllowCamera() {
        return isAllowCamera;
    }

    public boolean isAllowScaleDisplay() {
        return isAllowScaleDisplay;
    }

    public boolean isAllowSecondScreen() {
        return isAllowSecondScreen;
    }

    public boolean isOffAudio() {
        return isOffAudio;
    }

    public boolean isRestart() {
        return isRestart;
    }

    public boolean isTurnOffVideoAudio() {
        return isTurnOffVideoAudio;
    }

    /**
     * Refills this instance in the same order as the Parcel constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        startOn = in.readString();
        startOff = in.readString();
        timeMinute = in.readString();
        timeSecond = in.readString();
        isRestart = in.readByte() != 0;
        isOffAudio = in.readByte() != 0;
        isAllowSecondScreen = in.readByte() != 0;
        isAllowCamera = in.readByte() != 0;
        cameraData = in.readParcelable(CameraConfig.class.getClassLoader());
        isAllowScaleDisplay = in.readByte() != 0;
        isTurnOffVideoAudio = in.readByte() != 0;
        volumeValue = in.readInt();
    }

    public void setAllowCamera(boolean allowCamera) {
        isAllowCamera = allowCamera;
    }

    public void setAllowScaleDisplay(boolean allowScaleDisplay) {
        isAllowScaleDisplay = allowScaleDisplay;
    }

    public void setAllowSecondScreen(boolean allowSecondScreen) {
        isAllowSecondScreen = allowSecondScreen;
    }

    public void setCameraData(CameraConfig cameraData) {
        this.cameraData = cameraData;
    }

    public void setOffAudio(boolean offAudio) {
        isOffAudio = offAudio;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    public void setStartOff(String startOff) {
        this.startOff = startOff;
    }

    public void setStartOn(String startOn) {
        this.startOn = startOn;
    }

    public void setTimeMinute(String timeMinute) {
        this.timeMinute = timeMinute;
    }

    public void setTimeSecond(String timeSecond) {
        this.timeSecond = timeSecond;
    }

    public void setTurnOffVideoAudio(boolean turnOffVideoAudio) {
        isTurnOffVideoAudio = turnOffVideoAudio;
    }

    public void setVolumeValue(int volumeValue) {
        this.volumeValue = volumeValue;
    }

    /**
     * Flags go out as single bytes of 1 or 0. writeParcelable records the nested CameraConfig
     * together with its class name so the reader can rebuild it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startOn);
        dest.writeString(startOff);
        dest.writeString(timeMinute);
        dest.writeString(timeSecond);
        dest.writeByte((byte) (isRestart ? 1 : 0));
        dest.writeByte((byte) (isOffAudio ? 1 : 0));
        dest.writeByte((byte) (isAllowSecondScreen ? 1 : 0));
        dest.writeByte((byte) (isAllowCamera ? 1 : 0));
        dest.writeParcelable(cameraData, flags);
        dest.writeByte((byte) (isAllowScaleDisplay ? 1 : 0));
        dest.writeByte((byte) (isTurnOffVideoAudio ? 1 : 0));
        dest.writeInt(volumeValue);
    }

    /**
     * Used by the platform to rebuild instances through the Parcel constructor.
     */
    public static final Creator<DataSetting> CREATOR = new Creator<DataSetting>() {
        @Override
        public DataSetting createFromParcel(Parcel in) {
            return new DataSetting(in);
        }

        @Override
        public DataSetting[] newArray(int size) {
            return new DataSetting[size];
        }
    };

}
