/*
 * Singleton that starts the remote category download and answers local category queries from
 * Realm. fetchCategories hands the reply to CategoryResultHandler, which saves it through a
 * CategoryInsertTransaction, and getCategoriesByType later reads what was saved. The Realm and the
 * API client are taken once in the constructor and shared by both paths.
 */
package app.data;

import android.content.Context;

import app.melvetro.CategoryResultCallback;
import app.melvetro.MelveTro;
import app.telemetry.PrefsStore;

import com.nornelia.cmsaloloader.models.datamodels.Category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public final class CategoryRepository {
    /**
     * Created lazily by getInstance, so the context of the first caller decides the client and the
     * Realm for the rest of the process.
     */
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
        // Realm instances are bound to the thread that opened them, so the queries below must run
        // on the thread that first called getInstance.
        this.realm = Realm.getDefaultInstance();
    }

    public static CategoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryRepository(context);
        }
        return instance;
    }

    // Fetches every category; CategoryResultHandler stores them and then hands on to the callback.
    public final void fetchCategories(CategoryCallback categoryCallback) {
        MelveTro.requestApi(client.apiService.getDataCategory(), new CategoryResultCallback(new CategoryResultHandler(this, categoryCallback)));
    }

    // Categories of the given type, sorted by objectID.
    public final ArrayList getCategoriesByType(String type) {
        Realm realm = this.realm;

        // Matches the types field exactly, so an unknown type gives an empty list.
        RealmQuery<Category> query = realm.where(Category.class);
        query.equalTo("types", type);
        final String[] fieldNames = {"objectID"};
        final Sort[] sortDirections = {Sort.ASCENDING};
        query.sort(fieldNames, sortDirections);

        RealmResults<Category> results = query.findAll();
        // The plain list keeps the order of the results at this moment and does not follow later
        // database changes; its elements are still the Realm-managed objects.
        return new ArrayList(results);
    }
}
