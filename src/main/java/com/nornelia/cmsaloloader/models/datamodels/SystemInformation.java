/*
 * Holds a user's subscription period and storage figures; Gson fills it, Realm stores it and an
 * Android Parcel carries it, and it derives display values from those figures. The dates are
 * millisecond timestamps: getDateFormat turns them into text and getTime turns them into whole-day
 * counts. totalSpace is in GB and useSpace is in bytes, so the storage helpers multiply totalSpace
 * by 1024 three times before combining the two.
 */
package com.nornelia.cmsaloloader.models.datamodels;

import app.telemetry.AppConstants;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class SystemInformation extends RealmObject implements Parcelable {

    public static final Parcelable.Creator<SystemInformation> CREATOR = new Parcelable.Creator<SystemInformation>() {
        @Override
        public SystemInformation createFromParcel(Parcel source) {
            return new SystemInformation(source);
        }

        @Override
        public SystemInformation[] newArray(int size) {
            return new SystemInformation[size];
        }
    };
    /**
     * Has no SerializedName annotation and is not set by the four-argument constructor, so it
     * stays null there until setUsername is called; it still travels through the parcel.
     */
    private String username;

    @SerializedName("StartDate")
    private long startDate;

    @SerializedName("EndDate")
    private long endDate;

    @SerializedName("totalSpace")
    private long totalSpace; //GB

    @SerializedName("UseSpace")
    private long useSpace; //bytes


    public SystemInformation() {
    }

    public SystemInformation(long startDate, long endDate, long totalSpace, long useSpace) {
        setStartDate(startDate);
        setEndDate(endDate);
        setTotalSpace(totalSpace);
        setUseSpace(useSpace);
    }

    /**
     * The parcel order is username, startDate, endDate, totalSpace, useSpace, matching
     * writeToParcel and readFromParcel.
     */
    public SystemInformation(Parcel source) {
        setUsername(source.readString());
        setStartDate(source.readLong());
        setEndDate(source.readLong());
        setTotalSpace(source.readLong());
        setUseSpace(source.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUsername());
        dest.writeLong(getStartDate());
        dest.writeLong(getEndDate());
        dest.writeLong(getTotalSpace());
        dest.writeLong(getUseSpace());
    }

    /**
     * Read each obj from Parcelable
     *
     * @param source Parcel
     */
    public void readFromParcel(Parcel source) {
        setUsername(source.readString());
        setStartDate(source.readLong());
        setEndDate(source.readLong());
        setTotalSpace(source.readLong());
        setUseSpace(source.readLong());
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public long getUseSpace() {
        return useSpace;
    }

    public void setUseSpace(long useSpace) {
        this.useSpace = useSpace;
    }

    public String getDateFormat(AppConstants.DateField field) {
        long mls = 0L;
        Calendar calendar = Calendar.getInstance();

        // Only START_DATE and END_DATE move the calendar; any other field leaves it at the current
        // time, so the current date is formatted.
        if (field == AppConstants.DateField.START_DATE) {
            mls = getStartDate();
            calendar.setTimeInMillis(mls);

        } else if (field == AppConstants.DateField.END_DATE) {
            mls = getEndDate();
            calendar.setTimeInMillis(mls);
        }

        return AppConstants.DATE_FORMAT.format(calendar.getTime());
    }

    public long getTime(AppConstants.DateField field) {
        // Returns -2 for a field other than AVAILABLE_TIME or EXPIRY_TIME, -1 when the span is
        // zero or negative, and otherwise the whole number of days with the remainder dropped.
        long available = -2L;
        long endDate = 0;
        long startDate = 0;

        if (field == AppConstants.DateField.AVAILABLE_TIME) {
            endDate = getEndDate();
            // AVAILABLE_TIME counts from now until endDate, while EXPIRY_TIME counts the whole
            // span from startDate to endDate.
            startDate = Calendar.getInstance().getTimeInMillis();
        } else if (field == AppConstants.DateField.EXPIRY_TIME) {
            endDate = getEndDate();
            startDate = getStartDate();
        } else {
            return available;
        }

        long diff = endDate - startDate;

        if (diff <= 0) {
            return -1L;
        }

        // milliseconds in one day
        long days = diff / 86400000L;

        // diff was divided by 86400000 with truncation, so a span of 129600000 ms, which is one
        // and a half days, gives 1.
        available = days;

        return available;
    }

    public long getGBUseSpace() {
        // Integer division truncates to whole GB; 1024 * 1024 * 1024 is 1073741824 and fits in an
        // int, so 1610612736 bytes gives 1.
        return getUseSpace() / (1024 * 1024 * 1024);
    }

    public int getPercentUseStorage() {
        // Converts totalSpace to bytes in long arithmetic before the float division. For example,
        // 5368709120 bytes used of 20 GB gives 25, and the cast to int drops any fraction.
        float useStorage = (float) getUseSpace() / (float) (getTotalSpace() * 1024 * 1024 * 1024) * 100;
        return (int) useStorage;
    }

    /** In bytes, like useSpace; totalSpace is scaled from GB as in getPercentUseStorage. */
    public long getAvailableSpace() {
        return getTotalSpace() * 1024 * 1024 * 1024 - getUseSpace();
    }

    @Override
    public String toString() {
        // Leaves out username, so two objects that differ only in username print the same text.
        return "SystemInformation{" +
                "startDate=" + startDate +
                ", endDate=" + endDate +
                ", totalSpace=" + totalSpace +
                ", useSpace=" + useSpace +
                '}';
    }
}
