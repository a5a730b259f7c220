package valvinix.matinstore.valvinix;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The header's and the description's branches: the gift and its message, call for price, no discount, no description. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShowKalaHeaderTest {
    @Test
    public void giftCallForPriceAndEmptyDescription() throws Exception {
        AppHost host = ShowKalaPageTest.start();
        // buy 6 get 1 orange juice; no discount
        act_showkala page = ShowKalaPageTest.open(host, "2001002");
        cls_showkala1 head = page._kala1;
        assertTrue(head._pnl_gift.getObject().isShown());
        assertEquals("75,000", head._lbl_price.getText());
        assertFalse(head._lbl_fee.getObject().isShown());
        assertFalse(head._pnl_darsad.getObject().isShown());
        head._pnl_gift.getObject().performClick();
        host.step();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("اشانتیون به شرح ذیل می باشد:", shadowOf(box).getTitle().toString());
        assertTrue(shadowOf(box).getMessage().toString().contains("6 تا بخر ---------> 1 تا آبمیوه پرتقال ۱ لیتری ببر"));
        box.dismiss();
        // call for price: no price, the message instead, no quantity
        page = ShowKalaPageTest.open(host, "1002002");
        assertEquals("لطفا تماس بگیرید", page._kala1._lbl_fee.getText());
        assertFalse(page._kala1._lbl_price.getObject().isShown());
        assertFalse(((View) page._kala4._btnupjoz.getObject()).isEnabled());
        // a product with no description leaves that part out
        mcode._sql1.ExecNonQuery("UPDATE TblKala SET fldTozihat = '' WHERE fldC_Kala = '2002001'");
        page = ShowKalaPageTest.open(host, "2002001");
        assertFalse(page._kala3._pnl_bk.getObject().isShown());
        assertFalse(host.texts().contains("توضیحات"));
    }
}
