package valvinix.matinstore.valvinix;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvinix.matinstore.valvinix.Catalogue.*;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CartFromRowTest {
    private static final String RICE = "برنج ایرانی ۱۰ کیلویی", POMEGRANATE = "آب انار ۱ لیتری";

    /**
     * The column is pasted into the SQL; this reads the rice row, product 1001001.
     */
    private static String cart(String column) {
        return mcode._sql1.ExecQuerySingleResult("SELECT " + column + " FROM TblSabad WHERE FldC_Kala = '1001001'");
    }

    @Test
    public void plusMinusAndTypedQuantityFillTheCartThenGiftAndProductPage() {
        AppHost host = Catalogue.start();
        Catalogue.openSearch(host);
        assertTrue(host.waitFor(() -> shows(host, RICE), 10000));
        tapInRow(host, RICE, PLUS);
        // The badge counts cart rows, so it stays 1 however many pieces and cartons are added.
        assertTrue(host.waitFor(() -> "1".equals(act_search.mostCurrent._top._lbl_vsabad.getText()), 5000));
        assertEquals("1", textInRow(host, RICE, PIECES));
        assertEquals(1.0, Double.parseDouble(cart("FldTedadJoz")), 0);
        tapInRow(host, RICE, PLUS_CARTON);
        assertEquals("1", textInRow(host, RICE, CARTONS));
        assertEquals(1.0, Double.parseDouble(cart("FldTedadKol")), 0);
        // the typed quantity: the count opens the number dialog
        tapInRow(host, RICE, PIECES);
        assertTrue(host.waitFor(() -> shows(host, "OK"), 5000));
        typeQuantity(host, act_search.mostCurrent._dialog, "5");
        assertTrue(host.waitFor(() -> "5".equals(textInRow(host, RICE, PIECES)), 5000));
        assertEquals(5.0, Double.parseDouble(cart("FldTedadJoz")), 0);
        tapInRow(host, RICE, MINUS);
        assertEquals("4", textInRow(host, RICE, PIECES));
        assertEquals(4.0, Double.parseDouble(cart("FldTedadJoz")), 0);
        assertEquals("1", act_search.mostCurrent._top._lbl_vsabad.getText());
        // a new search brings the product back from the server: its row shows the cart's counts
        act_search.mostCurrent._txtsearch.setText("برنج");
        assertTrue(host.waitFor(() -> act_search.mostCurrent._listkala.getSize() == 1 && shows(host, RICE), 10000));
        assertEquals("4", textInRow(host, RICE, PIECES));
        assertEquals("1", textInRow(host, RICE, CARTONS));
        // the cart keeps the stock left (40 - 1 carton of 2 - 4): 17 cartons more, one at a time
        assertEquals(34.0, Double.parseDouble(cart("FldMande")), 0);
        // 34 left at 2 per carton allows 17 more, 18 in all, which leaves 0.
        for (int i = 0; i < 17; i++)
            tapInRow(host, RICE, PLUS_CARTON);
        // One carton back and forth returns to 18.
        tapInRow(host, RICE, MINUS_CARTON);
        tapInRow(host, RICE, PLUS_CARTON);
        assertEquals("18", textInRow(host, RICE, CARTONS));
        // A 19th carton finds no stock and is refused.
        tapInRow(host, RICE, PLUS_CARTON);
        assertEquals("18", textInRow(host, RICE, CARTONS));
        // the gift sign tells what comes free
        act_search.mostCurrent._txtsearch.setText("انار");
        assertTrue(host.waitFor(() -> act_search.mostCurrent._listkala.getSize() == 1 && shows(host, POMEGRANATE), 10000));
        tapInRow(host, POMEGRANATE, GIFT);
        AlertDialog gift = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        // The gift line reads: quantity to buy, arrow, free quantity and product.
        assertTrue(shadowOf(gift).getMessage().toString().contains("6 تا بخر ---------> 1 تا آبمیوه پرتقال ۱ لیتری ببر"));
        gift.dismiss();
        // a tap on the row opens the product page with that product
        tap(host, POMEGRANATE);
        assertTrue(host.waitFor(() -> host.wasStarted(act_showkala.class), 5000));
        // The product page reads its product from the static _item.
        assertEquals("2001002", act_showkala._item.FldC_Kala);
    }
}
