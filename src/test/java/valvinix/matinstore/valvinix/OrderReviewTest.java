/*
 * Sets a 10% store discount and a 5% special discount, puts 3 units of product 1001001 in the cart
 * and goes through the order question to act_sabtfaktor. The review must show each discount and
 * the total, and picking the second shipping option must raise the total. Going on to
 * act_selpayment must write the amounts, the note and the shipping choice to TblSabad, data.dat,
 * post.dat and mcode's totals.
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
public class OrderReviewTest {
    @Test
    public void reviewShowsTheDiscountsAndShippingAndWritesWhatTheUploadReads() throws Exception {
        AppHost host = CartFlow.startRegistered();
        // the store gives 10% and this account a special 5%
        mcode._saveupdate(main.processBA, "Update TblSetting Set fldDarsadTakhfifRiali = '10', FldTakhfifVizhe = '5'");
        // One single plus one carton of 2 gives the 3 units behind the 5,550,000 gross.
        CartFlow.addToCart("1001001", "برنج ایرانی ۱۰ کیلویی", "1850000", "1700000", 1, 1, 2);
        CartFlow.openCart(host);
        CartFlow.tap(act_sabadkharid.mostCurrent._pnl_sefaresh);
        CartFlow.answer(host, AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.waitFor(() -> host.top() instanceof act_sabtfaktor, 5000));

        // 3 x 1850000, less 3 x 150000, less 10% and 5% of 5100000; the first shipping option is chosen
        java.util.List<String> texts = host.texts();
        // After discounts the net is 4,335,000 (5,550,000 less 450,000, 510,000 and 255,000), so a
        // total of 4,375,000 means the preselected first option adds 40,000.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("5,550,000 تومان", "450,000 تومان",
                "510,000 تومان", "255,000 تومان", "4,375,000 تومان")));
        assertTrue(texts.contains("ارسال فوری (همان روز) - 90,000 تومان"));
        CartFlow.tap(act_sabtfaktor.mostCurrent._pnlersal2);
        // The second option is the same-day one at 90,000: 4,335,000 + 90,000 = 4,425,000.
        assertTrue(host.texts().contains("4,425,000 تومان"));
        act_sabtfaktor.mostCurrent._txttozih.setText("لطفا قبل از ارسال تماس بگیرید");
        host.tap("ادامه و انتخاب روش پرداخت");

        assertTrue(host.waitFor(() -> host.top() instanceof act_selpayment, 5000));
        assertTrue(host.texts().contains("4,425,000 تومان"));
        assertEquals("450000,510000,255000", mcode._sql1.ExecQuerySingleResult(
                "SELECT FldTakhfifKala || ',' || FldTakhfifRiali || ',' || FldTakhfifVizhe FROM TblSabad"));
        assertEquals("لطفا قبل از ارسال تماس بگیرید", mycode._getsetting(main.processBA, "data.dat", "TozihFaktor", ""));
        assertEquals("ارسال فوری (همان روز)", mycode._getsetting(main.processBA, "post.dat", "post", ""));
        assertEquals(4425000L, mcode._mablaghkolfaktor);
        assertEquals(90000, mcode._hazineersal);
    }
}
