package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_regcode activity; its screen comes with a later change. */
public class act_regcode extends Activity {

    public static Class<?> getObject() {
		return act_regcode.class;
	}
}
