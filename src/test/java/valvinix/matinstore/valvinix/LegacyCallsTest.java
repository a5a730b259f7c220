package valvinix.matinstore.valvinix;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvinix.matinstore.valvinix.SignUpTest.server;

/**
 * These calls go to the in-process server, and their replies land on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LegacyCallsTest {
    @Test
    public void theLegacyCallsReachTheStoreServiceAndTheirRepliesTakeJobDonesPaths() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        // the legacy search served act_search, which readies these before it searches
        mcode._listkala.Initialize();
        mcode._page = "Search";
        // rows: the search list is filled and act_search is asked to show it
        service_conection._getkalasearch("SELECT * FROM TblKala WHERE fldC_Kala LIKE '1001%' ORDER BY fldC_Kala");
        assertTrue(asked(act_search.class));
        assertEquals(server("SELECT count(*) FROM TblKala WHERE fldC_Kala LIKE '1001%'"), String.valueOf(mcode._listkala.getSize()));
        assertEquals(server("SELECT min(fldC_Kala) FROM TblKala WHERE fldC_Kala LIKE '1001%'"),
                ((mcode._adapterlistkala) mcode._listkala.Get(0)).FldC_Kala);
        // no rows, or a query the server cannot run: "no products", and the list is emptied
        for (String q : new String[] {"SELECT * FROM TblKala WHERE fldC_Kala = 'none'", "SELECT * FROM NoSuchTable"}) {
            // The toast is reset so each pass checks only its own toast.
            ShadowToast.reset();
            service_conection._getkalasearch(q);
            assertTrue(asked(act_search.class));
            assertEquals("لیست کالا موجود نمی باشد", ShadowToast.getTextOfLatestToast());
            assertEquals(0, mcode._listkala.getSize());
        }
        // a statement runs on the server, and the payment screen is told to go on
        service_conection._sendquery("UPDATE TblMain SET FldTell = '02100000000' WHERE FldC_Shobe = '104001'");
        assertTrue(asked(act_selpayment.class));
        assertEquals("02100000000", server("SELECT FldTell FROM TblMain WHERE FldC_Shobe = '104001'"));
    }

    /** Runs the main looper (not the host, which would bring the screen up) until the app asks for cls. */
    static boolean asked(Class<?> cls) throws Exception {
        // getNextStartedActivity takes one intent per call, so starts of other screens are passed
        // over while polling goes on.
        return idle(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        });
    }

    /**
     * This polls for up to 10 seconds of wall time. Each round advances the main looper 20 ms,
     * then sleeps 10 ms so the server's reply threads can run.
     */
    static boolean idle(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(10);
        }
        return false;
    }
}
