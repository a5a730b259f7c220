// Stand-in for the B4A Phone library: the SDK version and the browser intent; PhoneWakeState and
// PhoneId are only created by the app.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneWakeState {
    }

    public static class PhoneId {
    }

    public static class PhoneIntents {
        /** An intent that opens the URL in a browser (for StartActivity). */
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
