/*
 * Turns the reply to a save request into a status for the listener's save handler, and transport
 * errors also report failure.
 */
package app.melvetro;

import app.ui.CreateSequenceCallbacks;

import com.nornelia.cmsaloloader.models.results.BaseResult;

public final class BaseResultCallback implements MelveTro.Callback<BaseResult> {

	public final MelveTro.ResultListener callback;

	public BaseResultCallback(CreateSequenceCallbacks callback) {
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(BaseResult result) {
		// Any status above zero counts as success, so status 1 or 2 gives SUCCESS while 0 or -1
		// gives FAIL.
		MelveTro.ResultStatus status = result.getStatus() > 0 ? MelveTro.ResultStatus.SUCCESS : MelveTro.ResultStatus.FAIL;
		String message = result.getMessage();
		
		((CreateSequenceCallbacks)callback).onSaveResult(status);
	}

	@Override
	public void onError(String message) {
		final MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

		((CreateSequenceCallbacks)callback).onSaveResult(status);
	}

}
