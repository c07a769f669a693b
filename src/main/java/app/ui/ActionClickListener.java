/*
 * Handles clicks on the sequence-assignment screen, and the action number fixed at construction
 * picks the job. Action 0 opens sequence creation. Action 1 sends the listed sequences to the
 * current device. Action 2 looks a device up by the typed identifier, and any other number runs a
 * category search on the search box text. Each branch reads and writes state kept on the given
 * activity. The lookup and the assignment pass their results to listener objects that update that
 * same activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.CreateSequenceActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;

import java.util.ArrayList;

import app.melvetro.AssignSequenceCallback;
import app.melvetro.MelveTro;
import app.data.CategoryService;
import app.data.DeviceRepository;
import app.progress.DialogHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AssignSequenceActivity activity;

    public ActionClickListener(AssignSequenceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The action value decides the branch; 0, 1 and 2 are explicit, and every other value
        // falls through to the search.
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent(activity.self2, CreateSequenceActivity.class));
                break;

            case 1:
                // Assignment needs a device already set by a lookup and at least one entry in the
                // device's sequence list; otherwise the click does nothing.
                if (activity.device != null && activity.deviceAdapter.getItemCount() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int deviceId = activity.device.getId();
                    CategoryService category = CategoryService.getInstance(activity.self2);

                    ArrayList<DataSequence> sequences = activity.deviceAdapter.items;
                    int sequenceCount = sequences.size();
                    // Joins the sequence ids with commas and no trailing comma, so ids 4, 7 and 9
                    // become "4,7,9".
                    for (int i = 0; i < sequenceCount; i++) {
                        stringBuilder.append(sequences.get(i).getSequenceID());
                        if (i < sequenceCount - 1) stringBuilder.append(",");
                    }
                    MelveTro.requestApi(category.client.apiService.assignSequence(String.valueOf(deviceId), stringBuilder.toString()),
                            new AssignSequenceCallback(activity));
                }
                break;

            case 2: {
                String deviceId = activity.binding.macAddressInput.getEditText().getText().toString();
                // The old error is cleared first, so a non-empty entry removes a message left by
                // an earlier empty one.
                activity.binding.macAddressInput.setErrorEnabled(false);
                if (deviceId.equals("")) {
                    activity.binding.macAddressInput.setError(activity.getString(R.string.title_error_input_device_id));
                    activity.binding.macAddressInput.setErrorEnabled(true);
                } else {
                    DialogHelper.show(activity.self2, "Đang tải");
                    DeviceRepository repo = DeviceRepository.getInstance(activity.self2);
                    // The result goes to DeviceLoadListener, which either stores the first
                    // returned device on the activity or clears the device and both lists.
                    repo.fetchDevices(deviceId, 0, 1, new DeviceLoadListener(activity));
                }
                break;
            }

            default:
                // The filter is stored on the activity before the search starts, and the activity
                // itself is passed as the receiver of the search results.
                activity.filter = activity.binding.searchLayout.getEditText().getText().toString();
                activity.needsReload = false;
                CategoryService.getInstance(activity.self2).searchCategories(0, activity.filter, activity);
                break;
        }
    }
}
