/*
 * Checks a login reply for a LoginSyncTask. Status 1 with a positive available time passes the
 * whole reply on as SUCCESS. A non-positive time, or any other status, gives FAIL with a localized
 * message from the loader's application context. Transport errors forward their error text.
 */
package app.melvetro;

import app.data.LoginSyncTask;
import app.telemetry.AppConstants;

import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.results.ResultLogin;

public final class LoginResultCallback implements MelveTro.Callback<ResultLogin> {
	public final MelveTro.LoginCallback callback;
	/**
	 * Used only to reach the application context for message strings.
	 */
	public final MelveTro loader;

    public LoginResultCallback(MelveTro loader, LoginSyncTask callback) {
    	this.loader = loader;
    	this.callback = callback;
    }

	@Override
	public void onSuccess(ResultLogin responseData) {
		if (responseData.getStatus() == 1) {
			// Reading the time needs the data and its system information to be present whenever
			// status is 1.
			long timeAvailable = responseData.getData().getSystemInformation().getTime(AppConstants.DateField.AVAILABLE_TIME);

			if (timeAvailable > 0) {
				MelveTro.ResultStatus status = MelveTro.ResultStatus.SUCCESS;
				String message = responseData.getMessage();

				((LoginSyncTask) callback).onLoginResult(status, responseData, message);
				return;
			} else {
				String message = loader.context.getResources().getString(R.string.error_expired);

				((LoginSyncTask) callback).onLoginResult(MelveTro.ResultStatus.FAIL, null, message);
			}
		} else {
			String message = loader.context.getResources().getString(R.string.error_login);

			((LoginSyncTask) callback).onLoginResult(MelveTro.ResultStatus.FAIL, null, message);
		}
	}

	@Override
	public void onError(String message) {
		MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

		((LoginSyncTask) callback).onLoginResult(status, null, message);
	}
}
