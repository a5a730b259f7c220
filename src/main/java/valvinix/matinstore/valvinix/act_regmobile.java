package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_regmobile activity; its screen comes with a later change. */
public class act_regmobile extends Activity {

    public static Class<?> getObject() {
		return act_regmobile.class;
	}
}
