/*
 * Tests that ContentInputConnection forwards an input method's committed image to the view's
 * receive-content listener as a payload. That payload carries the content URI and the input method
 * source.
 */
package app.input;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {
    @Test
    public void committedImageReachesTheViewsContentListener() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> received = new ArrayList<>();
        // The listener accepts only image types. Returning null tells ViewCompat that the whole
        // payload was consumed.
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        // The wrapped BaseInputConnection handles ordinary editing. CallbackAdapter with kind 0
        // and the view is the route by which committed content reaches the view's listener.
        ContentInputConnection connection = new ContentInputConnection(new BaseInputConnection(view, true), new CallbackAdapter(0, view));
        Uri uri = Uri.parse("content://com.example/cat.png");
        assertTrue(connection.commitContent(new InputContentInfo(uri, new ClipDescription("cat", new String[] {"image/png"}), null), 0, null));
        ContentInfoCompat payload = received.get(0);
        assertEquals(uri, payload.getClip().getItemAt(0).getUri());
        // The payload is marked as coming from the input method, not from a paste or a drag.
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
    }
}
