/*
 * Routes taps from three adapters, chosen by caseId: a row in SequenceFileAdapter (0), a row in
 * SimpleFileAdapter (1), and a DataSequence row in DeviceAdapter (any other value). The file cases
 * pass the SequenceFile and a position to the adapter's listener. The sequence case works through
 * the AssignSequenceActivity of the listener. It refuses when no device is chosen; otherwise it
 * adds the sequence at most once to the items of the activity's deviceAdapter and at most once to
 * the selectedItems of its sequenceAdapter.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.AssignSequenceActivity.SequenceCallback;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.CreateSequenceCallbacks;

public final class SequenceClickListener implements View.OnClickListener {
    // selects which click action runs
    public final int caseId;
    /**
     * Its runtime class must match caseId, because each case casts it. item is a SequenceFile for
     * cases 0 and 1 and a DataSequence otherwise.
     */
    public final RecyclerView.Adapter adapter;
    public final Object item;
    /**
     * This is the position at bind time; only case 0 passes it on.
     */
    public final int position;

    public SequenceClickListener(RecyclerView.Adapter adapter, Object item, int position, int caseId) {
        this.caseId = caseId;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                SequenceFile sequenceFile = (SequenceFile) item;
                SequenceFileAdapter.FileClickListener fileClickListener = ((SequenceFileAdapter) adapter).listener;
                if (fileClickListener != null) {
                    // Case 0 hands on the position stored at bind time, while case 1 looks the
                    // file up again.
                    fileClickListener.onFileClick(sequenceFile, position);
                    return;
                }
                return;
            case 1:
                SequenceFile sequenceFile2 = (SequenceFile) item;
                // Case 1 is a file row in a SimpleFileAdapter, and its listener must be a
                // CreateSequenceCallbacks. Rows move and go without a redraw, so the position is
                // where the file stands now.
                SimpleFileAdapter.Listener fileClickListener2 = ((SimpleFileAdapter) adapter).listener;
                if (fileClickListener2 != null) {
                    ((CreateSequenceCallbacks) fileClickListener2).onFileClick(sequenceFile2, ((SimpleFileAdapter) adapter).files.indexOf(sequenceFile2));
                    return;
                }
                return;
            default:
                DeviceAdapter deviceAdapter = (DeviceAdapter) adapter;
                DataSequence dataSequence = (DataSequence) item;
                DeviceAdapter.Listener listener = deviceAdapter.listener;
                if (listener != null) {
                    // The listener must be a SequenceCallback.
                    AssignSequenceActivity assignSequenceActivity = ((SequenceCallback) listener).activity;
                    // When no device is chosen, a short toast is shown and neither list changes.
                    if (assignSequenceActivity.device == null) {
                        Toast.makeText(assignSequenceActivity.self2, assignSequenceActivity.getText(R.string.please_select_device), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Makes the list visible before adding, so the first added
                    // sequence shows at once.
                    assignSequenceActivity.binding.selectionPanel.setVisibility(View.VISIBLE);
                    SequenceAdapter sequenceAdapter = assignSequenceActivity.deviceAdapter;
                    ArrayList items = sequenceAdapter.items;
                    // add the sequence only if no item with the same id is listed yet
                    Iterator it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            items.add(dataSequence);
                            // Only the new last position is notified; for example, adding a third
                            // sequence calls notifyItemInserted(2).
                            sequenceAdapter.notifyItemInserted(items.size() - 1);
                            break;
                        }
                        if (dataSequence.getSequenceID().equals(((DataSequence) it.next()).getSequenceID())) {
                            break;
                        }
                    }
                    DeviceAdapter deviceAdapter2 = assignSequenceActivity.sequenceAdapter;
                    ArrayList selectedItems = deviceAdapter2.selectedItems;
                    // The selection is checked separately: if the sequence is already selected the
                    // method returns here, and otherwise it is appended and its row marked through
                    // markSelected.
                    Iterator it2 = selectedItems.iterator();
                    while (it2.hasNext()) {
                        if (dataSequence.getSequenceID().equals(((DataSequence) it2.next()).getSequenceID())) {
                            return;
                        }
                    }
                    selectedItems.add(dataSequence);
                    deviceAdapter2.markSelected(dataSequence.getSequenceID());
                    return;
                }
                return;
        }
    }
}
