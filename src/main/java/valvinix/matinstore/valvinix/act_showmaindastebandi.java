package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_showmaindastebandi activity; its screen comes with a later change. */
public class act_showmaindastebandi extends Activity {

    public static Class<?> getObject() {
		return act_showmaindastebandi.class;
	}
}
