/*
 * Covers DashboardActivity and the DeviceListActivity it opens, all against TestServer's demo
 * account through DeviceScreens and Screens helpers. It checks the account figures, a sign-out
 * when the stored account is unknown, the four-device preview with its total, and the screens each
 * card opens. It also covers paging the device list until a short page, searching, and opening a
 * device's setting, including the toast when the server cannot be reached. The last test changes a
 * system property and MelveTro.instance and restores both in finally.
 */
package com.nornelia.cmsaloloader;

import static com.nornelia.cmsaloloader.DeviceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.melvetro.MelveTro;
import app.telemetry.AppConstants;
import app.telemetry.PrefsStore;
import com.google.android.material.textfield.TextInputLayout;
import com.nornelia.cmsaloloader.models.setting.DataSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Test
    public void showsTheAccountFiguresChartAndUserName() {
        DashboardActivity dashboard = DeviceScreens.dashboard();
        // The start and end dates are fixed millisecond values shown in AppConstants.DATE_FORMAT.
        assertEquals(AppConstants.DATE_FORMAT.format(new Date(1704067200000L)), text(dashboard.binding.startDateText));
        assertEquals(AppConstants.DATE_FORMAT.format(new Date(4102358400000L)), text(dashboard.binding.endDateText));
        // Days left are the remaining milliseconds divided by 86400000 ms per day in integer
        // division, so a partial day is dropped.
        assertEquals("" + (4102358400000L - System.currentTimeMillis()) / 86400000L, text(dashboard.binding.availableTimeText));
        assertEquals("Total storage: 20 GB", text(dashboard.binding.storageText));
        assertEquals("15.0 / 5.0", text(dashboard.binding.pieChart));
        assertEquals("demo", text(dashboard.binding.userNameText));
    }

    @Test
    public void signsOutWhenNoAccountIsStored() {
        // Clears the screens, then stores an account the server does not know, so opening the
        // dashboard sends the user to LoginActivity.
        DeviceScreens.reset();
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).put("nobody", "UserName");
        Robolectric.buildActivity(DashboardActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), DeviceScreens.started().getComponent().getClassName());
    }

    @Test
    public void listsTheFirstFourDevicesNumberedWithTheTotal() {
        DashboardActivity dashboard = DeviceScreens.dashboard();
        // Only four devices are listed, while the count and the view-more button show the server's
        // total of 42.
        assertEquals(4, dashboard.adapter.getItemCount());
        View row = dashboard.binding.deviceRecycler.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("#4 Gate 04", text(row.findViewById(R.id.number_text)) + " " + text(row.findViewById(R.id.device_name_text)));
        assertEquals("42", text(dashboard.binding.deviceCountText));
        assertEquals("View more (42)", text(dashboard.binding.viewMoreButton));
        assertEquals(View.VISIBLE, dashboard.binding.viewMoreButton.getVisibility());
        // Clearing the list and tapping the header image reloads the four devices from the server.
        dashboard.devices.clear();
        dashboard.binding.headerImage.performClick();
        TestServer.waitFor(() -> dashboard.devices.size() == 4);
    }

    @Test
    public void theMacExtraOpensThatDevicesSettings() {
        DeviceScreens.dashboard();
        // A "mac" extra makes the dashboard open DeviceActivity for that device.
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("mac", "AA:BB:CC:00:00:03"));
        assertEquals("Store 03", ((DeviceActivity) Screens.next()).device.getDeviceName());
    }

    @Test
    public void cardsAndViewMoreOpenTheirScreens() {
        DashboardActivity dashboard = DeviceScreens.dashboard();
        // The views are listed with the fourth card before the third, so each index pairs with the
        // screen it opens.
        View[] views = {dashboard.binding.firstCard, dashboard.binding.secondCard, dashboard.binding.fourthCard,
                dashboard.binding.thirdCard, dashboard.binding.viewMoreButton};
        Class<?>[] screens = {AssignSequenceActivity.class, CreateSequenceActivity.class, FileLibraryActivity.class,
                DeviceListActivity.class, DeviceListActivity.class};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Opens the device list from the view-more button and settles so the first rows are laid out.
     */
    private static DeviceListActivity list() {
        DeviceScreens.dashboard().binding.viewMoreButton.performClick();
        DeviceListActivity list = (DeviceListActivity) Screens.open(DeviceScreens.started());
        Screens.settle(100);
        return list;
    }

    /**
     * The search button is disabled while a request runs, so waiting for it to be enabled again
     * waits for the answer.
     */
    private static void search(DeviceListActivity list, String text) {
        ImageView button = (ImageView) list.binding.imageView;
        ((TextInputLayout) list.binding.searchLayout).getEditText().setText(text);
        button.performClick();
        TestServer.waitFor(button::isEnabled);
    }

    /**
     * Taps the row and returns the start time of the DataSetting sent to the next screen.
     */
    private static String open(RecyclerView rows, int row) {
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        return DeviceScreens.started().<DataSetting>getParcelableExtra("setting").getStartOn();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void loadsPagesUntilAShortOneAndSearches() {
        DeviceListActivity list = list();
        // The first page holds 30 devices.
        assertEquals(30, list.deviceList.size());
        ((RecyclerView) list.binding.recyclerView).scrollBy(0, 5000);
        // one task at a time, so that the loading row is seen before the page's answer lands
        for (int i = 0; i < 50 && list.deviceList.size() == 30; i++) {
            // Running one task at a time lets the loop stop as soon as the list grows, before the
            // page's answer replaces the loading entry.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // A null entry at index 30 stands for the loading row at the list's end.
        assertNull(list.deviceList.get(30));
        TestServer.waitFor(() -> !list.loading);
        // The second page brings only 12 more devices, fewer than a full page, so allLoaded is set
        // and paging stops at 42.
        assertEquals(42, list.deviceList.size());
        assertTrue(list.allLoaded);
        search(list, "Hall");
        assertEquals(6, list.deviceList.size());
        // A search with no match shows the service error toast and leaves the list with no rows.
        search(list, "nothing like this");
        assertEquals(list.getString(R.string.title_service_error), ShadowToast.getTextOfLatestToast());
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        Screens.settle(100);
        assertEquals(0, rows.getChildCount());
        // Scrolling an empty list must not start another load or fail.
        rows.scrollBy(0, 500);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void tappingADeviceOpensItsSettingOrTheDefaults() {
        RecyclerView rows = (RecyclerView) list().binding.recyclerView;
        // Row 1 has a stored setting starting at 08:00, while row 4 has none and gets the default
        // "0:0".
        assertEquals("08:00", open(rows, 1));
        assertEquals("0:0", open(rows, 4));
        // Pointing the client at an address the test server is not on makes the setting request
        // fail, so a toast appears.
        System.setProperty("cms.baseUrl", "http://127.0.0.1:9/");
        // Clearing MelveTro.instance makes the next request build it again with the changed base
        // URL. It is cleared again after the restore for the same reason.
        MelveTro.instance = null;
        try {
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            System.setProperty("cms.baseUrl", TestServer.get().url());
            MelveTro.instance = null;
        }
    }
}
