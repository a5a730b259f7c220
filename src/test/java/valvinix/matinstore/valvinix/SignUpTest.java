/*
 * Drives a guest through sign-up against the store server running in this process. The guest opens
 * the sign-in screen from the side menu, sends a number typed in Persian digits, is refused with a
 * wrong SMS code, then gives the right code and a name and address. The test then checks the app's
 * local settings row, the user row on the server, and that the menu, cart, orders and tickets now
 * act for a signed-in user. frame finds the home screen's panel by reflection, and server reads
 * the in-memory H2 database directly.
 */
package valvinix.matinstore.valvinix;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignUpTest {
    @Test
    public void aNewNumberSignsUpWithItsSmsCodeAndThenReachesItsAccount() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // This waits until frame gives a panel, meaning home is on top and its menu button wrapper
        // is initialized. The limit is 30 seconds because the server start and the start-up chain
        // come first.
        assertTrue(host.waitFor(() -> frame(host) != null, 30000));
        cls_top_panel top = frame(host);
        top._btn_menu.getObject().performClick();
        top._submenu1._pnl_login.getObject().performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_regmobile, 5000));
        // the number typed in Persian digits
        act_regmobile.mostCurrent._txtmobile.setText("۰۹۱۲۷۷۷۶۶۵۵");
        host.tap("ارسال کد");
        assertTrue(host.waitFor(() -> host.top() instanceof act_regcode && mcode._codesms.length() > 0, 10000));
        // The stored mobile is in ASCII digits, so the Persian-digit input was converted before it
        // was sent.
        assertEquals("09127776655", mcode._mobile);
        // The code the app holds must equal the one the server saved for this number in TblSms.
        assertEquals(mcode._codesms, server("SELECT fldCode FROM TblSms WHERE fldMobile = '09127776655'"));
        // a wrong code says so and stays
        act_regcode.mostCurrent._txtcode.setText("1");
        host.tap("تایید");
        // step lets the code check run before the screen texts are read.
        host.step();
        assertTrue(host.texts().contains("کد فعالسازی اشتباه است"));
        assertTrue(host.top() instanceof act_regcode);
        // the right one: the server does not know the number, so the name screen starts empty
        act_regcode.mostCurrent._txtcode.setText(mcode._codesms);
        host.tap("تایید");
        assertTrue(host.waitFor(() -> host.top() instanceof act_regusername, 10000));
        // The name field is empty, which shows the server returned no user for this number.
        assertEquals("", act_regusername.mostCurrent._txtname.getText());
        act_regusername.mostCurrent._txtname.setText("علی رضایی");
        act_regusername.mostCurrent._txtaddress.setText("اصفهان، خیابان چهارباغ، پلاک ۳");
        host.tap("ثبت");
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 10000));
        assertEquals("ثبت نام شما با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        // The local TblSetting keeps the mobile, the name and the Register flag, read here as one
        // text joined with '|'.
        assertEquals("09127776655|علی رضایی|Register",
                mcode._sql1.ExecQuerySingleResult("SELECT FldMob || '|' || FldName || '|' || FldRegister FROM TblSetting"));
        assertEquals("علی رضایی|اصفهان، خیابان چهارباغ، پلاک ۳",
                server("SELECT fldName || '|' || fldAddress FROM TblUser WHERE fldMobile = '09127776655'"));
        // the side menu shows the user, and the cart, orders and tickets no longer ask to sign in
        assertTrue(host.waitFor(() -> top._submenu1._lbl_username.getText().equals("علی رضایی"), 5000));
        assertEquals(View.VISIBLE, top._submenu1._pnl_exit.getObject().getVisibility());
        // The user is now registered and the cart is empty, so button1 shows the empty-cart toast
        // instead of asking to sign in.
        top._button1.getObject().performClick();
        assertEquals("سبد خرید شما خالی می باشد", ShadowToast.getTextOfLatestToast());
        top._button3.getObject().performClick();
        top._button4.getObject().performClick();
        // step lets the two screen starts be recorded before wasStarted is checked.
        host.step();
        assertTrue(host.wasStarted(act_mysefaresh.class) && host.wasStarted(act_ticketlist.class));
    }

    /** The frame of the home screen once it is laid out. */
    static cls_top_panel frame(AppHost host) {
        try {
            // Reading the field on a top activity that is not act_home throws
            // IllegalArgumentException, which gives null. A null _top or an uninitialized
            // _btn_menu also gives null, so the caller keeps waiting.
            cls_top_panel top = (cls_top_panel) act_home.class.getField("_top").get(host.top());
            return top != null && top._btn_menu.IsInitialized() ? top : null;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    static String server(String sql) throws Exception {
        Properties p = new Properties();
        p.setProperty("user", "sa");
        p.setProperty("password", "");
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so this
        // new connection sees the rows already written. DATABASE_TO_UPPER=FALSE keeps unquoted
        // names as they are written.
        try (Connection c = new org.h2.Driver().connect(
                "jdbc:h2:mem:store;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1", p);
             ResultSet r = c.createStatement().executeQuery(sql)) {
            // This returns only the first column of the first row, or null when the query finds no
            // row.
            return r.next() ? r.getString(1) : null;
        }
    }
}
