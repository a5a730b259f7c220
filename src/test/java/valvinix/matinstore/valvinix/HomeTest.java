package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home's first load comes from the store's server, so it is started before the app is
 * launched.
 */
@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest {
    @Test
    public void aGuestsHomeIsFilledFromTheServerAndItsTilesOpenTheirScreens() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // the announcement shows from its first pass: a window of 42 letters, not an empty one
        assertTrue(host.waitFor(() -> act_home.mostCurrent != null && act_home.mostCurrent._slider._lbletelaresani != null
                && act_home.mostCurrent._slider._lbletelaresani.IsInitialized(), 30000));
        // Stepping lets the announcement scroll for a while; its window must still be 42 letters
        // wide once it moves.
        for (int i = 0; i < 25; i++)
            host.step();
        assertEquals(42, act_home.mostCurrent._slider._lbletelaresani.getText().length());
        assertTrue(host.waitFor(() -> host.top() instanceof act_home && host.texts().contains("قهوه فوری ۱۰۰ گرمی"), 30000));
        // The server's three notifications are stored locally in TblNotif while the home fills.
        assertEquals("3", mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblNotif"));
        // This is a snapshot of the screen's texts; the announcement check below reads them fresh
        // because the scrolling text keeps changing.
        List<String> t = host.texts();
        // the announcement, the main-group chips, the discount strip, the selected products and the
        // sub-group rows with their products, names and prices
        // the announcement scrolls, and its start shows again once every pass
        assertTrue(host.waitFor(() -> String.join(" ", host.texts()).contains("به فروشگاه ما خوش آمدید"), 30000));
        assertTrue(t.containsAll(List.of("مواد غذایی", "نوشیدنی", "بهداشتی و شوینده")));
        assertTrue(t.containsAll(List.of("تخفیف های ویژه", "روغن آفتابگردان ۱.۵ لیتری", "180,000", "165,000")));
        assertTrue(t.containsAll(List.of("کالاهای منتخب", "آب انار ۱ لیتری", "75,000")));
        assertTrue(t.containsAll(List.of("برنج و حبوبات", "عدس ۹۰۰ گرمی", "85,000", "چای و قهوه", "قهوه فوری ۱۰۰ گرمی", "250,000")));
        // The slider holds two pages.
        assertEquals(2, act_home.mostCurrent._slider._asviewpager1._pages.getSize());

        host.tapText("نوشیدنی");
        assertEquals(act_dastebandi.class, host.takeStarted());
        // The tapped chip hands its group code to the category screen.
        assertEquals("20", act_dastebandi._c_grooh);
        // a tile opens the product with its description (the discount strip and the group rows
        // read it as fldTozihat)
        host.tapText("روغن آفتابگردان ۱.۵ لیتری");
        assertEquals(act_showkala.class, host.takeStarted());
        assertEquals("روغن مایع سرخ کردنی", act_showkala._item.FldTozihat);
        host.tapText("عدس ۹۰۰ گرمی");
        assertEquals(act_showkala.class, host.takeStarted());
        assertEquals("عدس درشت سبز", act_showkala._item.FldTozihat);
        host.tapText("مشاهده همه");
        assertEquals(act_listkalamontakhab.class, host.takeStarted());
        host.tapText("برنج و حبوبات");
        assertEquals(act_listkaladefault.class, host.takeStarted());
        // "Show all" on a group row opens that group's list, with group 1001 as its group.
        assertEquals("1001", act_listkaladefault._group.FldC_S_GroohKala);
        // a group row shown with another group takes that group's title
        cls_kalagrouprow row = new cls_kalagrouprow();
        // The row is built for group 1001 and then shown with the tea group; the title must follow
        // the shown item, not the one it was built with.
        row._initialize(act_home.mostCurrent.activityBA, act_listkaladefault._group);
        mcode._adapterlistgroohkala tea = new mcode._adapterlistgroohkala();
        tea.FldN_S_GroohKala = "چای و قهوه";
        row.callSub("SHOW", null, new Object[] {tea});
        assertEquals("چای و قهوه", row._lbl_title.getText());
    }
}
