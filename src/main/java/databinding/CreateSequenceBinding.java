/*
 * Keeps the create-sequence screen's views in final fields set once by the constructor, so the
 * activity reads them directly.
 */
package databinding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_create_sequence, in the order CreateSequenceActivity looks them up.
 */
public final class CreateSequenceBinding {
    public final LinearLayoutCompat rootLayout;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatButton submitButton;
    public final NestedScrollView scrollView;
    public final RecyclerView selectedList;
    public final RecyclerView itemList;
    public final Spinner ageSpinner;
    public final Spinner sequenceTypeSpinner;
    public final TextInputLayout nameLayout;
    public final Toolbar toolbar;
    /**
     * The two empty texts are separate views, one beside each list.
     */
    public final TextView emptyItemsText;
    public final TextView emptySelectionText;

    /**
     * Positional, with repeated types: two RecyclerViews, two Spinners and two TextViews, and
     * either of each pair can be swapped without a compiler error. selectedList comes before
     * itemList, and ageSpinner before sequenceTypeSpinner.
     */
    public CreateSequenceBinding(LinearLayoutCompat rootLayout, LottieAnimationView loadingAnimation, AppCompatButton submitButton,
            NestedScrollView scrollView, RecyclerView selectedList, RecyclerView itemList, Spinner ageSpinner,
            Spinner sequenceTypeSpinner, TextInputLayout nameLayout, Toolbar toolbar, TextView emptyItemsText,
            TextView emptySelectionText) {
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.selectedList = selectedList;
        this.itemList = itemList;
        this.ageSpinner = ageSpinner;
        this.sequenceTypeSpinner = sequenceTypeSpinner;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.emptyItemsText = emptyItemsText;
        this.emptySelectionText = emptySelectionText;
    }
}
