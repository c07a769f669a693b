/*
 * Opens EditFileActivity the way CreateSequenceActivity starts it for a selected file, fills in
 * the dates, sort id and spinners, and saves. The result intent is then handed back to the create
 * screen, which must replace the item at the returned position while keeping its id. A final
 * Parcel round trip checks how the edited dates are written and read back.
 */
package com.nornelia.cmsaloloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EditFileActivityTest {
    static void pick(EditFileActivity screen, android.view.View dateView, int year, int month, int day, int hour, int minute) {
        dateView.performClick();
        Dialog dialog = Screens.dialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        TimePicker time = dialog.findViewById(R.id.time_picker);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void editsTheSelectedFileAndItReplacesItsSlot() {
        CreateSequenceActivity create = CreateSequenceActivityTest.open();
        // Items 3 and 4 go into the selected list; tapping selected position 1 then starts the
        // editor for a result.
        AssignSequenceActivityTest.tap(create.binding.itemList, 3);
        AssignSequenceActivityTest.tap(create.binding.itemList, 4);
        AssignSequenceActivityTest.tap(create.binding.selectedList, 1);
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        EditFileActivity screen = Robolectric.buildActivity(EditFileActivity.class, request.intent).setup().get();
        SequenceFile picked = (SequenceFile) create.selectedItems.get(1);
        assertEquals(picked.getFileName(), screen.binding.nameText.getText().toString());

        pick(screen, screen.binding.startView, 2025, 3, 5, 9, 7);
        // The field shows the date zero-padded, but the hour and minute unpadded: 9 and 7 give
        // "9:7".
        assertEquals("05/03/2025 9:7", screen.binding.startView.getText().toString());
        pick(screen, screen.binding.endView, 2026, 1, 2, 18, 30);
        screen.binding.sortIdInput.getEditText().setText("3");
        screen.binding.agesSpinner.setSelection(2);
        screen.binding.genderSpinner.setSelection(1);
        screen.binding.saveButton.performClick();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getIntExtra("position", -1));
        // The create screen only changes once it receives the result, exactly as it would after
        // the editor finishes.
        shadowOf(create).receiveResult(request.intent, shadowOf(screen).getResultCode(), result);
        SequenceFile edited = (SequenceFile) create.selectedItems.get(1);
        assertEquals(picked.getId(), edited.getId());
        assertEquals(3, edited.getSortID());
        // The stored ages and gender are the values behind the chosen spinner positions, not the
        // positions themselves.
        assertEquals("4", edited.getAges());
        assertEquals("6", edited.getGenderName());
        // The range text pads the time to "09:07", while the parcelled start date keeps "9:7" in
        // year-month-day order.
        assertEquals("05/03/2025 09:07 - 02/01/2026 18:30", edited.getRangeTime());
        // the edited dates travel through a parcel as they do between activities on a device
        android.os.Parcel parcel = android.os.Parcel.obtain();
        edited.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start at the end of
        // the written data.
        parcel.setDataPosition(0);
        SequenceFile copy = SequenceFile.CREATOR.createFromParcel(parcel);
        assertEquals("2025-03-05 9:7", copy.getStartDate());
        assertEquals("2026-01-02 18:30", copy.getEndDate());
    }
}
