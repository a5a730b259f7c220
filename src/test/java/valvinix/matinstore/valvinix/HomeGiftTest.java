package valvinix.matinstore.valvinix;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StoreServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's three product rows hand on the gift counts, so only a product with a gift shows its sign. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeGiftTest {
    @Test
    public void onlyAProductWithAGiftOpensWithTheGiftSign() {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && host.texts().contains("قهوه فوری ۱۰۰ گرمی"), 30000));
        // the discount strip, then a group row: no gift
        cls_showkala1 head = open(host, "روغن آفتابگردان ۱.۵ لیتری");
        assertFalse(head._pnl_gift.getObject().isShown());
        back(host);
        assertFalse(open(host, "عدس ۹۰۰ گرمی")._pnl_gift.getObject().isShown());
        back(host);
        // the selected row: buy 6 get 1 orange juice
        head = open(host, "آب انار ۱ لیتری");
        assertTrue(head._pnl_gift.getObject().isShown());
        head._pnl_gift.getObject().performClick();
        host.step();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        // The gift line names how many to buy and which product is given.
        assertTrue(shadowOf(box).getMessage().toString().contains("6 تا بخر ---------> 1 تا آبمیوه پرتقال ۱ لیتری ببر"));
    }

    private static cls_showkala1 open(AppHost host, String name) {
        // This waits for the head to show this product's name, so a screen left from an earlier
        // open cannot pass.
        host.tapText(name);
        assertTrue(host.waitFor(() -> host.top() instanceof act_showkala && act_showkala.mostCurrent._kala1 != null
                && act_showkala.mostCurrent._kala1._lbl_kalaname != null && name.equals(act_showkala.mostCurrent._kala1._lbl_kalaname.getText()), 20000));
        return act_showkala.mostCurrent._kala1;
    }

    private static void back(AppHost host) {
        // The home must be on top again before the next product is tapped.
        host.top().finish();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home, 10000));
    }
}
