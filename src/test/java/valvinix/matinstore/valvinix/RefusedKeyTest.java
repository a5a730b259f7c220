/*
 * Sets the store.apikey property to a different value before the server starts, and launches the
 * app. It waits until the server has counted at least two refused requests, then checks that the
 * app is still on main, never started the home, stored no version setting and holds no products.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RefusedKeyTest {
    @Test
    public void aRefusedKeyLeavesTheAppOnItsSplashWithNothingStored() throws Exception {
        System.setProperty("store.apikey", "another-key");
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> StoreServer.refused.get() >= 2, 30000));
        // This condition is never true, so the call just lets the app run for one more second; a
        // late move to the home would then fail the checks.
        host.waitFor(() -> false, 1000);
        assertTrue(host.top() instanceof main);
        assertFalse(host.wasStarted(act_home.class));
        assertEquals("", mycode._getsetting(main.processBA, "data.dat", "fldVersion", ""));
        assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblKala"));
    }
}
