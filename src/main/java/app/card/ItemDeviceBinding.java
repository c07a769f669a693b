/*
 * Holds one device row's root layout and its name and MAC text views, so each row can be filled
 * without looking the views up again.
 */
package app.card;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of item_device, filled by DeviceListAdapter.
 */
public final class ItemDeviceBinding {
    public final LinearLayoutCompat root;
    public final TextView nameText;
    public final TextView macText;

    public ItemDeviceBinding(LinearLayoutCompat root, TextView nameText, TextView macText) {
        this.root = root;
        this.nameText = nameText;
        this.macText = macText;
    }
}
