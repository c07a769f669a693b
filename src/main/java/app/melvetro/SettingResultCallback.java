/*
 * Hands a device-setting reply to a TaskDispatcher. Status 1 gives SUCCESS with the setting, and
 * other statuses give NO_DATA with a null setting.
 */
package app.melvetro;

import app.ui.TaskDispatcher;

import com.nornelia.cmsaloloader.models.results.ResultGetSetting;
import com.nornelia.cmsaloloader.models.setting.DataSetting;

public final class SettingResultCallback implements MelveTro.Callback<ResultGetSetting> {
	public final MelveTro.SettingCallback callback;

	public SettingResultCallback(TaskDispatcher callback) {
		this.callback = callback;
	}
	@Override
	public void onSuccess(ResultGetSetting result) {
		MelveTro.ResultStatus status;
		DataSetting data = null;
		String message;

		if (result.getStatus() == 1) {
			status = MelveTro.ResultStatus.SUCCESS;
			data = result.getData();
			message = result.getMessage();
		} else {
			// A rejected reply counts as NO_DATA, so FAIL comes only from a transport error and
			// listeners can tell the two apart.
			status = MelveTro.ResultStatus.NO_DATA;
			message = result.getMessage();
		}

		((TaskDispatcher) callback).onDeviceResult(status, data, message);
	}

	@Override
	public void onError(String message) {
		MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

		((TaskDispatcher) callback).onDeviceResult(status, null, message);
	}
}
