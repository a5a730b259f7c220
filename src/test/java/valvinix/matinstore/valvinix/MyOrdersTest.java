/*
 * Signs a user up and places two orders through Shop, then sets the older order's fldVaziat to 4
 * directly on the server. It opens the orders screen from the frame's button and checks that the
 * newer order is listed above the older one, with each card showing its total, its status and a
 * return button.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyOrdersTest {
    @Test
    public void myOrdersShowsTheUsersOrdersNewestFirst() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        // Two units at 1850000 give the older card's 3,700,000, and one at 85000 gives the newer
        // card's 85,000.
        String older = Shop.order(2, 1850000, 0, 0);
        String newer = Shop.order(1, 85000, 0, 0);
        // Only the older order changes status, so the two cards have different status labels.
        AppHost.serverSql("UPDATE TblOrder SET fldVaziat = '4' WHERE id = " + older);
        Shop.frame(host)._button3_click();
        assertTrue(host.waitFor(() -> host.top() instanceof act_mysefaresh && host.texts().contains(older), 20000));
        assertTrue(host.texts().indexOf(newer) < host.texts().indexOf(older));
        List<String> n = Shop.card(host, newer), o = Shop.card(host, older);
        assertTrue(n.containsAll(List.of("85,000", "-", "درحال بررسی", "مرجوع کردن")));
        assertTrue(o.containsAll(List.of("3,700,000", "ارسال شد", "مرجوع کردن")));
        // the order's date on the server, in the Persian calendar: 2026-12-12 gives 1405-9-21
        assertTrue(o.stream().anyMatch(s -> s.matches("14\\d\\d-\\d\\d?-\\d\\d?")));
    }
}
