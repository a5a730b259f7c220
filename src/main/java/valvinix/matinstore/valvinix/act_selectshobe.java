package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_selectshobe activity; its screen comes with a later change. */
public class act_selectshobe extends Activity {

    public static Class<?> getObject() {
		return act_selectshobe.class;
	}
}
