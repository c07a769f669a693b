// Stands in for Google Play services' safe-parcel reader: reads the fields that util.SharedUtils
// writes (a header int whose low 16 bits are the field id, a size int, then the field's bytes).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sizes are always read as a separate int, while Google's reader takes them from the header's high
 * 16 bits unless those are all ones.
 */
public final class ParcelReader {
    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = parcel.readInt();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(header));
        }
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = parcel.readInt();
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 for field " + (char) header + ", got " + size);
        }
        return parcel.readInt();
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
