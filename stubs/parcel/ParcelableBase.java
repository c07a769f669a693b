package parcel;

import android.os.Parcelable;

/**
 * Stands in for Google Play services' safe-parcelable base class.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
