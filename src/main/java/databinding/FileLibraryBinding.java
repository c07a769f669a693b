/*
 * Holds the views of the file library screen as final public fields. They fall into three groups:
 * a pick button that leads to a block of picked-file details with age and gender spinners and
 * clear or upload actions, a loading animation with an empty-list text, and the list of files
 * itself. All views come from the caller, and the fields never change.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_file_library: the picked file's info with its upload choices, and the files.
 */
public final class FileLibraryBinding {
    public final Toolbar toolbar;
    public final AppCompatButton pickButton;
    public final LinearLayout fileInfoLayout;
    public final TextView fileNameText;
    public final TextView fileDetailText;
    public final Spinner agesSpinner;
    public final Spinner genderSpinner;
    public final AppCompatButton clearButton;
    public final AppCompatButton uploadButton;
    public final LottieAnimationView loadingAnimation;
    public final TextView emptyText;
    public final RecyclerView fileList;

    /**
     * Stores each argument unchanged, with no null checks. fileNameText and fileDetailText are
     * adjacent TextView parameters, as are agesSpinner and genderSpinner and the clear and upload
     * buttons. Their order must match the field meaning, because swaps compile silently.
     */
    public FileLibraryBinding(Toolbar toolbar, AppCompatButton pickButton, LinearLayout fileInfoLayout,
            TextView fileNameText, TextView fileDetailText, Spinner agesSpinner, Spinner genderSpinner, AppCompatButton clearButton,
            AppCompatButton uploadButton, LottieAnimationView loadingAnimation, TextView emptyText, RecyclerView fileList) {
        this.toolbar = toolbar;
        this.pickButton = pickButton;
        this.fileInfoLayout = fileInfoLayout;
        this.fileNameText = fileNameText;
        this.fileDetailText = fileDetailText;
        this.agesSpinner = agesSpinner;
        this.genderSpinner = genderSpinner;
        this.clearButton = clearButton;
        this.uploadButton = uploadButton;
        this.loadingAnimation = loadingAnimation;
        this.emptyText = emptyText;
        this.fileList = fileList;
    }
}
