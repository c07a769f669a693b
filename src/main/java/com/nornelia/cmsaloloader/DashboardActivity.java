/*
 * Builds the dashboard screen. createContentView inflates the layout and binds each required child
 * into a DashboardBinding. initViews wires the device list and the pie chart, then asks
 * DeviceRepository for devices with this activity as the callback. initData fills the account
 * dates and the storage chart from the newest SystemInformation stored for the saved user name,
 * and initListeners attaches coded click handlers. onDevicesLoaded refills the same devices and
 * allDevices lists that initViews created, and it posts a delayed task when the screen was opened
 * with a "mac" extra.
 */
package com.nornelia.cmsaloloader;

import app.telemetry.AppConstants;
import app.telemetry.PrefsStore;
import app.util.ViewUtils;
import app.progress.ProgressDialogUtil;
import app.ui.BaseActivity;
import app.ui.DashboardClickHandler;
import app.ui.DashboardDeviceCallback;
import app.ui.ScreenRunnable;
import app.ui2.NumberedDeviceAdapter;
import app.data.DeviceRepository;
import app.data.LoginManager;
import databinding.DashboardBinding;
import app.melvetro.MelveTro;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.datamodels.SystemInformation;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.card.MaterialCardView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Main dashboard screen showing the account dates, the storage usage chart and the first devices.
 * It inherits from {@link BaseActivity} for common setup elements like status bar and toolbar.
 * It also implements {@link DeviceRepository.DeviceCallback} to handle asynchronous device data loading.
 */
public class DashboardActivity extends BaseActivity implements DeviceRepository.DeviceCallback {

    /**
     * Shared zero used as loop start and fetch argument.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Self-reference handed to adapters, handlers and singletons that need this screen as their
     * context or owner.
     */
    public final DashboardActivity activity = this;
    /**
     * Holds every required child view; it is assigned only when createContentView finds all of
     * them, so the other methods use it without null checks.
     */
    public DashboardBinding binding;

    /**
     * Renders the devices list; its item events go to the listener set in initListeners.
     */
    public NumberedDeviceAdapter adapter;
    /**
     * Value of the "mac" intent extra; when it is non-empty, each successful device load schedules
     * a delayed ScreenRunnable.
     */
    public String macAddress;
    /**
     * Newest stored record for the signed-in user; when initData finds none, it logs the user out
     * instead of filling the screen.
     */
    public SystemInformation systemInformation;
    /**
     * Rows actually shown here, at most four, taken from the front of allDevices.
     */
    public ArrayList<DataDevice> devices;
    /**
     * Every device returned by the last successful load, kept in the order the repository returned
     * them.
     */
    public ArrayList<DataDevice> allDevices;

