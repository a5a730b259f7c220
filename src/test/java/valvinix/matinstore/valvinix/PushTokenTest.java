/*
 * Drives a number the store server already knows through sign-in against the in-process server,
 * then checks that the server's details fill the name form and that the install's messaging token
 * reaches the server. Control goes from the frame's login row to the mobile screen, then the code
 * screen, then the name form, then home. The code typed back is the one the app itself holds in
 * mcode._codesms, so no message has to be received. The token check comes last and polls the
 * server, since the upload is not awaited by any step before it.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.SignUpTest.frame;
import static valvinix.matinstore.valvinix.SignUpTest.server;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushTokenTest {
    @Test
    public void aKnownNumberSignsInWithItsDetailsAndTheInstallTokenGoesToTheServer() throws Exception {
        // Started before the launch so that the app's first requests find the server running.
        StoreServer.start();
        AppHost host = AppHost.launch();
        // frame(host) stays null until the screen in front has its frame, and 30 s covers the
        // whole start-up chain.
        assertTrue(host.waitFor(() -> frame(host) != null, 30000));
        frame(host)._submenu1._pnl_login.getObject().performClick();
        assertTrue(host.waitFor(() -> host.top() instanceof act_regmobile, 5000));
        act_regmobile.mostCurrent._txtmobile.setText("09351112233");
        host.tap("ارسال کد");
        // The wait needs both the code screen and a non-empty _codesms, because the next line
        // reads that field.
        assertTrue(host.waitFor(() -> host.top() instanceof act_regcode && mcode._codesms.length() > 0, 10000));
        act_regcode.mostCurrent._txtcode.setText(mcode._codesms);
        host.tap("تایید");
        // the server knows the number: its name and address come back into the form
        assertTrue(host.waitFor(() -> host.top() instanceof act_regusername, 10000));
        assertEquals("مریم احمدی", act_regusername.mostCurrent._txtname.getText());
        assertEquals("تهران، خیابان ولیعصر، کوچه نسترن، پلاک ۸", act_regusername.mostCurrent._txtaddress.getText());
        host.tap("ثبت");
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 10000));
        assertEquals("شما با موفقیت وارد شدید", ShadowToast.getTextOfLatestToast());
        // the install's one token is stored with the number
        String token = firebasemessaging._fm.getToken();
        assertTrue(token.length() > 0);
        // server() throws checked exceptions, which the condition given to waitFor cannot, so they
        // are wrapped.
        assertTrue(host.waitFor(() -> {
            try {
                return token.equals(server("SELECT token FROM TblToken WHERE fldMobile = '09351112233'"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 10000));
    }
}
