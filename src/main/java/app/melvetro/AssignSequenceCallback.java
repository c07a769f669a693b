/*
 * Turns a server reply to an assignment into a SUCCESS or FAIL status and passes it, with a
 * message, to the activity's onAssignResult. Both the reply path and the error path end in that
 * one method.
 */
package app.melvetro;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.models.results.BaseResult;

/**
 * Reports an assignment outcome, with the server's message, to an AssignSequenceActivity.
 */
public final class AssignSequenceCallback implements MelveTro.Callback<BaseResult> {

	public final MelveTro.ResponseCallback callback;

	/**
	 * Both methods cast the field back to AssignSequenceActivity, so this parameter type is what
	 * keeps those casts valid.
	 */
	public AssignSequenceCallback(AssignSequenceActivity callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(BaseResult result) {
		// Any positive status is success. Zero or negative is FAIL.
		MelveTro.ResultStatus status = result.getStatus() > 0 ? MelveTro.ResultStatus.SUCCESS : MelveTro.ResultStatus.FAIL;

		((AssignSequenceActivity) callback).onAssignResult(status, result.getMessage());
	}

	/**
	 * A transport error is always FAIL, and the error text stands in for the server's message.
	 */
	@Override
	public void onError(String message) {
		((AssignSequenceActivity) callback).onAssignResult(MelveTro.ResultStatus.FAIL, message);
	}
}
