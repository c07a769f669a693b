/*
 * Holds one numbered device card and its name, MAC and number text views, so the adapter can set
 * all three texts on a recycled card without repeated view lookups.
 */
package app.card;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_numbered_device, filled by NumberedDeviceAdapter.
 */
public final class ItemNumberedDeviceBinding {
    public final MaterialCardView root;
    public final TextView nameText;
    public final TextView macText;
    public final TextView numberText;

    public ItemNumberedDeviceBinding(MaterialCardView root, TextView nameText, TextView macText, TextView numberText) {
        this.root = root;
        this.nameText = nameText;
        this.macText = macText;
        this.numberText = numberText;
    }
}
