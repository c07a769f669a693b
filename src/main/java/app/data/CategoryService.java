/*
 * Singleton that requests pages of 30 entries from two remote lists for the user name stored in
 * preferences. fetchCategories sends the reply through a CallbackAdapter in mode 8 to a
 * CategoryListCallback. searchCategories hands a keyword-filtered list to a MelveTro.ListCallback.
 * With no stored user name, neither method makes a network call; each reports FAIL straight away.
 */
package app.data;

import android.content.Context;

import app.melvetro.MelveTro;
import app.melvetro.FileResultCallback;
import app.melvetro.ListResultCallback;
import app.input.CallbackAdapter;
import app.telemetry.PrefsStore;

import io.realm.Realm;

import java.util.List;

/*
 * Singleton that requests paged lists of 30 entries for the logged-in user.
 */
public final class CategoryService {
    public static CategoryService instance;
    public final MelveTro client;
    public final Realm realm;

    public interface CategoryListCallback {
        void onCategories(MelveTro.ResultStatus resultStatus, int totalRow, List list);
    }

    public CategoryService(Context context) {
        PrefsStore.getInstance(context);
        this.client = MelveTro.getInstance(context);
        this.realm = Realm.getDefaultInstance();
    }

    public static CategoryService getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryService(context);
        }
        return instance;
    }

    public final void fetchCategories(int totalRow, CategoryListCallback listener) {
        // Mode 8 selects how the adapter forwards the loaded result to the listener.
        CallbackAdapter callback = new CallbackAdapter(8, listener);
        MelveTro melveTro = this.client;
        String username = (String) PrefsStore.getInstance(melveTro.context).get("", "UserName");
        // An empty stored user name means nobody is logged in, so the adapter gets FAIL, a null
        // list and "No login" synchronously on the calling thread.
        if (username.equals("")) {
            callback.onSequenceLoaded(MelveTro.ResultStatus.FAIL, null, "No login");
        } else {
            // totalRow is passed ahead of the fixed page size of 30, and the language code is
            // fixed to vi.
            MelveTro.requestApi(melveTro.apiService.getAllFile(username, totalRow, 30, "vi"), new FileResultCallback(callback));
        }
    }

    public final void searchCategories(int totalRow, final String listener, MelveTro.ListCallback onComplete) {
        // The listener string is the search keyword; null becomes an empty keyword, so the request
        // always carries one.
        String keyword = listener == null ? "" : listener;
        MelveTro melveTro = client;
        final String username = (String) PrefsStore.getInstance(melveTro.context).get("", "UserName");
        if (username.equals("")) {
            onComplete.onResult(MelveTro.ResultStatus.FAIL, null);
        } else {
            MelveTro.requestApi(melveTro.apiService.getAllSequence(totalRow, 30, keyword, username), new ListResultCallback(onComplete));
        }
    }
}
