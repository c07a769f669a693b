/*
 * Receives the category download result and, on success, saves the list in Realm in the background
 * before the caller is told to reload. In every case the caller's callback is cast to
 * CallbackAdapter and its scheduleLoadData runs. After a successful save this happens through
 * LoginSyncTask.onSuccess, after a failed save through onError here, and at once when the download
 * itself failed.
 */
package app.data;

import android.util.Log;

import app.melvetro.MelveTro;
import app.input.CallbackAdapter;

import io.realm.Realm;

import java.util.List;

/*
 * Saves loaded categories in Realm and notifies the callback; logs failed saves.
 */
public final class CategoryResultHandler implements MelveTro.CategoryCallback, Realm.Transaction.OnError {
    public final CategoryRepository manager;
    public final CategoryRepository.CategoryCallback callback;

    public CategoryResultHandler(CategoryRepository repository, CategoryRepository.CategoryCallback categoryCallback) {
        this.manager = repository;
        this.callback = categoryCallback;
    }

    public final void onCategoriesLoaded(MelveTro.ResultStatus status, List categories, String message) {
        CategoryRepository repository = this.manager;
        MelveTro.ResultStatus success = MelveTro.ResultStatus.SUCCESS;
        CategoryRepository.CategoryCallback categoryCallback = this.callback;
        if (success == status) {
            // Mode 0 deletes all stored categories and stores this list plus the default category.
            CategoryInsertTransaction insertAction = new CategoryInsertTransaction(0, categories);
            LoginSyncTask taskId = new LoginSyncTask(repository, categoryCallback, status, message);
            CategoryResultHandler notifyListeners = new CategoryResultHandler(repository, categoryCallback);
            // A fresh handler serves as the error callback, so a failed save is logged under the
            // repository's tag and still triggers a reload.
            repository.realm.executeTransactionAsync(insertAction, taskId, notifyListeners);
            return;
        }
        ((CallbackAdapter) categoryCallback).scheduleLoadData();
    }

    @Override
    public final void onError(Throwable error) {
        CategoryRepository repository = this.manager;
        String errorMessage = "Save category fail: " + error.getMessage();
        Log.e(repository.tag, errorMessage);
        error.getMessage();
        ((CallbackAdapter) this.callback).scheduleLoadData();
    }
}
