package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_dastebandi activity; its screen comes with a later change. */
public class act_dastebandi extends Activity {
public static String _c_grooh = "";

    public static Class<?> getObject() {
		return act_dastebandi.class;
	}
}
