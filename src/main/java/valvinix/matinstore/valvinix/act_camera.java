package valvinix.matinstore.valvinix;

/** Only declared as a type by the other modules. */
public class act_camera {
}
