package valvinix.matinstore.valvinix;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UpdateVersionTest {
    @Test
    public void anotherVersionOnTheServerOpensTheUpdateScreen() {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // Waits for the start-up data; the version set next then differs from the server's, so the
        // update screen opens instead of home.
        assertTrue(host.waitFor(() -> mcode._s != null && mcode._s.Version != null, 10000));
        mcode._s.Version = "2.0.0";
        assertTrue(host.waitFor(() -> host.top() instanceof act_update, 30000));
        assertFalse(host.wasStarted(act_home.class));
        // layout1, its designer script centring the install button under pnl_top
        host.step();
        View install = host.view("نصب نسخه جدید");
        View top = (View) host.view("نسخه جدید برنامه").getParent();
        // Centred under pnl_top: with a 400 px top and a 120 px button, left is (400 - 120) / 2 =
        // 140.
        assertEquals((top.getWidth() - install.getWidth()) / 2, install.getLeft());
        // the button opens the update link of the start-up data in the browser
        install.performClick();
        // Takes the browser intent that the button started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://api.store-host.example/app/latest.apk", i.getDataString());
    }
}
