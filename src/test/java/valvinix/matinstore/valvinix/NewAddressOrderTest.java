/*
 * Stores an address in setting.dat, puts one product in the cart and taps the order button, which
 * asks whether to send to the stored address. Answering No opens act_newaddress, and the address
 * submitted there must replace the stored setting, be written to the cart in TblSabad and lead on
 * to act_sabtfaktor.
 */
package valvinix.matinstore.valvinix;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewAddressOrderTest {
    @Test
    public void anotherAddressIsStoredAndTheOrderGoesOnToTheReview() throws Exception {
        AppHost host = CartFlow.startRegistered();
        mycode._setsetting(main.processBA, "setting.dat", "Address", "شیراز، خیابان زند");
        CartFlow.addToCart("1001001", "برنج ایرانی ۱۰ کیلویی", "1850000", "1700000", 1, 0, 2);
        CartFlow.openCart(host);

        // the order button asks whether to send to the stored address; No opens the address entry
        CartFlow.tap(act_sabadkharid.mostCurrent._pnl_sefaresh);
        assertTrue(host.waitFor(() -> CartFlow.question() != null, 5000));
        // The message starts with the address stored just before, which shows the question is
        // about that address.
        assertTrue(org.robolectric.Shadows.shadowOf(CartFlow.question()).getMessage().toString().startsWith("شیراز، خیابان زند"));
        CartFlow.answer(host, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(host.waitFor(() -> host.top() instanceof act_newaddress, 5000));
        act_newaddress.mostCurrent._txtaddress.setText("تهران، خیابان آزادی، پلاک ۱۲");
        host.tap("ثبت آدرس و ادامه");

        assertTrue(host.waitFor(() -> host.top() instanceof act_sabtfaktor, 5000));
        assertEquals("تهران، خیابان آزادی، پلاک ۱۲", mycode._getsetting(main.processBA, "setting.dat", "Address", ""));
        // group_concat over the whole table equals the one new address, so the cart's single row
        // holds exactly that text.
        assertEquals("تهران، خیابان آزادی، پلاک ۱۲", mcode._sql1.ExecQuerySingleResult("SELECT group_concat(FldAddress) FROM TblSabad"));
    }
}
