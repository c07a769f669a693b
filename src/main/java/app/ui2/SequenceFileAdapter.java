/*
 * Lists sequence files as cards showing name, type label, an icon chosen by extension, ages and
 * gender, and colours a card when its file is in selectedFiles. Selection is matched by file id,
 * not by object identity. When selectionEnabled is set, the last position becomes view type 0 and
 * shows a spinner instead of a file. Taps go through SequenceClickListener case 0 to the
 * FileClickListener. removeSelectedFile drops a file from the selection and then has its row
 * redrawn through removeFileById.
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

import app.util.ViewUtils;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.SequenceFileItemBinding;

public final class SequenceFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held as passed in; getItemCount, binding and removeFileById all read it directly.
     */
    public final List<SequenceFile> files;
    public FileClickListener listener;
    /**
     * Files counted as selected. Membership is tested by getId, so a different object with the
     * same id still shows as selected.
     */
    public final ArrayList selectedFiles;
    /**
     * When true, the last entry of files is drawn as the spinner row; the count stays
     * files.size().
     */
    public boolean selectionEnabled = false;

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
        }
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final SequenceFileItemBinding binding;

        public FileViewHolder(SequenceFileItemBinding sequenceFileItemBinding) {
            super(sequenceFileItemBinding.root);
            this.binding = sequenceFileItemBinding;
        }
    }

    public interface FileClickListener {
        void onFileClick(SequenceFile sequenceFile, int i);
    }

    public SequenceFileAdapter(Context context, List<SequenceFile> list) {
        this.files = list;
        this.selectedFiles = new ArrayList();
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    /**
     * Uses the file id as the row id, or -1 when there is no list.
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
        // Example: with 10 files and selectionEnabled set, position 9 is type 0 and positions 0 to
        // 8 are type 1.
        return (this.selectionEnabled && this.files.size() - 1 == i) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int iconRes;
        int typeLabel;
        boolean selected;
        if (getItemViewType(i) == 1) {
            FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
            SequenceFile sequenceFile = (SequenceFile) this.files.get(i);
            // The extension must match exactly, including case, so .MP3 or any extension not
            // listed falls through to the generic file icon.
            String extension = sequenceFile.getExtension();
            SequenceFileItemBinding sequenceFileItemBinding = fileViewHolder.binding;
            ((TextView) sequenceFileItemBinding.nameText).setText(sequenceFile.getFileName());
            switch (extension) {
                case ".mp3":
                    iconRes = R.drawable.mp3;
                    break;
                case ".fla":
                    iconRes = R.drawable.fla;
                    break;
                case ".mp4":
                    iconRes = R.drawable.mp4;
                    break;
                case ".gif":
                    iconRes = R.drawable.gif;
                    break;
                case ".png":
                    iconRes = R.drawable.png;
                    break;
                case ".jpg":
                    iconRes = R.drawable.jpg;
                    break;
                case ".raw":
                    iconRes = R.drawable.raw_file;
                    break;
                case ".jpeg":
                    iconRes = R.drawable.jpeg;
                    break;
                default:
                    iconRes = R.drawable.file;
                    break;
            }
            TextView textView = (TextView) sequenceFileItemBinding.typeText;
            // The label comes from getStrFileType, independent of the extension. AUDIO, VIDEO and
            // IMAGE get their own text, and any other value gets the generic file text.
            if (sequenceFile.getStrFileType().equals("AUDIO")) {
                typeLabel = R.string.audio;
            } else if (sequenceFile.getStrFileType().equals("VIDEO")) {
                typeLabel = R.string.video;
            } else {
                typeLabel = sequenceFile.getStrFileType().equals("IMAGE") ? R.string.image : R.string.file;
            }
            textView.setText(this.context.getText(typeLabel));
            // Linear scan of the selected files by id; selected becomes true on the first match.
            Iterator it = this.selectedFiles.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((SequenceFile) it.next()).getId() == sequenceFile.getId()) {
                        selected = true;
                        break;
                    }
                } else {
                    selected = false;
                    break;
                }
            }
            // Selected cards get the selection colour and others white. The colour is set on every
            // bind, so a recycled card never keeps the colour of its previous file.
            sequenceFileItemBinding.root.setCardBackgroundColor(Color.parseColor(selected ? "#FFDBC0" : "#FFFFFF"));
            ((ImageView) sequenceFileItemBinding.icon).setImageResource(iconRes);
            ((TextView) sequenceFileItemBinding.ageText).setText(sequenceFile.getAges());
            ((TextView) sequenceFileItemBinding.genderText).setText(sequenceFile.getGenderName());
            // The position at bind time is passed on to onFileClick.
            sequenceFileItemBinding.root.setOnClickListener(new SequenceClickListener(this, sequenceFile, i, 0));
            return;
        }
        if (getItemViewType(i) == 0) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Context context = this.context;
        if (i != 1) {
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.sequence_file_item, recyclerView, false);
        // i2 follows each id as it is looked up, so the exception names the first missing child
        // among icon, ages, name, gender and type.
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, R.id.icon);
        if (imageView != null) {
            i2 = R.id.ageText;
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
                            return new FileViewHolder(new SequenceFileItemBinding((CardView) inflate, imageView, textView, textView2, textView3, textView4));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Finds the first file with id i and notifies a change for that one row, which rebinds it and
     * reapplies the selection colour. The files list is left as is, and nothing happens if no id
     * matches.
     */
    public final void removeFileById(int i) {
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            SequenceFile sequenceFile = (SequenceFile) it.next();
            if (sequenceFile.getId() == i) {
                int indexOf = this.files.indexOf(sequenceFile);
                notifyItemRangeChanged(indexOf, 1);
                return;
            }
        }
    }

    /**
     * Takes the first selected file with id i out of selectedFiles, then redraws that file's row.
     * The row is redrawn even when no selected file matched.
     */
    public final void removeSelectedFile(int i) {
        Iterator it = this.selectedFiles.iterator();
        while (it.hasNext()) {
            SequenceFile sequenceFile = (SequenceFile) it.next();
            if (sequenceFile.getId() == i) {
                // Returning right after remove means the iterator is not advanced again after the
                // list it walks has changed.
                this.selectedFiles.remove(sequenceFile);
                removeFileById(i);
                return;
            }
        }
        removeFileById(i);
    }
}
