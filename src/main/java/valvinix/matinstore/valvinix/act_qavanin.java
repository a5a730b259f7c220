package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_qavanin activity; its screen comes with a later change. */
public class act_qavanin extends Activity {

    public static Class<?> getObject() {
		return act_qavanin.class;
	}
}
