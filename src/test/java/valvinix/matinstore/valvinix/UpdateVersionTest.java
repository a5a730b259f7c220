package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UpdateVersionTest {
    @Test
    public void anotherVersionOnTheServerOpensTheUpdateScreen() {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> mcode._s != null && mcode._s.Version != null, 10000));
        mcode._s.Version = "2.0.0";
        assertTrue(host.waitFor(() -> host.top() instanceof act_update, 30000));
        assertFalse(host.wasStarted(act_home.class));
    }
}
