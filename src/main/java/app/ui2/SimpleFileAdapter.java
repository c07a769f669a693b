/*
 * Lists sequence files as plain cards with name, type label, ages and gender. A tap goes through
 * SequenceClickListener case 1, which looks up the file's current index and passes it to the
 * listener. getItemViewType always returns 1, so the unchecked cast in onBindViewHolder holds, and
 * the spinner branch of onCreateViewHolder is used only if another type reaches it. There is no
 * selection state here.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import java.util.List;

import app.datepicker.FileCardBinding;

public final class SimpleFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held as passed in; the click handler finds a file's position with files.indexOf.
     */
    public final List<SequenceFile> files;
    /**
     * When set, it must be a CreateSequenceCallbacks, because case 1 of SequenceClickListener
     * casts it; while it is null, taps do nothing.
     */
    public Listener listener;

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
        }
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final FileCardBinding binding;

        public FileViewHolder(FileCardBinding fileCardBinding) {
            super(fileCardBinding.getRoot());
            this.binding = fileCardBinding;
        }
    }

    public interface Listener {
    }

    public SimpleFileAdapter(Context context, List<SequenceFile> list) {
        this.files = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    /**
     * The file id serves as the row id; -1 is returned only when there is no list.
     */
    @Override
    public final long getItemId(int i) {
        List<SequenceFile> list = this.files;
        if (list != null) {
            return ((SequenceFile) list.get(i)).getId();
        }
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row is a file card.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        SequenceFile sequenceFile = (SequenceFile) this.files.get(i);
        FileCardBinding fileCardBinding = fileViewHolder.binding;
        fileCardBinding.nameText.setText(sequenceFile.getFileName());
        TextView textView = fileCardBinding.typeText;
        // VIDEO and AUDIO get their own labels, and any other type, including unknown ones, is
        // labelled as an image. SequenceFileAdapter instead falls back to a generic file label.
        if (sequenceFile.getStrFileType().equals("VIDEO")) {
            textView.setText(this.context.getText(R.string.video));
        } else if (sequenceFile.getStrFileType().equals("AUDIO")) {
            textView.setText(this.context.getText(R.string.audio));
        } else {
            textView.setText(this.context.getText(R.string.image));
        }
        fileCardBinding.ageText.setText(sequenceFile.getAges());
        fileCardBinding.genderText.setText(sequenceFile.getGenderName());
        // The bound position i is passed in but case 1 does not use it; it looks the file up again
        // at tap time.
        fileCardBinding.getRoot().setOnClickListener(new SequenceClickListener(this, sequenceFile, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Context context = this.context;
        if (i != 1) {
            // Spinner row: full width and 70 px high, with an indeterminate 50 px bar centred and
            // colour-filtered.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70));
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1DA1F2"), PorterDuff.Mode.MULTIPLY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50);
            layoutParams.gravity = Gravity.CENTER;
            linearLayout.addView(progressBar, layoutParams);
            return new ProgressViewHolder(linearLayout);
        }
        // The view is inflated without attaching it, because RecyclerView attaches item views
        // itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.file_card, recyclerView, false);
        // i2 is updated before each lookup, so a missing ages, name, gender or type view is named
        // in the exception message.
        int i2 = R.id.ageText;
        TextView textView = (TextView) ViewUtils.findChildViewById(inflate, R.id.ageText);
        if (textView != null) {
            i2 = R.id.nameText;
            TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, R.id.nameText);
            if (textView2 != null) {
                i2 = R.id.genderText;
                TextView textView3 = (TextView) ViewUtils.findChildViewById(inflate, R.id.genderText);
                if (textView3 != null) {
                    i2 = R.id.typeText;
                    TextView textView4 = (TextView) ViewUtils.findChildViewById(inflate, R.id.typeText);
                    if (textView4 != null) {
                        return new FileViewHolder(new FileCardBinding((CardView) inflate, textView, textView2, textView3, textView4));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
