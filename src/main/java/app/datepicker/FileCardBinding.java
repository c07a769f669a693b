/*
 * Holds a file card's root and its age, name, gender and type text views, so a list row can be
 * refilled without searching the layout again.
 */
package app.datepicker;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of file_card, in the order SimpleFileAdapter looks them up.
 */
public final class FileCardBinding {
    public final CardView root;
    public final TextView ageText;
    public final TextView nameText;
    public final TextView genderText;
    public final TextView typeText;

    public FileCardBinding(CardView root, TextView ageText, TextView nameText, TextView genderText, TextView typeText) {
        this.root = root;
        this.ageText = ageText;
        this.nameText = nameText;
        this.genderText = genderText;
        this.typeText = typeText;
    }

    /**
     * Returns the card itself, the view the row is built around.
     */
    public CardView getRoot() {
        return root;
    }
}
