/*
 * Classifies a device-list reply for a TaskDispatcher. Status 1 with a non-empty list is SUCCESS,
 * and status 1 with an empty list is NO_DATA. Any other status, or a transport error, is FAIL.
 * Only SUCCESS passes the list on; every other case passes null.
 */
package app.melvetro;

import app.ui.TaskDispatcher;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.results.ResultGetDevice;

import java.util.List;

public final class DeviceResultCallback implements MelveTro.Callback<ResultGetDevice> {
	public final MelveTro.DeviceCallback callback;

	public DeviceResultCallback(TaskDispatcher callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(ResultGetDevice result) {
		MelveTro.ResultStatus status;
		List<DataDevice> deviceList = null;
        String message;

        if (result.getStatus() == 1) {
            // The size is read before any null check, so getData() must be present whenever status
            // is 1.
            int deviceSize = result.getData().size();
            if (deviceSize != 0) {
                status = MelveTro.ResultStatus.SUCCESS;
                deviceList = result.getData();
                message = result.getMessage();
            }
            else {
                status = MelveTro.ResultStatus.NO_DATA;
                message = result.getMessage();
            }
        }
        else {
		    // Error occurs
            status = MelveTro.ResultStatus.FAIL;
            message = result.getMessage();
        }

        ((TaskDispatcher) callback).onSequenceResult(status, deviceList, message);

	}

    @Override
    public void onError(String message) {
		MelveTro.ResultStatus status = MelveTro.ResultStatus.FAIL;

        ((TaskDispatcher) callback).onSequenceResult(status, null, message);
    }
}
