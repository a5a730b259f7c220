/*
 * Checks the start of an install that has already signed up. It seeds the bundled database with a
 * registered number and launches the app against the in-process store server. It then waits until
 * the start has stored the account's balance and settings. Last, it checks that the side menu on
 * the home screen shows the balance, grouped and marked as credit.
 */
package valvinix.matinstore.valvinix;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import server.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valvinix.matinstore.valvinix.SignUpTest.frame;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountStatusTest {
    @Test
    public void aRegisteredUsersStartStoresTheAccountAndTheMenuShowsTheBalance() throws Exception {
        StoreServer.start();
        // this install signed up earlier with a number the store keeps an account for
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Valvinix");
        // mkdirs fails if the folder already exists, so the test needs a fresh files folder.
        assertTrue(dir.mkdirs());
        // The database is placed before launch, so the app opens this copy with the edited
        // settings.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("db101001.db")) {
            Files.copy(in, new File(dir, "db101001.db").toPath());
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(dir, "db101001.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE TblSetting SET FldMob = '09351112233', FldRegister = 'Register'");
        db.close();
        AppHost host = AppHost.launch();
        // Waits up to 30 s for the home frame and for the balance the server sent.
        assertTrue(host.waitFor(() -> frame(host) != null
                && "250000".equals(mcode._sql1.ExecQuerySingleResult("SELECT FldV_Hesab FROM TblSetting")), 30000));
        // Three settings are joined with '|' to check them in one query.
        assertEquals("3|5|1", mcode._sql1.ExecQuerySingleResult("SELECT FldFeeTip || '|' || FldTakhfifVizhe || '|' || FldShowMande FROM TblSetting"));
        assertEquals("تهران، خیابان ولیعصر، کوچه نسترن، پلاک ۸", mycode._getsetting(main.processBA, "setting.dat", "Address", ""));
        // back on the home from another screen, the side menu shows the balance
        frame(host)._button2.getObject().performClick();
        host.step();
        host.top().finish();
        // 250000 stored shows as "250,000" on the label.
        assertTrue(host.waitFor(() -> frame(host) != null
                && frame(host)._submenu1._lbl_mojodiashkhas.getText().contains("250,000"), 5000));
        assertTrue(frame(host)._submenu1._lbl_mojodiashkhas.getText().contains("(بستانکار)"));
    }
}
