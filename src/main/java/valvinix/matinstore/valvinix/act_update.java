package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_update activity; its screen comes with a later change. */
public class act_update extends Activity {

    public static Class<?> getObject() {
		return act_update.class;
	}
}
