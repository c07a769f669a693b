/*
 * Shows the sequences found on the assign screen in a RecyclerView, with view type 0 for the
 * loading row and 1 for a sequence. Each bind checks the sequence's id against selectedItems to
 * decide its highlight and remove icon. markSelected and removeSelected redraw a single row after
 * the selection changes, and indexOf, shared with SequenceAdapter, matches rows by sequence id.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the sequences found on the assign screen. Sequences held in selectedItems are
 * highlighted and get a remove icon; while showFooter is on, the last position is a loading row.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Loaded sequences in display order. While paging, a trailing null stands for the loading row.
     */
    public List items = new ArrayList();
    /**
     * Matched to rows by sequence id, not by object identity, so a reloaded copy of a picked
     * sequence still shows as selected.
     */
    public final ArrayList selectedItems = new ArrayList();
    public Listener listener;
    /**
     * When true, the last position is drawn as the loading row.
     */
    public boolean showFooter = false;

    public interface Listener {
    }

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
        }
    }

    public final class SequenceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView typeText;
        public final ImageView removeIcon;

        public SequenceViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameText);
            typeText = view.findViewById(R.id.typeText);
            removeIcon = view.findViewById(R.id.removeIcon);
        }
    }

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, with showFooter on and 31 items, position 30 is type 0 and positions 0 to
        // 29 are type 1. With showFooter off, every position is type 1.
        return (showFooter && items.size() - 1 == i) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Any type other than 1 builds the loading row in code: a layout 70 px high holding a
        // centred indeterminate progress bar.
        if (i != 1) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70));
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            // MULTIPLY tints the bar's drawable with this colour.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1DA1F2"), PorterDuff.Mode.MULTIPLY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50);
            layoutParams.gravity = Gravity.CENTER;
            linearLayout.addView(progressBar, layoutParams);
            return new ProgressViewHolder(linearLayout);
        }
        return new SequenceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sequence, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A loading row has nothing to bind.
        if (getItemViewType(i) != 1) {
            return;
        }
        SequenceViewHolder holder = (SequenceViewHolder) viewHolder;
        DataSequence sequence = (DataSequence) items.get(i);
        holder.nameText.setText(sequence.getSequenceName());
        holder.typeText.setText(sequence.getType() + " - " + sequence.getAges());
        // A single lookup decides both the card colour and the remove icon, so the two always
        // agree.
        boolean selected = indexOf(selectedItems, sequence.getSequenceID()) >= 0;
        ((CardView) holder.itemView).setCardBackgroundColor(Color.parseColor(selected ? "#FFDBC0" : "#FFFFFF"));
        holder.removeIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The listener captures position i as it is at bind time.
        holder.itemView.setOnClickListener(new SequenceClickListener(this, sequence, i, 2));
        holder.removeIcon.setOnClickListener(new ActionClickListener(this, 0, sequence));
    }

    /** Redraws the row of the sequence with this id, so its highlight shows. */
    public final void markSelected(String sequenceID) {
        // Searches items, not selectedItems, because the row to redraw is the one on screen. An id
        // that is not loaded changes nothing.
        int index = indexOf(items, sequenceID);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /** Drops the selected sequence with this id and redraws its row. */
    public final void removeSelected(String sequenceID) {
        int index = indexOf(selectedItems, sequenceID);
        if (index >= 0) {
            selectedItems.remove(index);
        }
        // The row is redrawn even when the id was not selected, so its highlight always matches
        // selectedItems.
        markSelected(sequenceID);
    }

    /**
     * A linear search that skips null entries such as the loading row. It returns the first index
     * whose id matches, or -1. sequenceID must not be null, since equals is called on it.
     */
    static int indexOf(List list, String sequenceID) {
        for (int i = 0; i < list.size(); i++) {
            DataSequence sequence = (DataSequence) list.get(i);
            if (sequence != null && sequenceID.equals(sequence.getSequenceID())) {
                return i;
            }
        }
        return -1;
    }
}
