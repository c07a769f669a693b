/*
 * Drives CreateSequenceActivity against TestServer from the dashboard's second card. It pages the
 * file list on scroll, toggles files into the selection, reorders the selection through
 * ItemTouchCallback, and returns an edit result for a row. It then saves the sequence and checks
 * the request the server received, and checks that an unknown stored account is refused. Steps
 * depend on earlier ones: the file ids read before reordering are compared after the edit and in
 * the saved detail.
 */
package com.nornelia.cmsaloloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import adapters.ItemTouchCallback;
import app.telemetry.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class CreateSequenceActivityTest {
    /**
     * Waits for the first page of 30 files before any row is tapped.
     */
    static CreateSequenceActivity open() {
        DeviceScreens.dashboard().binding.secondCard.performClick();
        CreateSequenceActivity screen = (CreateSequenceActivity) Screens.open(DeviceScreens.started());
        TestServer.waitFor(() -> screen.items.size() == 30);
        return screen;
    }

    /**
     * Reads the selection, not the full file list, at the given row.
     */
    static SequenceFile file(CreateSequenceActivity screen, int row) {
        return (SequenceFile) screen.selectedItems.get(row);
    }

    /**
     * Scans the demo account's sequences on the server for a matching SequenceName and returns its
     * sequenceID, or null when none matches.
     */
    static String idOf(String name) {
        for (com.google.gson.JsonElement s : TestServer.get().sequences("demo")) {
            if (s.getAsJsonObject().get("SequenceName").getAsString().equals(name)) return s.getAsJsonObject().get("sequenceID").getAsString();
        }
        return null;
    }

    @Test
    public void pagesSelectsReordersAndSavesTheSequence() {
        CreateSequenceActivity screen = open();
        assertEquals(3, ((Spinner) screen.binding.sequenceTypeSpinner).getCount());
        assertEquals("Thanh niên", ((Spinner) screen.binding.ageSpinner).getItemAtPosition(2));
        NestedScrollView scroll = screen.binding.scrollView;
        Screens.settle(50);
        // Scrolling to the bottom of the content loads the next page, which brings the list to 36
        // files.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        TestServer.waitFor(() -> screen.items.size() == 36);

        RecyclerView files = screen.binding.itemList;
        // A second tap on the same row removes it again, leaving the selection empty.
        AssignSequenceActivityTest.tap(files, 0);
        AssignSequenceActivityTest.tap(files, 0);
        assertEquals(0, screen.selectedItems.size());
        int second = ((SequenceFile) screen.items.get(1)).getId(), third = ((SequenceFile) screen.items.get(2)).getId();
        AssignSequenceActivityTest.tap(files, 1);
        AssignSequenceActivityTest.tap(files, 2);
        assertEquals(second, file(screen, 0).getId());
        Screens.settle(50);
        RecyclerView selected = screen.binding.selectedList;
        // onMove is called directly with view holders 0 and 1, which swaps the two selected files
        // without a drag gesture.
        new ItemTouchCallback(screen).onMove(selected, selected.findViewHolderForAdapterPosition(0), selected.findViewHolderForAdapterPosition(1));
        assertEquals(third, file(screen, 0).getId());
        // The moved row edits the file that was tapped, and the edited copy takes its slot.
        Screens.settle(50);
        selected.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        // The result data is a copy of the launching intent, returned with RESULT_OK.
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, new Intent(edit.intent));
        assertEquals(third + " " + second, file(screen, 0).getId() + " " + file(screen, 1).getId());

        // Submitting with no name sets an error on the name field and sends nothing.
        screen.binding.submitButton.performClick();
        assertEquals("Enter a sequence name", screen.binding.nameLayout.getError().toString());
        screen.binding.nameLayout.getEditText().setText("Morning");
        ((Spinner) screen.binding.sequenceTypeSpinner).setSelection(1);
        screen.binding.submitButton.performClick();
        TestServer.waitFor(() -> "Sequence created".equals(ShadowToast.getTextOfLatestToast()));
        String sent = TestServer.get().detail(idOf("Morning"));
        // The saved detail must list the third file's ID before the second's, matching the
        // reordered selection, and carry a StartDate string.
        assertTrue(sent, sent.indexOf("\"ID\":" + third + ",") < sent.indexOf("\"ID\":" + second + ",") && sent.contains("\"StartDate\":\""));
        // After a successful save, the selection and the name are cleared while the file list
        // keeps its 36 entries.
        assertEquals(0, screen.selectedItems.size());
        assertEquals(36, screen.itemAdapter.getItemCount());
        assertEquals("", screen.binding.nameLayout.getEditText().getText().toString());

        // An account the server does not know is refused.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).put("nobody", "UserName");
        screen.binding.nameLayout.getEditText().setText("Evening");
        // An empty SequenceFile keeps the selection non-empty so the submit goes to the server.
        screen.selectedItems.add(new SequenceFile());
        screen.binding.submitButton.performClick();
        TestServer.waitFor(() -> "Could not create the sequence".equals(ShadowToast.getTextOfLatestToast()));
    }
}
