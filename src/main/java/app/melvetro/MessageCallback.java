/*
 * Reports a save request to a DeviceActivityCallback: any status above zero is SUCCESS, otherwise
 * FAIL. Transport errors also give FAIL, and the server message is never forwarded.
 */
package app.melvetro;

import app.ui.DeviceActivityCallback;

import com.nornelia.cmsaloloader.models.results.BaseResult;

public final class MessageCallback implements MelveTro.Callback<BaseResult> {

	public final MelveTro.ActionCallback callback;

	public MessageCallback(DeviceActivityCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(BaseResult result) {
		MelveTro.ResultStatus status = result.getStatus() > 0 ? MelveTro.ResultStatus.SUCCESS : MelveTro.ResultStatus.FAIL;
		String message = result.getMessage();
		
		((DeviceActivityCallback)callback).showSaveResult(status);
	}

	@Override
	public void onError(String message) {
		final MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

		((DeviceActivityCallback)callback).showSaveResult(status);
	}

}
