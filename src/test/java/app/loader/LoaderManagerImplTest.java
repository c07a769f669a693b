/*
 * Tests LoaderManagerImpl's sharing of its view model through a ViewModelStore, and the text its
 * dump method writes for a registered loader.
 */
package app.loader;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class LoaderManagerImplTest {
    @Test
    public void dumpWritesEachLoaderUnderTheHeader() {
        ViewModelStore store = new ViewModelStore();
        LoaderManagerImpl manager = new LoaderManagerImpl(() -> null, store);
        // A second manager on the same store gets the same view model. Loaders kept there
        // therefore belong to the store, not to one manager.
        assertSame(manager.viewModel, new LoaderManagerImpl(() -> null, store).viewModel);
        StringWriter out = new StringWriter();
        manager.dump("> ", new PrintWriter(out, true));
        // With no loaders, dump writes nothing, not even the header line.
        assertEquals("", out.toString());

        manager.viewModel.loaders.put(7, new LoaderManagerImpl.LoaderInfo<String>());
        manager.dump("> ", new PrintWriter(out, true));
        // The earlier empty dump added no text, so the output holds only this dump's four lines:
        // the header, the entry for id 7, and two detail lines indented a further two spaces.
        String[] lines = out.toString().split("\n");
        assertEquals(4, lines.length);
        assertEquals("> Loaders:", lines[0]);
        assertTrue(lines[1], lines[1].matches(">   #7: LoaderInfo\\{[0-9a-f]+ #0 : null\\}\\}"));
        assertEquals(">     mId=7 mArgs=null", lines[2]);
        assertEquals(">     mLoader=null", lines[3]);
    }
}
