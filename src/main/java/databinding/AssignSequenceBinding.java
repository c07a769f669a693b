/*
 * Keeps the assign-sequence screen's views in final fields, so the activity reads them without
 * repeated lookups; each is set once in the constructor and never changes.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_assign_sequence, in the order AssignSequenceActivity looks them up.
 */
public final class AssignSequenceBinding {
    public final LottieAnimationView loadingAnimation;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton primaryButton;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final LinearLayoutCompat selectionPanel;
    public final RecyclerView foundList;
    public final RecyclerView selectedList;
    public final TextInputLayout macAddressInput;
    public final TextInputLayout searchLayout;
    public final Toolbar toolbar;
    /**
     * A LoaderTextView, which shows a loading placeholder until text is set.
     */
    public final LoaderTextView deviceNameText;
    public final TextView emptyText;

    /**
     * Parameters are positional and several share a type (two buttons, two ImageViews, two
     * RecyclerViews, two TextInputLayouts). Swapping two of the same type still compiles and
     * silently wires the wrong view, so callers must keep this exact order.
     */
    public AssignSequenceBinding(LinearLayoutCompat root, LottieAnimationView loadingAnimation, AppCompatButton secondaryButton,
            AppCompatButton primaryButton, ImageView startIcon, ImageView endIcon, LinearLayoutCompat selectionPanel,
            RecyclerView foundList, RecyclerView selectedList, TextInputLayout macAddressInput, TextInputLayout searchLayout,
            Toolbar toolbar, LoaderTextView deviceNameText, TextView emptyText) {
        this.loadingAnimation = loadingAnimation;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.selectionPanel = selectionPanel;
        this.foundList = foundList;
        this.selectedList = selectedList;
        this.macAddressInput = macAddressInput;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.deviceNameText = deviceNameText;
        this.emptyText = emptyText;
    }
}
