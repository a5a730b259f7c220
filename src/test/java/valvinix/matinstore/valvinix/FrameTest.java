package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shared top frame: the side menu, search, the bottom bar's screens, and the cart and ticket
 * badges.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FrameTest {
    @Test
    public void menuSearchBottomBarAndBadges() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && host.texts().contains("کالاهای منتخب"), 30000));
        cls_top_panel top = act_home.mostCurrent._top;
        top._btn_menu.getObject().performClick();
        host.step();
        assertTrue(top._pnlmenu.getObject().isShown());
        top._btnbackmenu.getObject().performClick();
        host.step();
        assertFalse(top._pnlmenu.getObject().isShown());

        // a registered user with an empty cart and an answered ticket
        AppHost.serverSql("INSERT INTO TblTicket(fldMobile, fldOnvan, fldOlaviat, fldTozihat, fldDate, fldTime, fldVaziat, "
                + "fldAnswer, fldAtachImg) VALUES ('09120000001', 'ارسال', '1', 'کی می رسد؟', '1403/02/11', '10:00', '1', "
                + "'فردا ارسال می شود', 'None')");
        // Registering the user makes the orders and tickets buttons open their screens.
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldRegister = 'Register', FldMob = '09120000001'");
        mcode._load_setting(main.processBA);
        top._button1.getObject().performClick();
        // An empty cart gives a toast instead of opening the cart screen.
        assertEquals("سبد خرید شما خالی می باشد", ShadowToast.getTextOfLatestToast());

        top._btn_search.getObject().performClick();
        assertEquals(act_search.class, host.takeStarted());

        // messages opens its screen, whose back closes it; the home's resume asks GetTicket
        top._button2.getObject().performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_notif, 10000));
        act_notif.mostCurrent._top._btn_back.getObject().performClick();
        // The ticket count is set by the home's resume, so it is checked only after going back to
        // the home.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && mcode._ticket_count == 1, 10000));
        // with a product in the cart, the next resume shows both badges
        mcode._saveupdate(main.processBA, "Insert Into TblSabad (FldC_Kala, FldN_Kala, FldFee) Values ('2002001', 'چای سیاه ۵۰۰ گرمی', '320000')");
        top._button2.getObject().performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_notif, 10000));
        // Finishing the screen directly resumes the home just as the back button does.
        host.top().finish();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && "1".equals(top._lbl_vsabad.getText()), 10000));
        assertTrue(((android.view.View) top._lbl_vsabad.getObject()).isShown());
        assertEquals("1", top._lblv_tickets.getText());

        // the cart now, orders and tickets for a registered user, the main categories (the store's
        // wShowMainGroup is True), and home
        anywheresoftware.b4a.objects.ButtonWrapper[] buttons = {top._button1, top._button3, top._button4, top._button5, top._button6};
        // Each button opens the screen at the same index in the other array.
        Class<?>[] screens = {act_sabadkharid.class, act_mysefaresh.class, act_ticketlist.class, act_showmaindastebandi.class, act_home.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].getObject().performClick();
            assertEquals(screens[i], host.takeStarted());
        }
        // a store that shows sub-groups: all of them
        mcode._wshowmaingroup = "false";
        // A group code left over from earlier must be cleared, so that all sub-groups are shown.
        act_dastebandi._c_grooh = "10";
        top._button5.getObject().performClick();
        assertEquals(act_dastebandi.class, host.takeStarted());
        assertEquals("", act_dastebandi._c_grooh);
    }
}
