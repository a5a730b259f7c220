// Stand-in for the b4aZXingLib barcode scanner library: keeps the scanner settings (static, as the
// app sets them through the class too). There is no camera here, so BeginScan opens nothing and
// comes back as a cancelled scan does: the app defines no <prefix>_result sub, so nothing is raised.
package ice.zxing;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class b4aZXingLib {
    public static boolean isportrait = true;
    public static boolean useFrontCam;
    public static boolean islasteruptodown;
    public static boolean mustBeep;
    public static boolean mustVibrate;
    public static int displayOrientation;
    public static int timeoutDuration;
    public static int theTopPromptTextSize;
    public static int topPromptDistanceFromTop;
    public static int theBottomPromptTextSize;
    public static int bottomPromptDistanceFromBottom;
    public static int theFrameColor;
    public static int theLaserColor;
    public static int theMaskColor;
    public static int theResultColor;
    public static int theResultPointColor;
    public static int topPromptColor;
    public static int bottomPromptColor;
    public static double theViewFinderXfactor = 0.5;
    public static double theViewFinderYfactor = 0.5;
    public static String theTopPromptMessage = "";
    public static String theBottomPromptMessage = "";
    public static float textSkewnessTop;
    public static float textSkewnessBottom;

    public void BeginScan(BA ba, String eventPrefix) {
        Log.i("B4A", "b4aZXingLib: no camera, scan '" + eventPrefix + "' cancelled");
    }
}
