package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchingMainCreatesStarterCopiesTheDatabaseAndLoadsTheSettings() {
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> mcode._vahedpool.length() > 0, 20000));
        assertTrue(host.wasStarted(starter.class));
        assertEquals(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), starter._sharedfolder);
        assertTrue(new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "Valvinix/db101001.db").isFile());
        assertNotEquals("Register", mcode._register);
        assertEquals("تومان", mcode._vahedpool);
        assertTrue(host.waitFor(() -> host.texts().contains(anywheresoftware.b4a.keywords.Common.Application.getLabelName()), 5000));
    }
}
