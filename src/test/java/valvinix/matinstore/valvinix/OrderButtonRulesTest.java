package valvinix.matinstore.valvinix;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OrderButtonRulesTest {
    @Test
    public void belowTheMinimumPurchaseIsRefusedAndAGuestIsSentToSignUp() throws Exception {
        AppHost host = CartFlow.startRegistered();
        // 1 pack at 85000 is below the store's minimum purchase of 100000
        CartFlow.addToCart("1001002", "عدس ۹۰۰ گرمی", "85000", "0", 1, 0, 12);
        CartFlow.openCart(host);
        CartFlow.tap(act_sabadkharid.mostCurrent._pnl_sefaresh);
        // The refusal toast starts with the minimum purchase, formatted with thousands separators.
        assertTrue(host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("حداقل سقف خرید 100,000"), 5000));
        // A refused order leaves the cart open and asks no question.
        assertTrue(host.top() instanceof act_sabadkharid);
        assertTrue(CartFlow.question() == null);

        // signed out meanwhile: the order button offers sign-in, and its button opens the sign-up
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldRegister = '-'");
        mcode._load_setting(main.processBA);
        CartFlow.tap(act_sabadkharid.mostCurrent._pnl_sefaresh);
        CartFlow.answer(host, AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.waitFor(() -> host.top() instanceof act_regmobile, 5000));
        // Neither the review screen nor the address screen was opened on the way.
        assertFalse(host.wasStarted(act_sabtfaktor.class) || host.wasStarted(act_newaddress.class));
    }
}
