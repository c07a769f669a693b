/*
 * Holds a sequence file card's root, its icon and its age, name, gender and type text views. A
 * recycled row can be refilled through these references without searching the layout again.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of sequence_file_item, in the order SequenceFileAdapter looks them up.
 */
public final class SequenceFileItemBinding {
    public final CardView root;
    public final ImageView icon;
    public final TextView ageText;
    public final TextView nameText;
    public final TextView genderText;
    public final TextView typeText;

    public SequenceFileItemBinding(CardView root, ImageView icon, TextView ageText, TextView nameText, TextView genderText, TextView typeText) {
        this.root = root;
        this.icon = icon;
        this.ageText = ageText;
        this.nameText = nameText;
        this.genderText = genderText;
        this.typeText = typeText;
    }
}
