package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_home activity; its screen comes with a later change. */
public class act_home extends Activity {

    public static Class<?> getObject() {
		return act_home.class;
	}
}
