package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_notif activity; its screen comes with a later change. */
public class act_notif extends Activity {

    public static Class<?> getObject() {
		return act_notif.class;
	}
}
