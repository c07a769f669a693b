/*
 * Converts a category-list reply into a status, list and message for a CategoryResultHandler. The
 * field is typed as the marker interface, so each call casts back to the handler.
 */
package app.melvetro;

import app.data.CategoryResultHandler;

import com.nornelia.cmsaloloader.models.datamodels.Category;
import com.nornelia.cmsaloloader.models.results.ResultGetCategory;

import java.util.List;

public final class CategoryResultCallback implements MelveTro.Callback<ResultGetCategory> {
	public final MelveTro.CategoryCallback callback;

	public CategoryResultCallback(CategoryResultHandler callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(ResultGetCategory responseData) {
		MelveTro.ResultStatus status;
		// Stays null unless status is exactly 1, and transport errors pass null too, so the
		// handler must accept a null list.
		List<Category> categories = null;
		String message;

		if (responseData.getStatus() == 1) {
			status = MelveTro.ResultStatus.SUCCESS;
			categories = responseData.getData();
			message = responseData.getMessage();
		}
		else {
			status = MelveTro.ResultStatus.FAIL;
			message = responseData.getMessage();
		}

		((CategoryResultHandler) callback).onCategoriesLoaded(status, categories, message);
	}

	@Override
	public void onError(String message) {
		MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

		((CategoryResultHandler) callback).onCategoriesLoaded(status, null, message);
	}
}
