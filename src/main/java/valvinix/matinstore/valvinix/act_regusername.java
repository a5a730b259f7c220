package valvinix.matinstore.valvinix;

import android.app.Activity;

/** The act_regusername activity; its screen comes with a later change. */
public class act_regusername extends Activity {

    public static Class<?> getObject() {
		return act_regusername.class;
	}
}
