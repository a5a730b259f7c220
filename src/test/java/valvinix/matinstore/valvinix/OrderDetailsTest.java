/*
 * Signs up, places two orders and opens the orders list, then clicks the parent of the view
 * showing the first order's id, which opens act_rizfactorshow. That screen must show the invoice
 * number, the one product line with quantity 3 and its total, and leave exactly one line in
 * _listsefareshriz.
 */
package valvinix.matinstore.valvinix;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OrderDetailsTest {
    @Test
    public void tappingAnOrderShowsItsLines() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        String id = Shop.order(3, 1850000, 0, 0);
        Shop.order(1, 85000, 0, 0);
        Shop.frame(host)._button3_click();
        assertTrue(host.waitFor(() -> host.top() instanceof act_mysefaresh && host.texts().contains(id), 20000));
        ((View) host.view(id).getParent()).performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_rizfactorshow && host.texts().contains("برنج ایرانی ۱۰ کیلویی"), 20000));
        List<String> t = host.texts();
        assertTrue(t.contains("فاکتور شماره " + id));
        // The line total is 3 x 1850000 = 5,550,000.
        assertTrue(t.contains("5,550,000"));
        assertTrue(t.contains("3"));
        assertTrue(mcode._listsefareshriz.getSize() == 1);
    }
}