    /**
     * Inflates the layout and looks up each required child in a fixed order. missingId is updated
     * before each lookup, so a null result leaves the ID of the first missing view in it for the
     * exception below. For example, if the action button is found but the view-more button is not,
     * the chain falls through with the view-more ID. Only when every lookup succeeds is the
     * binding built, the status bar styled and the root returned.
     */
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131427358, null, false);
        int missingId = 2131230860;
        AppCompatButton actionButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230860);
        if (actionButton != null) {
            missingId = 2131230873;
            AppCompatButton viewMoreButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230873);
            if (viewMoreButton != null) {
                missingId = 2131230933;
                MaterialCardView firstCard = (MaterialCardView) ViewUtils.findChildViewById(view, 2131230933);
                if (firstCard != null) {
                    missingId = 2131230934;
                    MaterialCardView secondCard = (MaterialCardView) ViewUtils.findChildViewById(view, 2131230934);
                    if (secondCard != null) {
                        missingId = 2131230935;
                        MaterialCardView thirdCard = (MaterialCardView) ViewUtils.findChildViewById(view, 2131230935);
                        if (thirdCard != null) {
                            missingId = 2131230936;
                            MaterialCardView fourthCard = (MaterialCardView) ViewUtils.findChildViewById(view, 2131230936);
                            if (fourthCard != null) {
                                // The cast requires the layout's root to be a FrameLayout;
                                // otherwise a ClassCastException is thrown here.
                                FrameLayout rootLayout = (FrameLayout) view;
                                missingId = 2131231052;
                                ImageView headerImage = (ImageView) ViewUtils.findChildViewById(view, 2131231052);
                                if (headerImage != null) {
                                    missingId = 2131231081;
                                    // This child is only checked for presence and is not passed to
                                    // the binding.
                                    if ((LinearLayoutCompat) ViewUtils.findChildViewById(view, 2131231081) != null) {
                                        missingId = 2131231195;
                                        PieChart pieChart = (PieChart) ViewUtils.findChildViewById(view, 2131231195);
                                        if (pieChart != null) {
                                            missingId = 2131231230;
                                            RecyclerView deviceRecycler = (RecyclerView) ViewUtils.findChildViewById(view, 2131231230);
                                            if (deviceRecycler != null) {
                                                missingId = 2131231355;
                                                Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(view, 2131231355);
                                                if (toolbar != null) {
                                                    missingId = 2131231370;
                                                    TextView availableTimeText = (TextView) ViewUtils.findChildViewById(view, 2131231370);
                                                    if (availableTimeText != null) {
                                                        missingId = 2131231374;
                                                        TextView endDateText = (TextView) ViewUtils.findChildViewById(view, 2131231374);
                                                        if (endDateText != null) {
                                                            missingId = 2131231392;
                                                            TextView startDateText = (TextView) ViewUtils.findChildViewById(view, 2131231392);
                                                            if (startDateText != null) {
                                                                missingId = 2131231395;
                                                                TextView deviceCountText = (TextView) ViewUtils.findChildViewById(view, 2131231395);
                                                                if (deviceCountText != null) {
                                                                    missingId = 2131231396;
                                                                    TextView storageText = (TextView) ViewUtils.findChildViewById(view,
                                                                            2131231396);
                                                                    if (storageText != null) {
                                                                        missingId = 2131231397;
                                                                        TextView userNameText = (TextView) ViewUtils.findChildViewById(view,
                                                                                2131231397);
                                                                        if (userNameText != null) {
                                                                            binding = new DashboardBinding(rootLayout, actionButton,
                                                                                    viewMoreButton, firstCard, secondCard, thirdCard,
                                                                                    fourthCard, headerImage, pieChart, deviceRecycler,
                                                                                    toolbar, availableTimeText, endDateText,
                                                                                    startDateText, deviceCountText, storageText,
                                                                                    userNameText);
                                                                            // Status bar styling runs only after every view
                                                                            // lookup has succeeded.
                                                                            setStatusBarColor2(R.color.shader);
                                                                            setLightStatusBar();
                                                                            return binding.rootView;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after createContentView, because it reads the binding. It creates both device lists
     * before the adapter and the fetch, so a result delivered to onDevicesLoaded finds them ready.
     */
    @Override
    public final void initViews() {
        setSupportActionBar(binding.toolbar);

        allDevices = new ArrayList<>();
        devices = new ArrayList<>();

        // The adapter is given the devices list that onDevicesLoaded clears and refills before it
        // calls notifyDataSetChanged.
        adapter = new NumberedDeviceAdapter(activity, devices);
        binding.deviceRecycler.setAdapter(adapter);
        // Tells RecyclerView that item changes do not alter the list's own size, so it can skip
        // relayout of the RecyclerView on such changes.
        binding.deviceRecycler.setHasFixedSize(true);
        binding.deviceRecycler.setLayoutManager(new LinearLayoutManager(activity));

        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getDescription().setEnabled(false);

        binding.pieChart.animate();

        // Read before the fetch starts, so it is already set when onDevicesLoaded checks it, even
        // if the result comes back at once.
        macAddress = getIntent().getStringExtra("mac");

        // No MAC address is given (DeviceActivity passes one here); the other arguments are
        // DEFAULT_INT (0) and 30. The result or error is delivered to onDevicesLoaded.
        DeviceRepository.getInstance(activity).fetchDevices(null, DEFAULT_INT, 30, this);
    }

    /**
     * Reads the saved user name and picks the latest SystemInformation record for it. If there is
     * none, it logs out and leaves the views unfilled. Otherwise it shows the start date, end
     * date, available time and total space, and builds a two-slice pie chart of free versus used
     * space.
     */
    @Override
    public final void initData() {
        LoginManager loginManager = LoginManager.getInstance(activity);
        // Read through the login manager's context; an empty string is treated below as no
        // signed-in user.
        String userName = (String) PrefsStore.getInstance(loginManager.context).get("", "UserName");
        SystemInformation information;
        if (!userName.equals("")) {
            // Stored system information of the signed-in user
            Realm realm = loginManager.realm;
            RealmQuery query = realm.where(SystemInformation.class);
            query.equalTo("username", userName);
            RealmResults results = query.findAll();
            // Each sign-in stores a record; the latest one is used.
            if (results.size() != 0) {
                // The last record is at index size - 1; for example, three stored records give
                // index 2.
                information = (SystemInformation) results.get(results.size() - 1);
            } else {
                information = null;
            }
        } else {
            information = null;
        }
        systemInformation = information;
        if (systemInformation == null) {
            // With no record there is nothing to show, so the user is logged out and every later
            // step of this method is skipped.
            LoginManager.getInstance(activity).logout();
            return;
        }

        binding.startDateText.setText(systemInformation.getDateFormat(AppConstants.DateField.START_DATE));
        binding.endDateText.setText(systemInformation.getDateFormat(AppConstants.DateField.END_DATE));
        // Concatenating with an empty string turns the value into text before it is passed to
        // setText.
        binding.availableTimeText.setText("" + systemInformation.getTime(AppConstants.DateField.AVAILABLE_TIME));

        // The format string is filled with the total space value.
        binding.storageText.setText(String.format(getResources().getString(R.string.dashboard_storage_sub), systemInformation.getTotalSpace()));

        // Free space first, used space second
        long[] spaces = {
                systemInformation.getTotalSpace() - systemInformation.getGBUseSpace(),
                systemInformation.getGBUseSpace()
        };
        // Each value becomes one unlabeled slice, in array order, with a size proportional to its
        // value. For example, a total of 100 with 30 used gives slices of 70 and 30.
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = DEFAULT_INT; i < spaces.length; i++) {
            long space = spaces[i];
            entries.add(new PieEntry(space));
        }

        PieDataSet chartDataSet = new PieDataSet(entries);

        // Colors are matched to slices by position, so the first color marks free space and the
        // second marks used space.
        int[] chartColors = new int[]{
                getResources().getColor(R.color.colorCake),
                getResources().getColor(R.color.colorSnow)
        };

        // The int array is boxed into a list of Integer for setColors.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i = DEFAULT_INT; i < chartColors.length; i++)
            colors.add(chartColors[i]);


        chartDataSet.setColors(colors);
        chartDataSet.setValueTextSize(14.0F);

        PieData data = new PieData(chartDataSet);

        // Replaces any chart data set earlier with this two-slice data.
        binding.pieChart.setData(data);
        // The user name is read again, this time through this activity instead of the login
        // manager's context.
        binding.userNameText.setText(String.valueOf(PrefsStore.getInstance(activity).get("", "UserName")));
    }

    /**
     * Every DashboardClickHandler gets a code from 0 to 6 that tells it which control fired. The
     * codes do not follow view order: thirdCard gets 4 and fourthCard gets 3.
     */
    @Override
    public final void initListeners() {
        binding.actionButton.setOnClickListener(new DashboardClickHandler(activity, 0));
        binding.firstCard.setOnClickListener(new DashboardClickHandler(activity, 1));
        binding.secondCard.setOnClickListener(new DashboardClickHandler(activity, 2));
        binding.fourthCard.setOnClickListener(new DashboardClickHandler(activity, 3));
        binding.thirdCard.setOnClickListener(new DashboardClickHandler(activity, 4));

        // Needs the adapter created in initViews; adapter item events are routed to
        // DashboardDeviceCallback.
        adapter.listener = new DashboardDeviceCallback(activity);

        binding.viewMoreButton.setOnClickListener(new DashboardClickHandler(activity, 5));
        binding.headerImage.setOnClickListener(new DashboardClickHandler(activity, 6));
    }

    /**
     * Dismisses the progress dialog on every outcome, and on FAIL only shows the error text.
     * Otherwise it keeps all returned devices in allDevices and shows at most four. For example, 6
     * returned with totalCount 42 shows four rows and a visible view-more button built from 42. If
     * 3 are returned, all three are shown and the button is hidden.
     */
    @Override
    public final void onDevicesLoaded(MelveTro.ResultStatus status, int totalCount, List<DataDevice> pageDevices, String error) {
        ProgressDialogUtil.dismiss();
        if (status == MelveTro.ResultStatus.FAIL)
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        else {
            // Both lists are cleared first, so a repeated load replaces the rows rather than
            // appending to them.
            devices.clear();
            allDevices.clear();
            allDevices.addAll(pageDevices);

            // Only the first four devices are shown here
            if (allDevices.size() > 4) {
                // Copies indices 0 through 3.
                for (int i = DEFAULT_INT; i < 4; i++)
                    devices.add(allDevices.get(i));
                binding.viewMoreButton.setVisibility(View.VISIBLE);
                // The button text uses the reported totalCount, not the number of devices in this
                // page.
                binding.viewMoreButton.setText(String.format(getResources().getString(R.string.view_more_devices), totalCount));
            } else {
                devices.addAll(allDevices);
                binding.viewMoreButton.setVisibility(View.GONE);
            }

            binding.deviceCountText.setText(String.valueOf(totalCount));
            // A full refresh is used because the whole list content was replaced.
            adapter.notifyDataSetChanged();

            // When a "mac" extra was given, ScreenRunnable code 8 is posted on the main looper
            // with a 5000 ms delay after every successful load, with this activity as its owner.
            if (!TextUtils.isEmpty(macAddress))
                new Handler(Looper.getMainLooper()).postDelayed(new ScreenRunnable(8, this), 5000);
        }
    }
}
