/*
 * Handles three kinds of click, chosen by caseId: taking a sequence out of a DeviceAdapter
 * selection, taking it out of a SequenceAdapter list, or running a Snackbar action. In the first
 * two cases the tapped adapter is updated first. Then, only if that adapter has a listener, the
 * AssignSequenceActivity behind the listener gets its selection panel shown or hidden, and the
 * same sequence id is dropped from the activity's other adapter, so both lists stay in step.
 */
package app.ui2;

import android.view.View;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.AssignSequenceActivity.SequenceCallback;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.ui.DeviceLoadListener;

public final class ActionClickListener implements View.OnClickListener {
    // selects which click action runs
    public final int caseId;
    /**
     * What target and item hold depends on caseId, and each case casts them. A wrong pairing
     * throws ClassCastException on click.
     */
    public final Object target;
    public final Object item;

    /**
     * The argument order is target, caseId, item, which differs from the other click listeners in
     * this package.
     */
    public ActionClickListener(Object target, int caseId, Object item) {
        this.caseId = caseId;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                DeviceAdapter deviceAdapter = (DeviceAdapter) target;
                DataSequence dataSequence = (DataSequence) item;
                deviceAdapter.removeSelected(dataSequence.getSequenceID());
                DeviceAdapter.Listener listener = deviceAdapter.listener;
                if (listener != null) {
                    // The count is read after the removal, so removing the last selected sequence
                    // hides the list.
                    int size = deviceAdapter.selectedItems.size();
                    String sequenceID = dataSequence.getSequenceID();
                    // The listener must be a SequenceCallback; only its activity is used.
                    AssignSequenceActivity assignSequenceActivity = ((SequenceCallback) listener).activity;
                    assignSequenceActivity.binding.selectionPanel.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                    assignSequenceActivity.deviceAdapter.removeById(sequenceID);
                    return;
                }
                return;
            case 1:
                SequenceAdapter sequenceAdapter2 = (SequenceAdapter) target;
                DataSequence dataSequence3 = (DataSequence) item;
                sequenceAdapter2.removeById(dataSequence3.getSequenceID());
                SequenceAdapter.Listener listener2 = sequenceAdapter2.listener;
                if (listener2 != null) {
                    // Here the panel follows the SequenceAdapter's item count after the removal,
                    // not a selection count, so removing its last item hides the panel.
                    int itemCount = sequenceAdapter2.getItemCount();
                    String sequenceID2 = dataSequence3.getSequenceID();
                    AssignSequenceActivity assignSequenceActivity2 = ((DeviceLoadListener) listener2).activity;
                    assignSequenceActivity2.binding.selectionPanel.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
                    assignSequenceActivity2.sequenceAdapter.removeSelected(sequenceID2);
                    return;
                }
                return;
            default:
                // In the default case the wrapped listener runs first, with the same view, and the
                // Snackbar is dismissed after it.
                BaseTransientBottomBar baseTransientBottomBar = (Snackbar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) item;
                onClickListener.onClick(view);
                baseTransientBottomBar.dismiss();
                return;
        }
    }
}
