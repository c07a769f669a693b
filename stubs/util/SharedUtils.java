// Stands in for Google Play services' safe-parcel writer and preconditions. Each field is written
// as a header int (0xFFFF0000 | field id), a size int and the field's bytes; parcel.ParcelReader
// reads this form back.
package util;

import android.os.Parcel;
import android.os.Parcelable;

public final class SharedUtils {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Writes the object header; the returned marker is handed to endObject.
     */
    public static int beginObject(Parcel parcel, int headerId) {
        return beginField(parcel, headerId);
    }

    public static void endObject(Parcel parcel, int marker) {
        endField(parcel, marker);
    }

    /**
     * This writes the long header form even for an int, where Play services packs the size 4 into
     * the header word.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        int marker = beginField(parcel, id);
        parcel.writeInt(value);
        endField(parcel, marker);
    }

    /**
     * A null value writes nothing, so the reader keeps its default.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int marker = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        endField(parcel, marker);
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int marker) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(marker - 4);
        parcel.writeInt(end - marker);
        parcel.setDataPosition(end);
    }
}
