/*
 * Holds one device record that Gson fills from the JSON keys in the annotations, that Realm can
 * store, and that an Android Parcel can carry. The parcel layout is an int id, then ten strings,
 * then an int totalRow, and the parcel constructor, readFromParcel and writeToParcel must all keep
 * that order. Writing goes through the getters, so the defaults they substitute for sequenceName,
 * latitude and longitude are what the receiving side gets.
 */
package com.nornelia.cmsaloloader.models.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

public class DataDevice extends RealmObject implements Parcelable {

	@SerializedName("ID")
	private int id;

	@SerializedName("MacAddress")
	private String macAddress;

	@SerializedName("DeviceName")
	private String deviceName;

	@SerializedName("Marquee")
	private String marquee;

	@SerializedName("MarqueeColor")
	private String marqueeColor;

	@SerializedName("DataMarquee")
	private String dataMarquee;

	@SerializedName("SequenceName")
	private String sequenceName;

	/**
	 * Filled from the JSON key ViDo and exposed as latitude; it is kept as a string and never
	 * parsed to a number here.
	 */
	@SerializedName("ViDo")
	private String latitude;

	@SerializedName("KinhDo")
	private String longitude;

	@SerializedName("VolumnEmpty")
	private String freeSpace;

	@SerializedName("TotalVolumn")
	private String totalSpace;

	/**
	 * An int from the JSON key TotalRow; unlike the string fields, it holds 0 rather than null
	 * when nothing sets it.
	 */
	@SerializedName("TotalRow")
	private int totalRow;

	public DataDevice() {
	}

	public DataDevice(int id, String macAddress, String deviceName, String marquee, String marqueeColor,
	                  String dataMarquee, String sequenceName, String latitude, String longitude,
	                  String freeSpace, String totalSpace, int totalRow) {
		setId(id);
		setMacAddress(macAddress);
		setDeviceName(deviceName);
		setMarquee(marquee);
		setMarqueeColor(marqueeColor);
		setDataMarquee(dataMarquee);
		setSequenceName(sequenceName);
		setLatitude(latitude);
		setLongitude(longitude);
		setFreeSpace(freeSpace);
		setTotalSpace(totalSpace);
		setTotalRow(totalRow);
	}

	/**
	 * Reads in the exact order writeToParcel writes, with the two int reads at either end of the
	 * ten strings. A new field has to go in at the same position in all three parcel methods.
	 */
	public DataDevice(Parcel source) {
		setId(source.readInt());
		setMacAddress(source.readString());
		setDeviceName(source.readString());
		setMarquee(source.readString());
		setMarqueeColor(source.readString());
		setDataMarquee(source.readString());
		setSequenceName(source.readString());
		setLatitude(source.readString());
		setLongitude(source.readString());
		setFreeSpace(source.readString());
		setTotalSpace(source.readString());
		setTotalRow(source.readInt());
	}

	public static final Parcelable.Creator<DataDevice> CREATOR = new Parcelable.Creator<DataDevice>() {
		@Override
		public DataDevice createFromParcel(Parcel source) {
			return new DataDevice(source);
		}

		@Override
		public DataDevice[] newArray(int size) {
			return new DataDevice[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Because this uses the getters, a null sequenceName is written as an empty string, and a
		// null or empty latitude or longitude is written as "0". A copy read back from the parcel
		// therefore never holds null in those three fields.
		dest.writeInt(getId());
		dest.writeString(getMacAddress());
		dest.writeString(getDeviceName());
		dest.writeString(getMarquee());
		dest.writeString(getMarqueeColor());
		dest.writeString(getDataMarquee());
		dest.writeString(getSequenceName());
		dest.writeString(getLatitude());
		dest.writeString(getLongitude());
		dest.writeString(getFreeSpace());
		dest.writeString(getTotalSpace());
		dest.writeInt(getTotalRow());
	}

	/**
	 * Read each obj from Parcelable
	 *
	 * @param source Parcel
	 */
	public void readFromParcel(Parcel source) {
		// Uses the same order as the parcel constructor, but overwrites this existing instance
		// instead of building a new one.
		setId(source.readInt());
		setMacAddress(source.readString());
		setDeviceName(source.readString());
		setMarquee(source.readString());
		setMarqueeColor(source.readString());
		setDataMarquee(source.readString());
		setSequenceName(source.readString());
		setLatitude(source.readString());
		setLongitude(source.readString());
		setFreeSpace(source.readString());
		setTotalSpace(source.readString());
		setTotalRow(source.readInt());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getMarquee() {
		return marquee;
	}

	public void setMarquee(String marquee) {
		this.marquee = marquee;
	}

	public String getMarqueeColor() {
		return marqueeColor;
	}

	public void setMarqueeColor(String marqueeColor) {
		this.marqueeColor = marqueeColor;
	}

	public String getDataMarquee() {
		return dataMarquee;
	}

	public void setDataMarquee(String dataMarquee) {
		this.dataMarquee = dataMarquee;
	}

	public String getSequenceName() {
		// Returns an empty string instead of null, so callers can use the result without a null
		// check.
		return sequenceName == null ? "" : sequenceName;
	}

	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	public String getLatitude() {
		// Both null and the empty string fall back to "0"; any other text, including spaces or
		// non-numeric text, is returned unchanged.
		return latitude == null || latitude.equals("") ? "0" : latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude == null || longitude.equals("") ? "0" : longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getFreeSpace() {
		// Returned exactly as stored and possibly null, unlike the location getters.
		return freeSpace;
	}

	public void setFreeSpace(String freeSpace) {
		this.freeSpace = freeSpace;
	}

	public String getTotalSpace() {
		return totalSpace;
	}

	public void setTotalSpace(String totalSpace) {
		this.totalSpace = totalSpace;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}
}
