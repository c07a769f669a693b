/*
 * Shows the sequences picked on the assign screen. Each bind sets the name and gives the remove
 * icon a listener carrying this adapter and the sequence. removeById takes a sequence out of items
 * by id and animates the row away.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;

import java.util.ArrayList;

/**
 * Adapter for the sequences picked on the assign screen, each with an icon that removes it.
 */
public final class SequenceAdapter extends RecyclerView.Adapter<SequenceAdapter.ChipViewHolder> {
    public final Context context;
    /**
     * Sequences in display order. No null loading row is ever added here.
     */
    public final ArrayList items = new ArrayList();
    public Listener listener;

    public interface Listener {
    }

    public static final class ChipViewHolder extends RecyclerView.ViewHolder {
        public ChipViewHolder(View view) {
            super(view);
        }
    }

    public SequenceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ChipViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ChipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_sequence, parent, false));
    }

    @Override
    public final void onBindViewHolder(ChipViewHolder holder, int i) {
        DataSequence sequence = (DataSequence) items.get(i);
        ((TextView) holder.itemView.findViewById(R.id.nameText)).setText(sequence.getSequenceName());
        holder.itemView.findViewById(R.id.removeIcon).setOnClickListener(new ActionClickListener(this, 1, sequence));
    }

    /** Removes the first sequence with this id. */
    public final void removeById(String sequenceID) {
        // Reuses DeviceAdapter's id search, so nulls are skipped and only the first match is
        // removed. An id that is not present changes nothing.
        int index = DeviceAdapter.indexOf(items, sequenceID);
        if (index >= 0) {
            items.remove(index);
            // Notifying the single removal lets the list animate it and shift the later rows up.
            notifyItemRemoved(index);
        }
    }
}
