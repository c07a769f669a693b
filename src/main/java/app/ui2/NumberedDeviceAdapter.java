/*
 * Shows devices as cards with a running number, name and MAC address. A tap on a card starts the
 * settings request in DeviceCardClickListener. getItemViewType always returns 1, so RecyclerView
 * only asks for cards and the spinner branch of onCreateViewHolder is not reached through this
 * adapter's own view types. The device list passed in is held directly.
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

import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.google.android.material.card.MaterialCardView;
import app.util.ViewUtils;
import app.card.ItemNumberedDeviceBinding;

import java.util.ArrayList;
import java.util.List;

public final class NumberedDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<DataDevice> devices;
    /**
     * Set by the owner after construction. The click listener reads it at tap time and casts it to
     * DashboardDeviceCallback.
     */
    public Listener listener;

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
        }
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ItemNumberedDeviceBinding binding;

        public DeviceViewHolder(ItemNumberedDeviceBinding itemNumberedDeviceBinding) {
            super((MaterialCardView) itemNumberedDeviceBinding.root);
            this.binding = itemNumberedDeviceBinding;
        }
    }

    public interface Listener {
    }

    public NumberedDeviceAdapter(Context context, ArrayList arrayList) {
        this.devices = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position is a card. onBindViewHolder relies on this, since it casts each holder to
        // DeviceViewHolder without checking.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        DataDevice dataDevice = (DataDevice) this.devices.get(i);
        // The shown number is one-based: position 0 shows #1 and position 9 shows #10. Numbers
        // follow the position, so a row's number changes only when that row is rebound.
        ItemNumberedDeviceBinding itemNumberedDeviceBinding = deviceViewHolder.binding;
        ((TextView) itemNumberedDeviceBinding.numberText).setText("#" + (i + 1));
        ((TextView) itemNumberedDeviceBinding.nameText).setText(dataDevice.getDeviceName());
        ((TextView) itemNumberedDeviceBinding.macText).setText(dataDevice.getMacAddress());
        View materialCardView = (MaterialCardView) itemNumberedDeviceBinding.root;
        // The second setOnClickListener replaces the first, so taps run caseId 1. Both cases make
        // the same request.
        materialCardView.setOnClickListener(new DeviceCardClickListener(this, dataDevice, i, 0));
        materialCardView.setOnClickListener(new DeviceCardClickListener(this, dataDevice, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Context context = this.context;
        if (i != 1) {
            // Spinner row: a full-width layout 70 px high holding a 50 px indeterminate bar,
            // centred and tinted with a MULTIPLY colour filter.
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
        // The view is inflated without attaching it to the parent, because RecyclerView adds item
        // views itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_numbered_device, recyclerView, false);
        // i2 holds the id being looked up, so the exception names the first missing view among the
        // name, MAC and number text.
        int i2 = R.id.device_name_text;
        TextView textView = (TextView) ViewUtils.findChildViewById(inflate, R.id.device_name_text);
        if (textView != null) {
            i2 = R.id.mac_address_text;
            TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, R.id.mac_address_text);
            if (textView2 != null) {
                i2 = R.id.number_text;
                TextView textView3 = (TextView) ViewUtils.findChildViewById(inflate, R.id.number_text);
                if (textView3 != null) {
                    return new DeviceViewHolder(new ItemNumberedDeviceBinding((MaterialCardView) inflate, textView, textView2, textView3));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
