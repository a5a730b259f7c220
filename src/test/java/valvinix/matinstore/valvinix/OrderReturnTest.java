/*
 * Places one order for a signed-up user and opens the orders screen, then taps its return button
 * twice, answering the confirmation No the first time and Yes the second. After No, the server's
 * wIsBacked stays false and the card is unchanged. After Yes, it turns true and the card shows the
 * returned status in place of the button.
 */
package valvinix.matinstore.valvinix;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OrderReturnTest {
    @Test
    public void aConfirmedReturnIsSentAndShownAndNoLeavesTheOrder() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        String id = Shop.order(1, 85000, 0, 0);
        Shop.frame(host)._button3_click();
        assertTrue(host.waitFor(() -> host.top() instanceof act_mysefaresh && host.texts().contains(id), 20000));
        // No: nothing is sent, the order stays as it was
        host.answerDialog(DialogInterface.BUTTON_NEGATIVE);
        host.tap("مرجوع کردن");
        // Twenty steps give the No path time to run, so any request it sent would already show in
        // the wIsBacked check that follows.
        for (int i = 0; i < 20; i++)
            host.step();
        assertEquals("[{\"wIsBacked\":false}]", AppHost.serverSql("SELECT wIsBacked FROM TblOrder WHERE id = " + id));
        assertTrue(Shop.card(host, id).containsAll(List.of("درحال بررسی", "مرجوع کردن")));
        // Yes: the server takes the return and the list comes again showing it
        host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        host.tap("مرجوع کردن");
        assertTrue(host.waitFor(() -> Shop.card(host, id).contains("مرجوع شد"), 20000));
        assertFalse(Shop.card(host, id).contains("مرجوع کردن"));
        assertEquals("[{\"wIsBacked\":true}]", AppHost.serverSql("SELECT wIsBacked FROM TblOrder WHERE id = " + id));
    }
}
