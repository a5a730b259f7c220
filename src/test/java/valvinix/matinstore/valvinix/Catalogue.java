package valvinix.matinstore.valvinix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import server.StoreServer;

import static org.junit.Assert.assertTrue;

/** Steps the catalogue tests share: start the app, open a frame screen, find and tap views by their text. */
class Catalogue {
    /** The server stand-in and the app, up to the screen after the start with the catalogue stored. */
    static AppHost start() {
        StoreServer.start();
        AppHost host = AppHost.launch();
        // The home showing is not enough: the list tests also need TblKala filled, which the app
        // does after the home shows.
        assertTrue(host.waitFor(() -> host.top() instanceof act_home
                && Integer.parseInt(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblKala")) > 0, 30000));
        return host;
    }

    /** Opens the search screen with the home frame's search button, and waits for its first page. */
    static void openSearch(AppHost host) {
        host.tap("جستجو");
        assertTrue(host.waitFor(() -> host.top() instanceof act_search && act_search.mostCurrent._listkala.getSize() > 0, 20000));
    }

    /** The first visible view on the top window whose text is the given one. */
    static TextView view(AppHost host, String text) {
        return (TextView) host.view(text);
    }

    /**
     * Taps as a user would. A disabled view fails the test instead of being clicked, and the step
     * lets the click's work run.
     */
    static void tap(AppHost host, String text) {
        TextView v = view(host, text);
        assertTrue("a user cannot tap " + text, v.isEnabled());
        v.performClick();
        host.step();
    }

    /**
     * This matches a whole text on the top window, not part of one.
     */
    static boolean shows(AppHost host, String text) {
        return host.texts().contains(text);
    }

    /** Row children in the layout L_RecSearchItem: the gift sign, pieces +, count, -, cartons +, count, -. */
    static final int GIFT = 6, PLUS = 8, PIECES = 9, MINUS = 10, PLUS_CARTON = 12, CARTONS = 13, MINUS_CARTON = 14;

    /** The list row (its panel) of the product with this name. */
    static ViewGroup row(AppHost host, String product) {
        // A product is found by its name label, whose parent is the row panel; the child indexes
        // above count inside that panel.
        return (ViewGroup) view(host, product).getParent();
    }

    /**
     * Like tap, but for the child of a product's row at one of the indexes above.
     */
    static void tapInRow(AppHost host, String product, int child) {
        View v = row(host, product).getChildAt(child);
        assertTrue("a user cannot tap it", v.isEnabled());
        v.performClick();
        host.step();
    }

    static String textInRow(AppHost host, String product, int child) {
        return ((TextView) row(host, product).getChildAt(child)).getText().toString();
    }

    /** Opens a row of the frame's side menu as its menu button and then a tap on the row do. */
    static void menuRow(AppHost host, cls_top_panel top, String text) throws Exception {
        // The step shows the menu panel before its row is looked for.
        top._btn_menu_click();
        host.step();
        tap(host, text);
    }

    /** Types into the open quantity dialog and taps OK. */
    static void typeQuantity(AppHost host, b4xdialog dialog, String text) {
        ((b4xinputtemplate) dialog._template)._textfield1.setText(text);
        host.step();
        tap(host, "OK");
    }

    static int rows(String table, String where) {
        // The table and the condition go into the SQL as they are, so the caller writes any quotes
        // they need.
        return Integer.parseInt(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM " + table + " WHERE " + where));
    }

    /** From the search screen: the frame's Categories, a main group, then one of its sub-groups. */
    static void openGroup(AppHost host, String mainGroup, String subGroup) {
        openSearch(host);
        tap(host, "دسته ها");
        // Each step waits for the screen and for the text tapped next, since the groups come after
        // the screen opens.
        assertTrue(host.waitFor(() -> host.top() instanceof act_showmaindastebandi && shows(host, mainGroup), 10000));
        tap(host, mainGroup);
        assertTrue(host.waitFor(() -> host.top() instanceof act_dastebandi && shows(host, subGroup), 10000));
        tap(host, subGroup);
        assertTrue(host.waitFor(() -> host.top() instanceof act_listkaladefault
                && act_listkaladefault.mostCurrent._listkala.getSize() > 0, 20000));
    }
}
