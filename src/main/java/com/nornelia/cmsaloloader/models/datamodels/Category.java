/*
 * Holds a category record that Gson fills from the JSON keys ObjectName, ObjectID and Types, that
 * Realm can store as a RealmObject, and that can be sent through an Android Parcel. Writing to the
 * parcel and both ways of reading from it use the order objectID, objectName, types, which differs
 * from the order the fields are declared in.
 */
package com.nornelia.cmsaloloader.models.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

public class Category extends RealmObject implements Parcelable {

	@SerializedName("ObjectName")
	private String objectName;

	@SerializedName("ObjectID")
	private String objectID;

	@SerializedName("Types")
	private String types;

	public Category() {
	}

	/**
	 * Reads in the order writeToParcel writes, objectID, objectName, then types; swapping any two
	 * reads would put each string into the wrong field.
	 */
	public Category(Parcel parcel) {
		setObjectID(parcel.readString());
		setObjectName(parcel.readString());
		setTypes(parcel.readString());
	}

	public Category(String objectID, String objectName, String types) {
		setObjectID(objectID);
		setObjectName(objectName);
		setTypes(types);
	}

	public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {

		@Override
		public Category createFromParcel(Parcel source) {
			return new Category(source);
		}

		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getObjectID());
		dest.writeString(getObjectName());
		dest.writeString(getTypes());
	}

	/**
	 * Read each obj from Parcelable
	 *
	 * @param source
	 *            Parcel
	 */
	public void readFromParcel(Parcel source) {
		// Refills this existing instance from a parcel, in the same order as the parcel
		// constructor above.
		setObjectID(source.readString());
		setObjectName(source.readString());
		setTypes(source.readString());
	}

	public String getObjectID() {
		return objectID;
	}

	public void setObjectID(String objectID) {
		this.objectID = objectID;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}
}
