package valvinix.matinstore.valvinix;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cart screen: rows refreshed to the server's prices, the total on the order button, notes,
 * removal, and opening a product.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CartScreenTest {
    /**
     * Reads one value from the app's own database, through the connection the app uses.
     */
    private static String sql(String q) {
        return mcode._sql1.ExecQuerySingleResult(q);
    }

    @Test
    public void cartShowsRefreshedRowsAndTotalRemovesStoresNotesAndOpensProducts() throws Exception {
        AppHost host = CartFlow.startRegistered();
        // stored with yesterday's prices: the server's are 1850000 / 1700000 and 85000 / 0
        CartFlow.addToCart("1001001", "برنج ایرانی ۱۰ کیلویی", "1800000", "0", 1, 1, 2);
        CartFlow.addToCart("1001002", "عدس ۹۰۰ گرمی", "80000", "0", 2, 0, 12);
        CartFlow.openCart(host);

        // 3 bags at 1700000 and 2 packs at 85000; the button shows the total less the product discount
        assertTrue(host.waitFor(() -> CartFlow.rows().size() == 2, 5000));
        List<String> texts = host.texts();
        // 3 × 1700000 is 5,100,000 and 2 × 85000 is 170,000, so the button shows 5,270,000.
        assertTrue(texts.toString(), texts.contains("5,100,000") && texts.contains("170,000"));
        assertTrue(texts.contains("برنج ایرانی ۱۰ کیلویی") && texts.contains("عدس ۹۰۰ گرمی"));
        assertTrue(act_sabadkharid.mostCurrent._lblsabtsefaresh.getText().startsWith("5,270,000 تومان"));
        assertEquals("1850000", sql("SELECT FldFee FROM TblSabad WHERE FldC_Kala = '1001001'"));
        assertEquals("1700000", sql("SELECT FldFeeBadAzTakhfif FROM TblSabad WHERE FldC_Kala = '1001001'"));
        cls_recsabadkhariditem rice = CartFlow.rows().get(0), lentils = CartFlow.rows().get(1);
        assertEquals("1001001", rice._kala.FldC_Kala);
        // The image loads in the background, so its drawable is waited for.
        assertTrue(host.waitFor(() -> ((ImageView) rice._img_kala.getObject()).getDrawable() instanceof BitmapDrawable, 10000));

        // the note is stored as it is typed
        rice._txtdescriptionkala.setText("بسته‌بندی دوتایی");
        // The note is read straight after it is typed, so it must be saved on each change, not
        // only when the screen is left.
        assertEquals("بسته‌بندی دوتایی", sql("SELECT FldTozihat FROM TblSabad WHERE FldC_Kala = '1001001'"));

        // removing asks first; No keeps the row, Yes deletes it and the cart reloads
        CartFlow.tap(lentils._lblremove);
        CartFlow.answer(host, AlertDialog.BUTTON_NEGATIVE);
        // No leaves both rows in the cart table.
        assertEquals("2", sql("SELECT count(*) FROM TblSabad"));
        CartFlow.tap(lentils._lblremove);
        CartFlow.answer(host, AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.waitFor(() -> CartFlow.rows().size() == 1
                && act_sabadkharid.mostCurrent._lblsabtsefaresh.getText().startsWith("5,100,000 "), 10000));
        // Only the rice's code is left.
        assertEquals("1001001", sql("SELECT group_concat(FldC_Kala) FROM TblSabad"));

        // tapping a row opens that product
        CartFlow.tap(CartFlow.rows().get(0)._pnl_bk);
        assertTrue(host.waitFor(() -> host.top() instanceof act_showkala, 5000));
        assertEquals("1001001", act_showkala._item.FldC_Kala);
    }
}
