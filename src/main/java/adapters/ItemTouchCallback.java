/*
 * Connects an ItemTouchHelper to the activity's selectedAdapter so that rows can be dragged
 * vertically. getMovementFlags allows only up and down drags. Each onMove reorders the adapter's
 * files list in place and then tells the adapter which row moved. Whatever reads
 * selectedAdapter.files afterwards sees the dragged order.
 */
package adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.CreateSequenceActivity;

import java.util.Collections;
import java.util.List;

/**
 * Lets the selected files of CreateSequenceActivity be dragged up and down into a new order.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final CreateSequenceActivity activity;

    public ItemTouchCallback(CreateSequenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List files = activity.selectedAdapter.files;
        // Moves one step at a time, so every file between the two positions shifts by one.
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(files, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(files, i, i - 1);
        }
        // The adjacent swaps give the same list as removing at from and inserting at to. For
        // example, a move from 0 to 2 turns [A, B, C] into [B, C, A], which matches the single
        // move the adapter is told about.
        activity.selectedAdapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move was applied, so the drag carries on from
        // the new position.
        return true;
    }

    // Swiping is not enabled by getMovementFlags, so nothing is ever swiped away.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
