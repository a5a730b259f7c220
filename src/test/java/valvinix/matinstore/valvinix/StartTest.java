package valvinix.matinstore.valvinix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.collections.JSONParser;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * No store server is started, so this checks only the local start: starter, the copied database
 * and the settings it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchingMainCreatesStarterCopiesTheDatabaseAndLoadsTheSettings() throws Exception {
        AppHost host = AppHost.launch();
        assertTrue(host.waitFor(() -> mcode._vahedpool.length() > 0, 20000));
        assertTrue(host.wasStarted(starter.class));
        assertEquals(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), starter._sharedfolder);
        assertTrue(new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "Valvinix/db101001.db").isFile());
        assertEquals("تومان", mcode._vahedpool);
        // A new install starts with a balance of 0, held as a long.
        assertEquals(0L, mcode._vaziathesab);
        // a new install is not registered, and says so
        assertNotEquals("Register", mcode._register);
        assertFalse(mcode._isregistr(starter.processBA));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // the migrations ran on the copied database
        assertEquals(mcode._s.CodeShobe, mcode._sql1.ExecQuerySingleResult("SELECT FldC_Shobe FROM TblSetting"));
        // The count only works if the migration added FldTakhfifKala, and it must be 0 because the
        // fresh cart is empty.
        assertEquals("0", mcode._sql1.ExecQuerySingleResult("SELECT count(FldTakhfifKala) FROM TblSabad"));
        // main shows its splash
        assertTrue(host.waitFor(() -> host.texts().contains(anywheresoftware.b4a.keywords.Common.Application.getLabelName()), 5000));
        // rows as JSON: a quote or backslash in a value, or a value like a later column's
        // placeholder, comes back as it was
        JSONParser json = new JSONParser();
        json.Initialize(mcode._dttojson(starter.processBA, mcode._result(starter.processBA, "SELECT 'FldN_Kala1' AS FldC_Kala, 'a \"b\" \\ c' AS FldN_Kala")));
        java.util.Map<?, ?> row = (java.util.Map<?, ?>) json.NextArray().Get(0);
        assertEquals("FldN_Kala1", row.get("FldC_Kala"));
        assertEquals("a \"b\" \\ c", row.get("FldN_Kala"));
        // the next start opens the same database again: what was stored stays
        mcode._saveupdate(starter.processBA, "Update TblSetting Set FldV_Hesab = '2500'");
        // Initialising again rereads the settings: the '2500' stored as text must come back as the
        // long 2500.
        mcode._initialize(starter.processBA);
        assertTrue(host.waitFor(() -> mcode._vaziathesab == 2500L, 5000));
    }
}
