/*
 * Classifies a file-list reply for a CallbackAdapter into SUCCESS, NO_DATA or FAIL, and forwards
 * fixed messages rather than the server's text.
 */
package app.melvetro;

import app.input.CallbackAdapter;

import com.nornelia.cmsaloloader.models.results.ResultGetFile;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import java.util.List;

public final class FileResultCallback implements MelveTro.Callback<ResultGetFile> {
	public final MelveTro.FileCallback callback;

	public FileResultCallback(CallbackAdapter callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(ResultGetFile result) {
		MelveTro.ResultStatus status;
		List<SequenceFile> files = null;
		String message;
		// Any status of 1 or above is accepted, unlike callbacks that need exactly 1, so status 2
		// with three files gives SUCCESS.
		if (result.getStatus() >= 1) {
			if (result.getData().size() > 0) {
				status = MelveTro.ResultStatus.SUCCESS;
				files = result.getData();
				message = "Success";
			} else {
				status = MelveTro.ResultStatus.NO_DATA;
				message = "No data";
			}
		} else {
			status = MelveTro.ResultStatus.FAIL;
			message = "Invalid data";
		}

		((CallbackAdapter) callback).onSequenceLoaded(status, files, message);
	}

	@Override
	public void onError(String message) {
		MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

		((CallbackAdapter) callback).onSequenceLoaded(status, null, message);
	}
}
