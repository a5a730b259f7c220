/*
 * Seeds a user on the server with a negative balance, launches the app, marks the local settings
 * as registered and has the home fill again so that it fetches the balance. It visits the messages
 * screen and comes back so the side menu is refreshed. Then it checks the menu's name, balance and
 * exit rows. Each row is opened in turn, and it must start its screen and close the menu; the two
 * link rows must open a browser. Last come sign-out, the sign-in row and the branch change.
 */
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
public class SideMenuTest {
    @Test
    public void aMembersMenuShowsTheAccountOpensEachRowAndSignsOut() throws Exception {
        StoreServer.start();
        // A balance of -250000 is later shown as 250,000 with the owed marker.
        AppHost.serverSql("INSERT INTO TblUser(fldMobile, fldName, fldAddress, fldV_Hesab) VALUES "
                + "('09120000002', 'مریم احمدی', 'تهران', '-250000')");
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && act_home.mostCurrent._filled, 30000));
        // signed up: the home asks the account status (GetVaziatHesab) before it fills
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldRegister = 'Register', FldMob = '09120000002', FldName = 'مریم احمدی'");
        mcode._load_setting(main.processBA);
        act_home.mostCurrent._top._button6.getObject().performClick();
        // The wait ends only when the home has filled again and the server's balance has been
        // copied into TblSetting.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && act_home.mostCurrent._filled
                && "-250000".equals(mcode._sql1.ExecQuerySingleResult("SELECT FldV_Hesab FROM TblSetting")), 30000));
        act_home.mostCurrent._top._button2.getObject().performClick(); // messages and back: the menu is refreshed
        assertTrue(host.waitFor(() -> host.top() instanceof act_notif, 10000));
        host.top().finish();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 10000));
        cls_top_panel top = act_home.mostCurrent._top;
        cls_submenu1 menu = top._submenu1;
        // Polled because the menu's refresh runs after the home is back in front.
        assertTrue(host.waitFor(() -> menu._lbl_mojodiashkhas.getText().contains("250,000"), 10000));
        View pnlmenu = top._pnlmenu.getObject();
        top._btn_menu.getObject().performClick();
        host.step();
        assertEquals("مریم احمدی", menu._lbl_username.getText());
        assertEquals("مانده حساب : -250,000 تومان  (بدهکار) ", menu._lbl_mojodiashkhas.getText());
        assertTrue(menu._pnl_exit.getObject().isShown());
        assertFalse(menu._pnl_login.getObject().isShown());

        // rows and screens are parallel arrays: the row at index i must start screens[i], so a new
        // row needs an entry at the same index in both.
        String[] rows = {"کالاهای محبوب", "کالاهای منتخب", "کالاهای تخفیف دار", "پیامها", "سفارشهای من", "تیکتهای من",
                "ارسال تیکت", "قوانین", "درباره ما"};
        Class<?>[] screens = {act_listkalamahboob.class, act_listkalamontakhab.class, act_listkalastakhfifdar.class,
                act_notif.class, act_mysefaresh.class, act_ticketlist.class, act_ticketsend.class, act_qavanin.class, act_tamas.class};
        for (int i = 0; i < rows.length; i++) {
            // The menu is opened again on each pass because every tap closes it; the row text
            // serves as the assertion message.
            top._btn_menu.getObject().performClick();
            host.step();
            host.tapText(pnlmenu, rows[i]);
            assertEquals(rows[i], screens[i], host.takeStarted());
            host.step();
            assertFalse(rows[i], pnlmenu.isShown());
        }
        top._btn_menu.getObject().performClick();
        host.step();
        host.tapText(pnlmenu, "آموزش");
        // browser() takes the next started intent, so each link is checked right after its own
        // tap.
        assertEquals(Intent.ACTION_VIEW + " " + mcode._linkamoozesh, browser());
        host.tapText(pnlmenu, "حریم خصوصی");
        assertEquals(Intent.ACTION_VIEW + " " + mcode._s.PrivacyURL, browser());

        // signing out empties the cart and the account fields, and the menu offers sign-in
        mcode._saveupdate(main.processBA, "Insert Into TblSabad (FldC_Kala) Values ('2002001')");
        top._btn_menu.getObject().performClick();
        host.step();
        host.tapText(pnlmenu, "خروج از حساب");
        assertTrue(host.waitFor(() -> menu._pnl_login.getObject().getVisibility() == View.VISIBLE, 5000));
        assertFalse(menu._pnl_exit.getObject().getVisibility() == View.VISIBLE);
        assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
        // The concatenation checks four fields in one query: mobile 0, register '-', the default
        // name and balance 0.
        assertEquals("0 - نام کاربری 0", mcode._sql1.ExecQuerySingleResult(
                "SELECT FldMob || ' ' || FldRegister || ' ' || FldName || ' ' || FldV_Hesab FROM TblSetting"));
        assertEquals("نام کاربری", menu._lbl_username.getText());
        top._btn_menu.getObject().performClick();
        host.step();
        host.tapText(pnlmenu, "ورود / ثبت نام");
        assertEquals(act_regmobile.class, host.takeStarted());
        // changing the branch opens the branch list on a cleared task, which finishes the home
        top._btn_menu.getObject().performClick();
        host.step();
        host.tapText(pnlmenu, "تغییر شعبه");
        assertTrue(host.waitFor(() -> host.wasStarted(act_selectshobe.class), 5000));
        // mostCurrent may already be null once the home is gone, so either state counts as
        // finished.
        assertTrue(act_home.mostCurrent == null || act_home.mostCurrent.isFinishing());
    }

    /**
     * Gives the next started intent's action and data as one string, for example ACTION_VIEW, then
     * a space, then the link.
     */
    private static String browser() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i.getAction() + " " + i.getDataString();
    }
}
