// Stand-in for Firestore's SetOptions: replace the whole document, or merge the fields of a mask.
package store;

import mutation.FieldMask;

public final class WriteOptions {
    public static final WriteOptions DEFAULT = new WriteOptions(false, null);

    public final boolean merge;
    public final FieldMask fieldMask;

    private WriteOptions(boolean merge, FieldMask fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
