package valvinix.matinstore.valvinix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.sql.SQL;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product page shows the header, the description, the quantity part, the form and the comments. */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShowKalaPageTest {
    /** Launches main, waits for the start-up chain to store the catalogue, loads the settings as the home's slider row does. */
    static AppHost start() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home
                && Integer.parseInt(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblKala")) > 0, 30000));
        mcode._getsetting(main.processBA);
        return host;
    }

    /** Opens the page of a product of TblKala as the list rows do: act_showkala._item, then StartActivity. */
    static act_showkala open(AppHost host, String code) throws Exception {
        SQL.CursorWrapper c = mcode._sql1.ExecQuery2("SELECT * FROM TblKala WHERE fldC_Kala = ?", new String[] {code});
        c.setPosition(0);
        mcode._adapterlistkala item = new mcode._adapterlistkala();
        item.FldC_Kala = c.GetString("fldC_Kala");
        item.FldN_Kala = c.GetString("fldN_Kala");
        item.FldACode_C = c.GetString("fldACode_C");
        item.FldN_Vahed_Kol = c.GetString("fldN_Vahed_Kol");
        item.FldN_Vahed = c.GetString("fldN_Vahed");
        item.FldMande = (int) Double.parseDouble(c.GetString("fldMande"));
        item.FldTedadKarton = (int) Double.parseDouble(c.GetString("fldTedadKarton"));
        item.FldFee = c.GetString("fldFee");
        item.FldFeeBadAzTakhfif = c.GetString("fldFeeBadAzTakhfif");
        item.FldTozihat = mycode._is_null(main.processBA, c.GetString("fldTozihat"));
        item.FldLink = c.GetString("fldLink");
        item.FldLink1 = Regex.Split(",", item.FldLink)[0];
        item.FldMin = c.GetString("fldMin");
        item.FldMax = c.GetString("fldMax");
        item.Eshan = c.GetString("eshan");
        item.Esh_C_Kala = c.GetString("fldEsh_C_Kala");
        item.Esh_N_Kala = c.GetString("fldEsh_N_Kala");
        item.FldFeeCall = c.GetString("fldFeeCall");
        act_showkala._item = item;
        // gone once the page's GetComments was answered, so no delayed call of the page is left
        mcode._adapterlistcomments marker = new mcode._adapterlistcomments();
        mcode._listcomments.Add(marker);
        Common.StartActivity(main.processBA, act_showkala.getObject());
        assertTrue(host.waitFor(() -> host.top() instanceof act_showkala && act_showkala.mostCurrent != null
                && act_showkala.mostCurrent._kala5._pnl_bk.getObject().getParent() != null
                && mcode._listcomments.IndexOf(marker) < 0, 20000));
        return act_showkala.mostCurrent;
    }

    /** The views of a class under root, in view order. */
    static <T> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root))
            out.add(cls.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        return out;
    }

    @Test
    public void productPageShowsHeaderDescriptionQuantityFormAndComments() throws Exception {
        AppHost host = start();
        act_showkala page = open(host, "1001001");
        List<String> texts = host.texts();
        // header: name, the discounted price, the old price and the percent; two images, two pages
        assertTrue(texts.contains("برنج ایرانی ۱۰ کیلویی"));
        assertTrue(texts.contains("1,700,000"));
        assertTrue(texts.contains("1,850,000"));
        assertTrue(texts.contains("%8.11 تخفیف "));
        assertEquals(2, page._kala1._asviewpager1._pages.getSize());
        assertFalse(page._kala1._pnl_gift.getObject().isShown());
        // description, quantity part with no count yet, comment form
        assertTrue(texts.contains("برنج دانه بلند معطر، برداشت امسال"));
        assertTrue(texts.contains("تعداد به عدد"));
        assertEquals("0", page._kala4._lbltedadjoz.getText());
        assertTrue(texts.contains("ارسال نظر"));
        // the comments shown by the server, each card with name, date, text and a fixed rating
        assertTrue(texts.contains("علی"));
        assertTrue(texts.contains("1403/02/12"));
        assertTrue(texts.contains("برنج خوش پخت و معطری بود، دوباره می‌خرم."));
        assertFalse(texts.contains("ناشناس"));
        assertEquals(2, page._pnlcomments.getNumberOfViews());
        List<RatingBar> stars = views(page._pnlcomments.getObject(), RatingBar.class);
        assertEquals(3f, stars.get(0).getRating(), 0);
        assertEquals(5f, stars.get(1).getRating(), 0);
        assertFalse(stars.get(0).isEnabled());
    }
}
