package valvinix.matinstore.valvinix;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pieces and cartons by the buttons and typed, with the stock and maximum rules; the cart row, the badge, go to cart. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShowKalaCartTest {
    private static String sabad(String column) {
        return mcode._sql1.ExecQuerySingleResult("SELECT " + column + " FROM TblSabad WHERE FldC_Kala = '1001001'");
    }

    private static void tap(AppHost host, Object view) {
        ((View) view).performClick();
        host.step();
        host.step();
    }

    /** Types the number in the open quantity dialog and presses OK. */
    private static void type(AppHost host, act_showkala page, String number) {
        ((b4xinputtemplate) page._dialog._template)._textfield1.setText(number);
        tap(host, page._dialog._buttons.Get(page._xui.DialogResponse_Positive));
    }

    @Test
    public void quantitiesFollowTheRulesAndAreWrittenToTheCart() throws Exception {
        AppHost host = ShowKalaPageTest.start();
        // stock 40, 2 pieces a carton, at most 10 pieces; the store sells no more than the stock
        act_showkala page = ShowKalaPageTest.open(host, "1001001");
        cls_showkala4 q = page._kala4;
        tap(host, q._btnupjoz.getObject());
        tap(host, q._btnupjoz.getObject());
        tap(host, q._btnupkol.getObject());
        assertEquals("2", q._lbltedadjoz.getText());
        assertEquals("1", q._lbltedadkol.getText());
        assertEquals("6,800,000", q._lblsumprice.getText());
        assertEquals("2", sabad("FldTedadJoz"));
        assertEquals("1", sabad("FldTedadKol"));
        // the cart row keeps the stock left, 40 - 2 - 1 carton of 2, for a reopened page
        assertEquals("36", sabad("FldMande"));
        assertEquals("1", page._top._lbl_vsabad.getText());
        assertTrue(((View) page._top._lbl_vsabad.getObject()).isShown());
        // typed pieces: 2 in the carton + 9 is over the maximum and refused, 8 is taken
        tap(host, q._lbltedadjoz.getObject());
        type(host, page, "9");
        assertEquals("مقدار انتخابی شما بیش از حد مجاز است", ShadowToast.getTextOfLatestToast());
        assertEquals("2", sabad("FldTedadJoz"));
        tap(host, q._lbltedadjoz.getObject());
        type(host, page, "8");
        assertEquals("8", q._lbltedadjoz.getText());
        assertEquals("8", sabad("FldTedadJoz"));
        // at the maximum the plus button refuses
        tap(host, q._btnupjoz.getObject());
        assertEquals("مقدار انتخابی شما بیشتر از حد مجاز است.", ShadowToast.getTextOfLatestToast());
        assertEquals("8", q._lbltedadjoz.getText());
        // typed cartons: 3 fit the stock, 50 do not
        tap(host, q._lbltedadkol.getObject());
        type(host, page, "3");
        assertEquals("3", sabad("FldTedadKol"));
        tap(host, q._lbltedadkol.getObject());
        type(host, page, "50");
        assertEquals("سفارش شما بیشتر از موجودی می باشد", ShadowToast.getTextOfLatestToast());
        assertEquals("3", q._lbltedadkol.getText());
        assertEquals("3", sabad("FldTedadKol"));
        // go to cart: a guest is asked to sign in, a registered user gets the cart
        tap(host, q._pnl_gosabad.getObject());
        assertEquals("جهت دسترسی به این قسمت ثبت نام کنید یا وارد حساب خود شوید", ShadowToast.getTextOfLatestToast());
        assertFalse(host.wasStarted(act_sabadkharid.class));
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldRegister = 'Register'");
        q._pnl_gosabad.getObject().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(act_sabadkharid.class.getName(), next.getComponent().getClassName());
        // all counts back to 0: the row is deleted, the badge hidden, and the cart is empty
        for (int i = 0; i < 3; i++)
            tap(host, q._btndownkol.getObject());
        for (int i = 0; i < 8; i++)
            tap(host, q._btndownjoz.getObject());
        assertNull(sabad("FldTedadJoz"));
        assertFalse(((View) page._top._lbl_vsabad.getObject()).isShown());
        tap(host, q._pnl_gosabad.getObject());
        assertEquals("سبد خرید شما خالی می باشد", ShadowToast.getTextOfLatestToast());
        // a product out of stock takes no piece
        q = ShowKalaPageTest.open(host, "1001002")._kala4;
        tap(host, q._btnupjoz.getObject());
        assertEquals("سفارش شما بیشتر از موجودی می باشد", ShadowToast.getTextOfLatestToast());
        assertEquals("0", q._lbltedadjoz.getText());
        // the cart takes a product out: the page's refresh on its return does not put it back
        q = ShowKalaPageTest.open(host, "1001001")._kala4;
        tap(host, q._btnupjoz.getObject());
        mcode._saveupdate(main.processBA, "Delete From TblSabad Where FldC_Kala = '1001001'");
        q._refreshtedadkalaonlistkala();
        assertNull(sabad("FldTedadJoz"));
        assertEquals("0", q._lbltedadjoz.getText());
    }
}
