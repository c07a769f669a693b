/*
 * Converts a reply to a sequence-list request into a status plus the page's data for a
 * ListCallback. Only a status of exactly 1 counts as success.
 */
package app.melvetro;

import com.nornelia.cmsaloloader.models.results.ResultGetAllSequence;

/**
 * Hands a page of sequences, or null, to a ListCallback.
 */
public final class ListResultCallback implements MelveTro.Callback<ResultGetAllSequence> {
	public final MelveTro.ListCallback callback;

	public ListResultCallback(MelveTro.ListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(ResultGetAllSequence result) {
		// Only status 1 passes the sequences on; an empty page still counts as SUCCESS.
		if (result.getStatus() == 1) {
			callback.onResult(MelveTro.ResultStatus.SUCCESS, result.getData());
		} else {
			// Every status other than 1, including other positive values, lands here with null
			// data.
			callback.onResult(MelveTro.ResultStatus.FAIL, null);
		}
	}

	@Override
	public void onError(String message) {
		// The error text is dropped, so the callback cannot tell an error from a non-1 status.
		callback.onResult(MelveTro.ResultStatus.FAIL, null);
	}
}
