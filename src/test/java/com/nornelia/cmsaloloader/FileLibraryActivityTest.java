/*
 * Drives the file library screen opened from the dashboard's fourth card: paging through the
 * server's files, picking and uploading a file, and the preview dialog with its routes to the
 * editor and the viewer. open waits for the first page of 30 items, and every test starts from it.
 * Picks are fed straight into onActivityResult through receiveResult on the chooser intent the
 * screen started, and uploads are checked against the bytes the test server received.
 */
package com.nornelia.cmsaloloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.telemetry.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class FileLibraryActivityTest {
    static FileLibraryActivity open() {
        DeviceScreens.dashboard().binding.fourthCard.performClick();
        FileLibraryActivity screen = (FileLibraryActivity) Screens.open(DeviceScreens.started());
        // The first page holds 30 files; later pages arrive only on scrolling.
        TestServer.waitFor(() -> screen.items.size() == 30);
        return screen;
    }

    static void tap(FileLibraryActivity screen, String name) {
        for (int i = 0; i < screen.items.size(); i++) {
            // There is no break, so a name listed twice is tapped twice.
            if (((SequenceFile) screen.items.get(i)).getFileName().equals(name)) AssignSequenceActivityTest.tap(screen.binding.fileList, i);
        }
    }

    @Test
    public void listsFilesPageByPageWithAgesAndGenders() {
        FileLibraryActivity screen = open();
        assertEquals(4, screen.binding.agesSpinner.getCount());
        assertEquals("Nữ", screen.binding.genderSpinner.getItemAtPosition(2));
        Screens.settle(50);
        // Scrolling far past the end keeps loading pages until every file the server holds for
        // "demo" is listed.
        screen.binding.fileList.scrollBy(0, 100000);
        TestServer.waitFor(() -> screen.items.size() == TestServer.get().files("demo").size());
    }

    @Test
    public void uploadsThePickedFileAndShowsItFirst() throws Exception {
        FileLibraryActivity screen = open();
        File picked = new File(screen.getCacheDir(), "clip.png");
        // Five bytes, so the detail line reads "5 B".
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4, 5});
        screen.binding.pickButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(View.VISIBLE, screen.binding.fileInfoLayout.getVisibility());
        assertEquals("clip.png", screen.binding.fileNameText.getText().toString());
        assertEquals("image/png - 5 B", screen.binding.fileDetailText.getText().toString());
        screen.binding.clearButton.performClick();
        assertEquals(View.GONE, screen.binding.fileInfoLayout.getVisibility());
        // A remote https URI is accepted as the pick, but uploading it fails with the error toast.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("https://example.com/clip.png")));
        screen.binding.uploadButton.performClick();
        assertEquals("Could not upload the file", ShadowToast.getTextOfLatestToast());

        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        screen.binding.agesSpinner.setSelection(1);
        screen.binding.genderSpinner.setSelection(2);
        screen.binding.uploadButton.performClick();
        TestServer.waitFor(() -> "File uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // The server must hold exactly the picked bytes under the file's name.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, TestServer.get().upload("clip.png"));
        SequenceFile first = (SequenceFile) screen.adapter.files.get(0);
        assertEquals("clip.png", first.getFileName());
        assertEquals("Nữ", first.getGenderName());
        // The pick is cleared after a successful upload, so the button has nothing left to send.
        assertNull(screen.selectedUri);

        // With the stored user name blanked, the same valid file fails to upload.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).put("", "UserName");
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        screen.binding.uploadButton.performClick();
        assertEquals("Could not upload the file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewsAFileAndOpensTheEditorAndTheViewer() {
        FileLibraryActivity screen = open();
        tap(screen, "file35.mp3");
        Dialog dialog = Screens.dialog();
        List<String> shown = Screens.texts(screen);
        // Only texts after the "[dialog]" marker are checked, so matches on the screen behind the
        // dialog do not count.
        assertTrue(shown.subList(shown.indexOf("[dialog]"), shown.size()).containsAll(Arrays.asList("file35.mp3", "AUDIO", "Người lớn", "Nữ")));
        TestServer.waitFor(() -> dialog.findViewById(R.id.image_view).getVisibility() == View.VISIBLE);
        // The third image closes the preview without opening anything.
        dialog.findViewById(R.id.third_image).performClick();
        assertNull(Screens.dialog());

        tap(screen, "file35.mp3");
        // The view button opens EditFileActivity and closes the preview.
        Screens.dialog().findViewById(R.id.view_button).performClick();
        assertEquals(EditFileActivity.class.getName(), DeviceScreens.started().getComponent().getClassName());
        assertNull(Screens.dialog());

        tap(screen, "file36.jpg");
        ImageView thumbnail = Screens.dialog().findViewById(R.id.second_image);
        TestServer.waitFor(() -> thumbnail.getDrawable() != null);
        // For an image, tapping the preview opens ViewFileActivity titled with the file name.
        Screens.dialog().findViewById(R.id.preview_layout).performClick();
        ViewFileActivity viewer = (ViewFileActivity) Screens.open(DeviceScreens.started());
        assertEquals("file36.jpg", ((TextView) viewer.findViewById(R.id.title_text)).getText().toString());
        TestServer.waitFor(() -> viewer.imageView.getDrawable() != null);
        // The close button belongs to the dialog shown in front once the viewer has opened.
        Screens.dialog().findViewById(R.id.close_button_text).performClick();
        assertNull(Screens.dialog());
    }
}
