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
public class PayOnlineTest {
    @Test
    public void theGatewayAnswersUnpaidAndOnlyAPaidAnswerMarksTheOrderPaid() throws Exception {
        AppHost host = CartFlow.startRegistered();
        CartFlow.addToCart("1001002", "عدس ۹۰۰ گرمی", "85000", "0", 2, 0, 12);
        CartFlow.openCart(host);
        CartFlow.toPayment(host);

        // the order is stored, the gateway answers unpaid: the user is told, nothing is marked paid
        host.tap("پرداخت آنلاین");
        assertTrue(host.waitFor(() -> "پرداخت انجام نشد".equals(ShadowToast.getTextOfLatestToast()), 20000));
        long id = act_selpayment._orderid;
        assertEquals(CartFlow.MOBILE, CartFlow.onServer("SELECT fldMobile FROM TblOrder WHERE id = ?", id));
        assertEquals("0", CartFlow.onServer("SELECT fldPayId FROM TblOrder WHERE id = ?", id));
        assertTrue(host.top() instanceof act_selpayment);
        assertEquals("1", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));

        // a paid answer (only this test's own call gives one) sends the payment id, then NextPage
        act_selpayment._pg_paymentresult(true, "PAY-4711");
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 20000));
        assertEquals("PAY-4711", CartFlow.onServer("SELECT fldPayId FROM TblOrder WHERE id = ?", id));
        assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblSabad"));
    }
}
