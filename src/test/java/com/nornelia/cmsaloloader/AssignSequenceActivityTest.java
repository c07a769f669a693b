/*
 * Drives AssignSequenceActivity against TestServer from the dashboard's first card. It covers
 * paging the sequence list on scroll, searching it, looking up a device by MAC address, picking
 * sequences, assigning them, and the follow-up dialog that sends LoadDataDevice to a running
 * ContentPlayer. It also covers the failures for an unknown device and an unknown MAC. Helpers
 * here are reused by CreateSequenceActivityTest.
 */
package com.nornelia.cmsaloloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import player.ContentPlayer;

@RunWith(RobolectricTestRunner.class)
public class AssignSequenceActivityTest {
    /**
     * The first page holds 30 sequences, and waiting for it keeps later taps from hitting rows
     * that are not loaded yet.
     */
    static AssignSequenceActivity open() {
        DeviceScreens.dashboard().binding.firstCard.performClick();
        AssignSequenceActivity screen = (AssignSequenceActivity) Screens.open(DeviceScreens.started());
        TestServer.waitFor(() -> screen.sequenceAdapter.getItemCount() == 30);
        return screen;
    }

    /**
     * Scrolling and settling first makes the row's view holder exist. Without it,
     * findViewHolderForAdapterPosition returns null.
     */
    static void tap(RecyclerView list, int row) {
        list.scrollToPosition(row);
        Screens.settle(50);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void listsMoreOnScrollAndFilters() {
        AssignSequenceActivity screen = open();
        Screens.settle(50);
        // A large scroll reaches the end and loads further pages until every sequence on the
        // server is listed, after which the loading footer is off.
        screen.binding.foundList.scrollBy(0, 100000);
        TestServer.waitFor(() -> screen.sequenceAdapter.getItemCount() == TestServer.get().sequences("demo").size());
        assertEquals(false, screen.sequenceAdapter.showFooter);
        screen.binding.searchLayout.getEditText().setText("Sequence 1");
        // The end icon starts the search with the typed text.
        screen.binding.endIcon.performClick();
        TestServer.waitFor(() -> screen.sequenceAdapter.getItemCount() == 10);
        assertEquals("Sequence 11", ((DataSequence) screen.sequenceAdapter.items.get(1)).getSequenceName());
    }

    @Test
    public void looksUpTheDeviceAndAssignsThePickedSequences() {
        AssignSequenceActivity screen = open();
        // Searching with an empty MAC field shows the input error instead of calling the server.
        screen.binding.startIcon.performClick();
        assertEquals(screen.getString(R.string.title_error_input_device_id), screen.binding.macAddressInput.getError().toString());
        screen.binding.macAddressInput.getEditText().setText("AA:BB:CC:00:00:02");
        screen.binding.startIcon.performClick();
        TestServer.waitFor(() -> screen.device != null);
        assertEquals("Cafe 02", screen.binding.deviceNameText.getText().toString());

        // Row 2 is tapped twice, yet only two picks remain, and the server later stores "3,1" for
        // device 2 in that order.
        tap(screen.binding.foundList, 2);
        tap(screen.binding.foundList, 0);
        tap(screen.binding.foundList, 2);
        assertEquals(View.VISIBLE, screen.binding.selectionPanel.getVisibility());
        assertEquals(2, screen.deviceAdapter.getItemCount());
        screen.binding.secondaryButton.performClick();
        TestServer.waitFor(() -> "3,1".equals(TestServer.get().assignment(2)));
        Screens.settle(50);
        assertEquals("Sequences assigned", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(screen).contains("Load the assigned sequences on the device now?"));
        assertEquals(View.GONE, screen.binding.selectionPanel.getVisibility());
        // A player is started for device 2 so the confirm dialog's load command has a receiver,
        // and it is stopped in finally even if the wait fails.
        ContentPlayer player = new ContentPlayer(TestServer.get(), "AA:BB:CC:00:00:02").start();
        try {
            Screens.dialog().findViewById(R.id.confirm_button).performClick();
            TestServer.waitFor(() -> "LoadDataDevice".equals(player.lastCommand));
        } finally {
            player.stop();
        }

        // The device went away on the server meanwhile: the server's message is shown.
        tap(screen.binding.foundList, 4);
        // Device id 999 is unknown to the server, so the assignment fails with the server's own
        // message in the toast.
        screen.device = new DataDevice();
        screen.device.setId(999);
        screen.binding.secondaryButton.performClick();
        TestServer.waitFor(() -> "Could not assign the sequences\n(Unknown device or no sequence)".equals(ShadowToast.getTextOfLatestToast()));

        // An unknown MAC clears the looked-up device and shows "Device not found".
        screen.binding.macAddressInput.getEditText().setText("ZZ:99");
        screen.binding.startIcon.performClick();
        TestServer.waitFor(() -> "Device not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, screen.device);
        // The primary button opens CreateSequenceActivity.
        screen.binding.primaryButton.performClick();
        assertEquals(CreateSequenceActivity.class.getName(), DeviceScreens.started().getComponent().getClassName());
    }
}
