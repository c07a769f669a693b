/*
 * Reduces a save reply to a boolean for a TaskDispatcher: true only for status exactly 1, false
 * for any other status or a transport error, which is also logged.
 */
package app.melvetro;

import android.util.Log;

import app.ui.TaskDispatcher;

import com.nornelia.cmsaloloader.models.results.BaseResult;

public final class StatusCallback implements MelveTro.Callback<BaseResult> {

	public final MelveTro.BooleanCallback callback;

	public StatusCallback(TaskDispatcher callback) {
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(BaseResult result) {
		boolean success = result.getStatus() == 1;
		String message = result.getMessage();
		
		((TaskDispatcher)callback).onFileSaved(success);
	}

	@Override
	public void onError(String message) {
		Log.e("e", message);
		((TaskDispatcher)callback).onFileSaved(false);
	}

}
