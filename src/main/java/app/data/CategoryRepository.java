package app.data;

import android.content.Context;

import app.melvetro.MelveTro;
import app.telemetry.PrefsStore;

import com.nornelia.cmsaloloader.models.datamodels.Category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;

public final class CategoryRepository {
    public static CategoryRepository instance;
    public final MelveTro client;
    public final Realm realm;
    public final String tag;

    public interface CategoryCallback {
    }

    public CategoryRepository(Context context) {
        this.tag = CategoryRepository.class.getSimpleName();
        PrefsStore.getInstance(context);
        this.client = MelveTro.getInstance(context);
        this.realm = Realm.getDefaultInstance();
    }

    public static CategoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryRepository(context);
        }
        return instance;
    }

    // Categories of the given type, sorted by objectID.
    public final ArrayList getCategoriesByType(String type) {
        Realm realm = this.realm;
        realm.a();

        RealmQuery<Category> query = new RealmQuery<>(realm, Category.class);
        query.a("types", type);
        realm.a();
        realm.a();
        final String[] fieldNames = {"objectID"};
        final int[] sortDirections = {1};
        realm.a();
        OsKeyPathMapping mapping = realm.w.e;
        query.b.b(mapping, fieldNames, sortDirections);

        RealmResults<Category> results = query.b();
        return new ArrayList(results);
    }
}
