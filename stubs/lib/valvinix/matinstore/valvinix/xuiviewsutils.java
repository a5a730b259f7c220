// Stands in for the B4X library XUI Views: its XUIViewsUtils code module, as B4A compiles it into the app (the app only declares it).
package valvinix.matinstore.valvinix;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
return "";
}
}
