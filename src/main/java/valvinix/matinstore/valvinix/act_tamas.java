package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_tamas activity; its screen comes with a later change. */
public class act_tamas extends Activity {

    public static Class<?> getObject() {
		return act_tamas.class;
	}
}
