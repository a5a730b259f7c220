package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TicketSendTest {
    @Test
    public void aSentTicketIsStoredAndListed() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 30000));
        Shop.signUp();
        Shop.frame(host)._submenu1._pnl_sendtiket_click();
        // The non-null field shows the layout is loaded before its views are filled.
        assertTrue(host.waitFor(() -> host.top() instanceof act_ticketsend && act_ticketsend.mostCurrent._txtonvan != null, 20000));
        act_ticketsend.mostCurrent._txtonvan.setText("مرجوعی کالا");
        // Switching the priority on must reach the server as the other priority value checked
        // below.
        act_ticketsend.mostCurrent._swolaviat.setChecked(true);
        act_ticketsend.mostCurrent._txttozihat.setText("بسته آسیب دیده بود");
        host.tap("ارسال");
        assertTrue(host.waitFor(() -> !(host.top() instanceof act_ticketsend), 20000));
        // serverSql gives the rows as JSON, so the check depends on the exact column order and
        // spelling.
        assertTrue(AppHost.serverSql("SELECT fldOnvan, fldOlaviat, fldTozihat FROM TblTicket WHERE fldMobile = '" + Shop.MOBILE + "'")
                .contains("\"fldOnvan\":\"مرجوعی کالا\",\"fldOlaviat\":\"فوری\",\"fldTozihat\":\"بسته آسیب دیده بود\""));
        Shop.frame(host)._button4_click();
        assertTrue(host.waitFor(() -> host.top() instanceof act_ticketlist && host.texts().contains("مرجوعی کالا"), 20000));
        assertTrue(host.texts().contains("شرح :بسته آسیب دیده بود"));
        // no one has answered it yet, so it is not counted as unread
        assertTrue(host.texts().contains("پاسخ :"));
        // A ticket with no answer yet is not counted as unread.
        assertEquals(0, mcode._ticket_count);
    }
}
