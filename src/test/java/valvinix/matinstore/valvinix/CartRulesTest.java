package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.Catalogue.*;

/** The stock and maximum rules of plus/minus and of the typed quantity, on a group list's rows. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CartRulesTest {
    // rice: stock 40, at most 10 pieces, 2 a carton; lentils: out of stock
    private static final String RICE = "برنج ایرانی ۱۰ کیلویی", LENTILS = "عدس ۹۰۰ گرمی";
    /**
     * The tests read only the latest toast, so every action below clears toasts before it runs.
     */
    private static final String OVER_STOCK = "سفارش شما بیشتر از موجودی می باشد";

    /**
     * Opens the quantity dialog from the pieces count, types the text and taps OK. The closing is
     * waited for but not asserted, and the last step lets the row redraw.
     */
    private static void typed(AppHost host, String product, String text) {
        ShadowToast.reset();
        tapInRow(host, product, PIECES);
        assertTrue(host.waitFor(() -> shows(host, "OK"), 5000));
        typeQuantity(host, act_listkaladefault.mostCurrent._dialog, text);
        host.waitFor(() -> !shows(host, "OK"), 5000);
        host.step();
    }

    /**
     * A tap on one of a row's buttons, with toasts cleared so that the latest toast belongs to
     * this tap.
     */
    private static void tapped(AppHost host, String product, int button) {
        ShadowToast.reset();
        tapInRow(host, product, button);
    }

    @Test
    public void stockAndMaximumOfPlusMinusAndTypedQuantity() throws Exception {
        AppHost host = Catalogue.start();
        openGroup(host, "مواد غذایی", "برنج و حبوبات");
        assertTrue(host.waitFor(() -> shows(host, LENTILS) && shows(host, RICE), 10000));
        // the store sells no more than its stock (fldP_ForooshBishAzMojoodi 0)
        assertEquals("0", mcode._forooshbishazmojoodi);
        // no stock: neither a piece, a carton nor a typed quantity
        tapped(host, LENTILS, PLUS);
        assertEquals(OVER_STOCK, ShadowToast.getTextOfLatestToast());
        tapped(host, LENTILS, PLUS_CARTON);
        assertEquals(OVER_STOCK, ShadowToast.getTextOfLatestToast());
        typed(host, LENTILS, "3");
        assertEquals(OVER_STOCK, ShadowToast.getTextOfLatestToast());
        assertEquals("0", textInRow(host, LENTILS, PIECES));
        assertEquals("0", textInRow(host, LENTILS, CARTONS));
        // The lentils' code has no cart row, so none of the three tries reached the cart.
        assertEquals(0, rows("TblSabad", "FldC_Kala = '1001002'"));
        // the maximum counts cartons in pieces: 1 carton (2) + 8 pieces is the most
        tapped(host, RICE, PLUS_CARTON);
        assertEquals("1", textInRow(host, RICE, CARTONS));
        // With 1 carton of 2, 8 pieces make 10, which is the maximum; 9 pieces would make 11.
        typed(host, RICE, "8");
        assertTrue(host.waitFor(() -> "8".equals(textInRow(host, RICE, PIECES)), 5000));
        typed(host, RICE, "9");
        assertEquals("مقدار انتخابی شما بیش از حد مجاز است", ShadowToast.getTextOfLatestToast());
        assertEquals("8", textInRow(host, RICE, PIECES));
        tapped(host, RICE, PLUS);
        // The plus button's over-maximum message differs from the typed one in wording and in its
        // final full stop.
        assertEquals("مقدار انتخابی شما بیشتر از حد مجاز است.", ShadowToast.getTextOfLatestToast());
        assertEquals("8", textInRow(host, RICE, PIECES));
        // The + 0 makes SQLite compare the count columns as numbers, whatever text they are stored
        // as.
        assertEquals(1, rows("TblSabad", "FldC_Kala = '1001001' AND FldTedadJoz + 0 = 8 AND FldTedadKol + 0 = 1"));
        // numbers only: OK stays off for other text, and cancel keeps the count
        tapInRow(host, RICE, PIECES);
        assertTrue(host.waitFor(() -> shows(host, "OK"), 5000));
        ((b4xinputtemplate) act_listkaladefault.mostCurrent._dialog._template)._textfield1.setText("abc");
        host.step();
        assertFalse(view(host, "OK").isEnabled());
        tap(host, "CANCEL");
        host.waitFor(() -> !shows(host, "OK"), 5000);
        assertEquals("8", textInRow(host, RICE, PIECES));
        // minus gives back, never below zero; both counts at zero leave the cart
        tapped(host, RICE, MINUS);
        assertEquals("7", textInRow(host, RICE, PIECES));
        tapped(host, RICE, MINUS_CARTON);
        // The second carton tap starts from zero and must leave the count at zero.
        tapped(host, RICE, MINUS_CARTON);
        assertEquals("0", textInRow(host, RICE, CARTONS));
        for (int i = 0; i < 8; i++)
            tapped(host, RICE, MINUS);
        assertEquals("0", textInRow(host, RICE, PIECES));
        assertEquals(0, rows("TblSabad", "FldC_Kala = '1001001'"));
        // a carton takes one carton from stock and gives it back: 40 in stock is 20 cartons
        for (int i = 0; i < 20; i++)
            tapped(host, RICE, PLUS_CARTON);
        assertEquals("20", textInRow(host, RICE, CARTONS));
        // One carton back and one carton again returns the count to 20, which shows that minus
        // gave the carton back to stock.
        tapped(host, RICE, MINUS_CARTON);
        tapped(host, RICE, PLUS_CARTON);
        assertEquals("20", textInRow(host, RICE, CARTONS));
        // A 21st carton would need 42 of the 40 in stock.
        tapped(host, RICE, PLUS_CARTON);
        assertEquals(OVER_STOCK, ShadowToast.getTextOfLatestToast());
        assertEquals("20", textInRow(host, RICE, CARTONS));
    }
}
