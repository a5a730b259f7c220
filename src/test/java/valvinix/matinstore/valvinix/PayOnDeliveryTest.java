/*
 * Fills the cart with rice (one single plus one carton of two) and two packs of lentils, goes to
 * payment and picks pay on delivery. The app must return to act_home with a success toast and an
 * empty local TblSabad. The server must hold a new order for the test mobile whose total and two
 * detail lines match the cart.
 */
package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PayOnDeliveryTest {
    @Test
    public void payOnDeliveryStoresTheOrderOnTheServerEmptiesTheCartAndReturnsHome() throws Exception {
        AppHost host = CartFlow.startRegistered();
        CartFlow.addToCart("1001001", "برنج ایرانی ۱۰ کیلویی", "1850000", "1700000", 1, 1, 2);
        CartFlow.addToCart("1001002", "عدس ۹۰۰ گرمی", "85000", "0", 2, 0, 12);
        CartFlow.openCart(host);
        CartFlow.toPayment(host);

        host.tap("پرداخت در محل");
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 20000));
        assertEquals("سفارش شما با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
        // the order and its two lines are on the server for this phone number: 5100000 + 170000
        String id = CartFlow.onServer("SELECT max(id) FROM TblOrder WHERE fldMobile = ?", CartFlow.MOBILE);
        // Rice is billed at its 1700000 price for 3 units (5100000), and lentils at 85000 for 2
        // (170000).
        assertEquals("5270000", CartFlow.onServer("SELECT fldTotalFaktor FROM TblOrder WHERE id = ?", id));
        assertEquals("1001001,1001002", CartFlow.onServer(
                "SELECT group_concat(fldC_Kala ORDER BY fldC_Kala) FROM TblOrderDetail WHERE orderId = ?", id));
        // The detail row stores the single count and the carton count separately, not the combined
        // 3 units.
        assertEquals("1 + 1 x 2", CartFlow.onServer("SELECT fldTedad || ' + ' || fldTedadKol || ' x ' || fldTedadDarKarton "
                + "FROM TblOrderDetail WHERE orderId = ? AND fldC_Kala = '1001001'", id));
    }
}
