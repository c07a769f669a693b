/*
 * Shows a list of devices as rows with name and MAC address, plus an optional spinner row. When
 * showFooter is set, the last position gets view type 0 and is drawn as an indeterminate progress
 * bar instead of a device. Every other position is type 1 and is bound from the device at that
 * index. Row taps reach the listener through DeviceItemClickListener. The list passed to the
 * constructor is held directly, not copied.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.card.ItemDeviceBinding;
import app.util.ViewUtils;

import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<DataDevice> devices;
    /**
     * Set from outside after construction; while it is null, taps on rows do nothing.
     */
    public DeviceListener listener;
    /**
     * When true, the last entry of devices is drawn as the spinner row rather than as a device.
     * This flag does not change getItemCount.
     */
    public boolean showFooter = false;

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ItemDeviceBinding binding;

        public DeviceViewHolder(ItemDeviceBinding itemDeviceBinding) {
            super(itemDeviceBinding.root);
            this.binding = itemDeviceBinding;
        }
    }

    public interface DeviceListener {
    }

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
        }
    }

    public DeviceListAdapter(Context context, ArrayList arrayList) {
        this.devices = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: with 5 devices and showFooter set, position 4 is type 0 and positions 0 to 3
        // are type 1. With an empty list there is no position to match.
        return (this.showFooter && this.devices.size() - 1 == i) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 1) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
            DataDevice dataDevice = (DataDevice) this.devices.get(i);
            ItemDeviceBinding itemDeviceBinding = deviceViewHolder.binding;
            itemDeviceBinding.nameText.setText(dataDevice.getDeviceName());
            itemDeviceBinding.macText.setText(dataDevice.getMacAddress());
            // setOnClickListener keeps only the last listener, so the case 1 listener set next is
            // the one taps run. Both cases call connectDevice.
            itemDeviceBinding.root.setOnClickListener(new DeviceItemClickListener(this, dataDevice, i, 0));
            itemDeviceBinding.root.setOnClickListener(new DeviceItemClickListener(this, dataDevice, i, 1));
            return;
        }
        // The spinner row needs no binding.
        if (getItemViewType(i) == 0) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Context context = this.context;
        // Any type other than 1 gets the spinner row: full width and 70 px high, with a 50 px bar
        // centred.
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
        // Each required child is looked up in turn, with i2 holding the id being checked, so the
        // exception names the first one that is missing.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_device, recyclerView, false);
        int i2 = R.id.device_name_text;
        TextView textView = (TextView) ViewUtils.findChildViewById(inflate, R.id.device_name_text);
        if (textView != null) {
            i2 = R.id.mac_address_text;
            TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, R.id.mac_address_text);
            if (textView2 != null) {
                return new DeviceViewHolder(new ItemDeviceBinding((LinearLayoutCompat) inflate, textView, textView2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
