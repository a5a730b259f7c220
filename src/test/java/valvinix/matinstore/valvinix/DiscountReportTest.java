/*
 * Checks that orders answered after the user has left the orders screen for the tickets still open
 * the discount report. The report's card for the new order then leads to that order's invoice.
 */
package valvinix.matinstore.valvinix;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DiscountReportTest {
    @Test
    public void ordersArrivingAfterTheUserLeftMyOrdersOpenTheDiscountReport() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        // The card's figures follow from these: 2 × 1850000 = 3700000, and 150000 + 20000 =
        // 170,000.
        String id = Shop.order(2, 1850000, 150000, 20000);
        // a slow server: it answers nothing while the test holds its lock
        Field f = StoreServer.class.getDeclaredField("LOCK");
        // getDeclaredField with setAccessible reads the lock whatever its access; get(null) works
        // because the field is static.
        f.setAccessible(true);
        synchronized (f.get(null)) {
            Shop.frame(host)._button3_click();
            assertTrue(host.waitFor(() -> host.top() instanceof act_mysefaresh, 20000));
            // Ten steps let the orders screen send its request, which then waits on the held lock.
            for (int i = 0; i < 10; i++)
                host.step();
            // the user goes on to the tickets before the orders came
            Shop.frame(host)._button4_click();
            assertTrue(host.waitFor(() -> host.top() instanceof act_ticketlist, 20000));
        }
        // Leaving the synchronized block releases the lock, so the held answer reaches the app
        // while the ticket list is on top.
        assertTrue(host.waitFor(() -> host.top() instanceof act_reptakhfifat && host.texts().contains(id), 20000));
        assertTrue(Shop.card(host, id).containsAll(List.of("170,000 " + mcode._vahedpool, "3700000", "-")));
        ((View) host.view(id).getParent()).performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_rizfactorshow && host.texts().contains("برنج ایرانی ۱۰ کیلویی"), 20000));
        assertEquals(id, act_rizfactorshow._shomarefaktor);
    }
}
