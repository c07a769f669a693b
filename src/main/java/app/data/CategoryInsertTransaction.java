/*
 * Realm transaction body that writes a category list into the database, either replacing every
 * stored category or adding to the stored ones, depending on mode. It must run inside a Realm
 * transaction, such as one started by executeTransactionAsync, and it reads the mode and list
 * captured when it was built.
 */
package app.data;

import com.nornelia.cmsaloloader.models.datamodels.Category;

import io.realm.Realm;

import java.util.List;

/*
 * Realm transaction that inserts a list of categories.
 */
public final class CategoryInsertTransaction implements Realm.Transaction {

    public final int mode; // 0: replaces the stored categories with the list and the default category
    public final List<Category> items;

    public CategoryInsertTransaction(int mode, List list) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final void execute(Realm realm) {
        int mode = this.mode;
        List<Category> list = this.items;
        // Both branches check isInTransaction first, so calling execute outside a transaction
        // throws before anything is written.
        switch (mode) {
            case 0:
                // The default category is appended to the caller's own list, so the list is never
                // empty after this line and, inside a transaction, the old categories are always
                // deleted and replaced; a list of 3 becomes 4 stored rows.
                list.add(new Category("", "Mặc định", "SequenceType"));
                if (!realm.isInTransaction()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                } else if (!list.isEmpty()) {
                    realm.delete(Category.class);
                    realm.insertOrUpdate(list);
                }
                return;
            default:
                // Any other mode keeps the existing rows and only inserts or updates the given
                // ones; an empty list writes nothing.
                if (!realm.isInTransaction()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                if (list == null) {
                    throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
                }
                if (!list.isEmpty()) {
                    realm.insertOrUpdate(list);
                }
                return;
        }
    }
}
