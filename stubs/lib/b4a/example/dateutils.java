// Stands in for the B4X library DateUtils: its code module, as B4A compiles it into the app (the app only declares it).
package b4a.example;

public class dateutils {
private static dateutils mostCurrent = new dateutils();
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
return "";
}
}
