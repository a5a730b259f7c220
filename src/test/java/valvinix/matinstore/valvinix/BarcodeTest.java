package valvinix.matinstore.valvinix;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import ice.zxing.b4aZXingLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvinix.matinstore.valvinix.Catalogue.*;

@RunWith(RobolectricTestRunner.class)
// the store's server runs in this process on the JDK's TLS, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BarcodeTest {
    /** Taps the barcode button and answers the camera permission request the way the user chose. */
    private static void scan(AppHost host, boolean allow) {
        // Taken before the tap, since the permission request is recorded on this activity.
        Activity a = host.top();
        tap(host, "بارکد");
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        if (allow)
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The request is answered by hand with the user's choice, as the system dialog would.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        host.step();
    }

    @Test
    public void theCameraPermissionThenTheScanner() {
        AppHost host = Catalogue.start();
        openSearch(host);
        scan(host, false);
        assertFalse("no scan without the camera", b4aZXingLib.mustBeep);
        scan(host, true);
        // the scanner was set up and started (the stand-in has no camera)
        assertTrue(b4aZXingLib.mustBeep);
        assertTrue(b4aZXingLib.theViewFinderXfactor == 0.9);
    }
}
