package valvinix.matinstore.valvinix;

import android.view.View;
import android.view.ViewGroup;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import server.StoreServer;

import static org.junit.Assert.assertTrue;

/** The steps the cart and order tests share: a registered user with a cart, opened as a user does. */
class CartFlow {
    /**
     * The number stored as the registered user's.
     */
    static final String MOBILE = "09120000010";

    /** Starts from main against the server stand-in; the user is registered as the sign-up ends. */
    static AppHost startRegistered() throws Exception {
        StoreServer.start();
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> host.top() instanceof act_home
                && Integer.parseInt(mcode._sql1.ExecQuerySingleResult("SELECT count(*) FROM TblKala")) > 0, 30000));
        // Registers the user directly in the settings table. _load_setting then reloads the values
        // kept in memory, including _feetip used by addToCart.
        mcode._saveupdate(main.processBA, "Update TblSetting Set FldMob = '" + MOBILE + "', FldName = 'مریم رضایی', FldRegister = 'Register'");
        mcode._load_setting(main.processBA);
        return host;
    }

    /** A cart row as the catalogue rows write it (cls_reclistkaladefault's insert). */
    static void addToCart(String code, String name, String fee, String feeBadAzTakhfif, int joz, int kol, int karton) {
        // The values are pasted into the SQL, so they must not contain a single quote. Every row
        // gets stock 10, min 1, max 100, and the fee type current at the call.
        mcode._sql1.ExecNonQuery("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,"
                + "FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,"
                + "FldEsh_N_Kala,FldFeeTip) Values ('" + code + "','626000" + code + "','" + name + "','" + fee + "','"
                + feeBadAzTakhfif + "','عدد','کارتن','10','https://api.store-host.example/images/" + code + "-1.png','"
                + joz + "','" + kol + "','" + karton + "','1','100','','','','" + mcode._feetip + "')");
    }

    /** Taps the frame's cart button on the screen in front and waits for the cart and its prices. */
    static void openCart(AppHost host) throws Exception {
        Shop.frame(host)._button1.getObject().performClick();
        // Waits up to 20 s for a digit on the order label, which shows once the prices are in.
        assertTrue(host.waitFor(() -> host.top() instanceof act_sabadkharid
                && act_sabadkharid.mostCurrent._lblsabtsefaresh.getText().matches(".*\\d.*"), 20000));
    }

    /** The cart rows on screen, in list order. */
    static List<cls_recsabadkhariditem> rows() {
        ArrayList<cls_recsabadkhariditem> out = new ArrayList<>();
        ViewGroup list = act_sabadkharid.mostCurrent._hlv.getObject();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<cls_recsabadkhariditem> out) {
        // A view tagged with a row is taken whole; its children are not searched.
        if (v.getTag() instanceof cls_recsabadkhariditem)
            out.add((cls_recsabadkhariditem) v.getTag());
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void tap(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
        view.getObject().performClick();
    }

    /** Answers the dialog in front with one of AlertDialog's buttons. */
    static void answer(AppHost host, int button) {
        // Fails if no message box shows within 5 s.
        assertTrue(host.waitFor(() -> question() != null, 5000));
        question().getButton(button).performClick();
        host.step();
    }

    /** The message box in front (not the progress dialog), or null. */
    static android.app.AlertDialog question() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is an AlertDialog too, so it has to be excluded explicitly.
        return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog) ? d : null;
    }

    /** From the cart: the order button, yes to the stored address, the review's button; on the payment screen. */
    static void toPayment(AppHost host) throws Exception {
        tap(act_sabadkharid.mostCurrent._pnl_sefaresh);
        answer(host, android.app.AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.waitFor(() -> host.top() instanceof act_sabtfaktor, 5000));
        host.tap("ادامه و انتخاب روش پرداخت");
        assertTrue(host.waitFor(() -> host.top() instanceof act_selpayment, 5000));
    }

    /** The first column of the first row of a query on the server stand-in's database. */
    static String onServer(String sql, Object... args) throws Exception {
        Properties p = new Properties();
        p.setProperty("user", "sa");
        p.setProperty("password", "");
        // Connects by name to the same in-memory H2 database the server uses. DB_CLOSE_DELAY=-1
        // keeps it alive between connections, and the case flags resolve identifiers the way the
        // server's SQL expects.
        try (Connection c = new org.h2.Driver().connect("jdbc:h2:mem:store;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1", p);
             java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
            // JDBC parameters are numbered from 1.
            for (int i = 0; i < args.length; i++)
                ps.setObject(i + 1, args[i]);
            try (ResultSet r = ps.executeQuery()) {
                // null when the query returns no row.
                return r.next() ? r.getString(1) : null;
            }
        }
    }
}
