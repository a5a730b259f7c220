// Stands in for the B4X library DBUtils: its code module, as B4A compiles it into the app.
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.BA;

public class dbutils {
private static dbutils mostCurrent = new dbutils();
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Code modules have no instance object, so this always throws.
 */
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Inserts one row per map of the list into the table: the map's keys are the columns and its
 * values the parameters. All rows go in one transaction: an error (a column the table lacks, say)
 * rolls them all back and is logged, and the table is left as it was.
 */
public static String  _insertmaps(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
StringBuilder _sb = null;
StringBuilder _columns = null;
StringBuilder _values = null;
anywheresoftware.b4a.objects.collections.List _listofargs = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
int _c = 0;
if (_listofmaps.getSize()==0) {
return "";
}
_sql.BeginTransaction();
try {
final int limit = (int) (_listofmaps.getSize()-1);
for (_i = 0; _i <= limit; _i = _i + 1) {
_sb = new StringBuilder();
_columns = new StringBuilder();
_values = new StringBuilder();
_listofargs = new anywheresoftware.b4a.objects.collections.List();
_listofargs.Initialize();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _listofmaps.Get(_i));
_c = 0;
for (java.util.Map.Entry<Object,Object> _e : _m.getObject().entrySet()) {
if (_c>0) {
_columns.append(", ");
_values.append(", ");
}
_columns.append("[").append(BA.ObjectToString(_e.getKey())).append("]");
_values.append("?");
_listofargs.Add(_e.getValue());
_c = _c + 1;
}
_sb.append("INSERT INTO [").append(_tablename).append("] (").append(_columns).append(") VALUES (").append(_values).append(")");
_sql.ExecNonQuery2(_sb.toString(),_listofargs);
}
_sql.TransactionSuccessful();
} 
       catch (Exception e) {
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0","InsertMaps ("+_tablename+"): "+String.valueOf(e),0);
 }
finally {
_sql.EndTransaction();
}
return "";
}
}
