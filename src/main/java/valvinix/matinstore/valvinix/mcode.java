/*
 * Keeps the process-wide state of a store app built on the B4A runtime: the configuration record
 * _s, settings copied from the local SQLite table TblSetting, shared lists and theme colours.
 * _process_globals creates the objects. _initialize then fills _s, makes sure the database file
 * exists under the internal Valvinix folder, upgrades its schema through _updatedatabase and
 * copies the first TblSetting row into static fields; _getsetting and _load_setting repeat that
 * copy later. Every query goes through _result and every write through _saveupdate, both on the
 * one connection _sql1. The helpers convert Persian digits, build a yyyymmdd Persian date and turn
 * a cursor into a JSON array string, and the nested classes are plain records.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.BA;

/**
 * Code module: all working state and methods are static, so every caller in the process shares one
 * copy of each field.
 */
public class mcode {
private static mcode mostCurrent = new mcode();
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public static anywheresoftware.b4a.student.PersianDate _persiandate = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * Configuration record, created in _process_globals and filled with fixed values in state 0 of
 * _initialize; _updatedatabase reads its CodeShobe, so that state must run first.
 */
public static valvinix.matinstore.valvinix.mcode._setting_ _s = null;
public static String _codesms = "";
public static anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
/**
 * Of the lists below, _initialize calls Initialize only on _listgoroohkala, _listcomments and
 * _listticket; the others are only constructed in _process_globals.
 */
public static anywheresoftware.b4a.objects.collections.List _mainlistgoroohkala = null;
public static anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
public static anywheresoftware.b4a.objects.collections.List _listkala = null;
public static anywheresoftware.b4a.objects.collections.List _originalitemlistkala = null;
public static anywheresoftware.b4a.objects.collections.List _listsefareshriz = null;
public static anywheresoftware.b4a.objects.collections.List _originalitemlistsefareshriz = null;
public static anywheresoftware.b4a.objects.collections.List _listsefaresh = null;
public static anywheresoftware.b4a.objects.collections.List _originalitemlistsefaresh = null;
public static anywheresoftware.b4a.objects.collections.List _listticket = null;
public static anywheresoftware.b4a.objects.collections.List _listnotif = null;
public static anywheresoftware.b4a.objects.collections.List _listcomments = null;
public static anywheresoftware.b4a.objects.collections.List _listshobe = null;
public static anywheresoftware.b4a.objects.collections.List _listcolor = null;
public static anywheresoftware.b4a.objects.collections.List _orginalartikle = null;
public static anywheresoftware.b4a.objects.collections.List _listmaingoroohkala = null;
public static anywheresoftware.b4a.objects.collections.List _listsgoroohkala = null;
public static anywheresoftware.b4a.objects.collections.List _listkalatakhfifi = null;
public static anywheresoftware.b4a.objects.collections.List _listkalamahboob = null;
public static anywheresoftware.b4a.objects.collections.List _listkalamontakhab = null;
/**
 * Theme defaults set in _process_globals; _updatedatabase writes them into the TblSetting colour
 * columns as number strings when those columns are first added.
 */
public static int _colorpaneltop = 0;
public static int _colorpaneltoptext = 0;
public static int _colorbackground1 = 0;
public static int _colorbackground2 = 0;
public static int _colorbuttonbackground = 0;
public static int _colorbuttonborder = 0;
public static int _colorbuttontext = 0;
public static int _colortextomoomi = 0;
public static int _cornerbutton = 0;
public static int _borderbutton = 0;
public static String _c_kala = "";
public static String _lastfaktor = "";
public static String _c_m_groohkala = "";
public static String _c_s_groohkala = "";
public static String _n_groohkala = "";
public static String _page = "";
public static boolean _dastebandireset = false;
public static String _ordertype = "";
public static String _shomarefaktor = "";
public static String _mobile = "";
public static String _register = "";
public static String _name = "";
public static String _forooshbishazmojoodi = "";
public static String _saghfforoosh = "";
public static String _vahedpool = "";
/**
 * Account balance parsed from FldV_Hesab as a double and truncated toward zero, so "3500.9"
 * becomes 3500 and "-12.5" becomes -12; the text "null" gives 0, and a parse failure leaves the
 * previous value.
 */
public static long _vaziathesab = 0L;
/**
 * Two-element array that _process_globals fills with empty strings.
 */
public static String[] _karbar = null;
public static long _mablaghkolfaktor = 0L;
public static boolean _sabtgps = false;
public static String _linkamoozesh = "";
public static String _dovahedi = "";
public static String _feetip = "";
public static String _pay = "";
public static String _etelaresani = "";
public static String _ersal_tozih1 = "";
public static String _ersal_mablagh1 = "";
public static String _ersal_tozih2 = "";
public static String _ersal_mablagh2 = "";
public static String _darsadtakhfifvizhe = "";
public static String _darsadtakhfifriali = "";
public static String _kharidbiashaz = "";
public static String _showmande = "";
public static String _imagesliderlink = "";
/**
 * Bitmap loaded from the asset nothing2.png in _process_globals.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgnothing = null;
public static int _hazineersal = 0;
public static String _wshowmaingroup = "";
public static boolean _whidebmande = false;
public static String _aboutus = "";
public static String _rules = "";
public static int _ticket_count = 0;
/**
 * Instance references to the runtime and the app's other modules; none of the static methods here
 * read them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.matinstore.valvinix.main _main = null;
public valvinix.matinstore.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.matinstore.valvinix.act_home _act_home = null;
public valvinix.matinstore.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.matinstore.valvinix.service_conection _service_conection = null;
public valvinix.matinstore.valvinix.act_camera _act_camera = null;
public valvinix.matinstore.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.matinstore.valvinix.act_listkalamahboob _act_listkalamahboob = null;
public valvinix.matinstore.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.matinstore.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.matinstore.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.matinstore.valvinix.act_newaddress _act_newaddress = null;
public valvinix.matinstore.valvinix.act_notif _act_notif = null;
public valvinix.matinstore.valvinix.act_qavanin _act_qavanin = null;
public valvinix.matinstore.valvinix.act_regcode _act_regcode = null;
public valvinix.matinstore.valvinix.act_regmobile _act_regmobile = null;
public valvinix.matinstore.valvinix.act_regusername _act_regusername = null;
public valvinix.matinstore.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.matinstore.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.matinstore.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.matinstore.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.matinstore.valvinix.act_search _act_search = null;
public valvinix.matinstore.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.matinstore.valvinix.act_selpayment _act_selpayment = null;
public valvinix.matinstore.valvinix.act_showkala _act_showkala = null;
public valvinix.matinstore.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.matinstore.valvinix.act_tamas _act_tamas = null;
public valvinix.matinstore.valvinix.act_ticket_image _act_ticket_image = null;
public valvinix.matinstore.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.matinstore.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.matinstore.valvinix.act_update _act_update = null;
public valvinix.matinstore.valvinix.dbutils _dbutils = null;
public valvinix.matinstore.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.matinstore.valvinix.imagedownloader _imagedownloader = null;
public valvinix.matinstore.valvinix.mycode _mycode = null;
public valvinix.matinstore.valvinix.starter _starter = null;
public valvinix.matinstore.valvinix.newinst2 _newinst2 = null;
public valvinix.matinstore.valvinix.httputils2service _httputils2service = null;
public valvinix.matinstore.valvinix.xuiviewsutils _xuiviewsutils = null;
/**
 * A code module has no instance object to return, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Replaces each of the ten Persian digits with its ASCII digit through whole-string replace, one
 * pass per digit, and leaves other characters, including other digit forms, unchanged. For example
 * "۱۴۰۲/۰۵" becomes "1402/05". A null argument throws NullPointerException at the first replace.
 */
public static String  _convertnumberspersian2english(anywheresoftware.b4a.BA _ba,String _rakam) throws Exception{
String[] _f = null;
String[] _e = null;
int _i = 0;
// Persian digits
_f = new String[(int) (10)];
java.util.Arrays.fill(_f,"");
// English digits
_e = new String[(int) (10)];
java.util.Arrays.fill(_e,"");
_i = 0;
_f[(int) (0)] = "۰";
_f[(int) (1)] = "۱";
_f[(int) (2)] = "۲";
_f[(int) (3)] = "۳";
_f[(int) (4)] = "۴";
_f[(int) (5)] = "۵";
_f[(int) (6)] = "۶";
_f[(int) (7)] = "۷";
_f[(int) (8)] = "۸";
_f[(int) (9)] = "۹";
_e[(int) (0)] = "0";
_e[(int) (1)] = "1";
_e[(int) (2)] = "2";
_e[(int) (3)] = "3";
_e[(int) (4)] = "4";
_e[(int) (5)] = "5";
_e[(int) (6)] = "6";
_e[(int) (7)] = "7";
_e[(int) (8)] = "8";
_e[(int) (9)] = "9";
{
final int step9 = 1;
final int limit9 = 9;
_i = (int) (0) ;
// Pass order does not matter, because an ASCII digit put in by one pass never matches a Persian
// digit in a later one.
for (;_i <= limit9 ;_i = _i + step9 ) {
_rakam = _rakam.replace(_f[_i],_e[_i]);
 }
};
return _rakam;
}
/**
 * Splits the "/"-separated date from _persiandate into year, month and day, pads month and day to
 * two digits, and joins them with no separator. For example "1402/5/7" gives "14020507". Fewer
 * than three parts throws ArrayIndexOutOfBoundsException.
 */
public static String  _datepersian(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _datep = null;
_datep = new String[(int) (3)];
java.util.Arrays.fill(_datep,"");
// The three-element array allocated above is replaced by whatever Split returns.
_datep = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_persiandate.getDate((int) (0),(int) (0),(int) (0),"/"));
// Pad month and day to two digits
if (_datep[(int) (1)].length()==1) { 
_datep[(int) (1)] = "0"+_datep[(int) (1)];};
if (_datep[(int) (2)].length()==1) { 
_datep[(int) (2)] = "0"+_datep[(int) (2)];};
// Year is not padded; only month and day get a leading zero.
return _datep[(int) (0)]+_datep[(int) (1)]+_datep[(int) (2)];
}
/**
 * Builds a JSON array in two stages: a template holding one placeholder per column is made once,
 * then for each row a copy of it has every placeholder replaced by that row's value. Every value
 * comes out as a JSON string, whatever the column type. For columns id and name the template pairs
 * are "id":"id0", and "name":"name1", and a row (7, pen) turns them into "id":"7" and
 * "name":"pen". The cursor is left on the last row.
 */
public static String  _dttojson(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _b) throws Exception{
String _s1 = "";
int _i = 0;
String _s = "";
String _ssend = "";
int _c = 0;
int _r = 0;
_s1 = "";
// Build a row template with "column":"columnN" placeholders
{
final int step2 = 1;
// Column indexes run from 0 to count minus one, and each index is added to its placeholder so that
// two columns never share one.
final int limit2 = (int) (_b.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_s = _s+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+_b.GetColumnName((int) (_i))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+_b.GetColumnName((int) (_i))+BA.NumberToString(_i)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+",";
 }
};
// Every pair ends with a comma; _sf._vvv6 gets the template with its length less one before the
// braces and the row's trailing comma are added.
_s = "{"+_sf._vvv6(_s,(int) (_s.length()-1))+"},";
{
final int step6 = 1;
final int limit6 = (int) (_b.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit6 ;_r = _r + step6 ) {
// Moves the cursor so that GetString2 reads this row.
_b.setPosition((int) (_r));
{
// Each row starts from a fresh copy of the template, so values from the previous row are not
// carried over.
_ssend = _s;
}
;
{
final int step9 = 1;
final int limit9 = (int) (_b.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit9 ;_c = _c + step9 ) {
// Logs every cell value as it is read.
anywheresoftware.b4a.keywords.Common.LogImpl("12621453",_b.GetString2((int) (_c)),0);
// Substitutes each pair "<column>":"<column><index>" with that column's name and value for the
// current row, the value escaped as JSON text. An escaped value has no bare quote, so the pair
// matches the placeholder alone, never a value put in for an earlier column.
_ssend = _ssend.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+_b.GetColumnName((int) (_c))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+_b.GetColumnName((int) (_c))+BA.NumberToString(_c)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+_b.GetColumnName((int) (_c))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22)))+_jsontext(_b.GetString2((int) (_c)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x22))));
 }
};
// Rows are appended in cursor order, each ending in "},".
_s1 = _s1+_ssend;
 }
};
// The last row's trailing comma is handled the same way as the template's before the square
// brackets are added.
_s1 = "["+_sf._vvv6(_s1,(int) (_s1.length()-1))+"]";
// Logs the complete JSON text before returning it.
anywheresoftware.b4a.keywords.Common.LogImpl("12621460",_s1,0);
return _s1;
}
/** A cell value as the text of a JSON string: quote, backslash and control characters escaped. */
private static String  _jsontext(String _value) {
StringBuilder _sb = new StringBuilder();
for (char _ch : BA.ObjectToString(_value).toCharArray()) {
if (_ch == '"' || _ch == '\\') { 
_sb.append('\\').append(_ch);
 }else if (_ch < 0x20) { 
_sb.append(String.format("\\u%04x", (int) _ch));
 }else { 
_sb.append(_ch);
 };
 }
return _sb.toString();
}
/**
 * Copies the first TblSetting row into the static setting fields, including _name, which
 * _load_setting does not set. Always returns an empty string.
 */
public static String  _getsetting(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
// Reads row 0 only; any further rows in TblSetting are ignored.
_cu.setPosition((int) (0));
_mobile = _cu.GetString("FldMob");
_register = _cu.GetString("FldRegister");
_name = _cu.GetString("FldName");
_forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
_saghfforoosh = _cu.GetString("fldS_Foroosh");
_vahedpool = _cu.GetString("fldV_Pool");
// The literal text "null" stands for no balance and yields 0; anything else is parsed, and if that
// fails the error is logged and _vaziathesab keeps its old value.
if ((_cu.GetString("FldV_Hesab")).equals("null") == false) { 
try { 
_vaziathesab = (long) (Double.parseDouble(_cu.GetString("FldV_Hesab")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("12359309",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }else {
_vaziathesab = (long) (0);
 };
_linkamoozesh = _cu.GetString("fldLinkAmoozesh");
_dovahedi = _cu.GetString("fldDoVahedi");
_pay = _cu.GetString("fldPay");
_ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
_ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
_ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
_ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
_feetip = _cu.GetString("FldFeeTip");
_kharidbiashaz = _cu.GetString("fldKharidBiashAz");
_darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
_darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
_etelaresani = _cu.GetString("fldEtelaResani");
_showmande = _cu.GetString("FldShowMande");
_imagesliderlink = _cu.GetString("fldImageSliderLink");
// Closes the cursor that _result opened; callers of _result own this step.
_cu.Close();
return "";
}
/**
 * Runs as a resumable sub because of the Sleep in it. This call returns when the Sleep first
 * suspends, so the settings fields are still unset at that point and are filled about 100 ms
 * later; callers must not read them right after this returns.
 */
public static void  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
ResumableSub_Initialize rsub = new ResumableSub_Initialize(null,_ba);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine for _initialize: each case runs one step and sets the next state, and catchState
 * names the state to jump to if a step throws.
 */
public static class ResumableSub_Initialize extends BA.ResumableSub {
public ResumableSub_Initialize(valvinix.matinstore.valvinix.mcode parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
valvinix.matinstore.valvinix.mcode parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Runs states until a case returns, either at the Sleep or at state -1.
    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Fixed configuration values are written straight into the fields of _s, which _process_globals
// must already have created.
parent._s.CodeMain /*String*/  = "104";
parent._s.CodeShobe /*String*/  = "105001";
parent._s.MerchantID /*String*/  = "";
parent._s.Version /*String*/  = "2.1.3";
parent._s.TopPanelBackColor /*int*/  = -14064;
parent._s.TopPanelTextColor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
parent._s.MenuBackColor /*int*/  = -14064;
parent._s.ButtonTextColor /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
parent._s.BottomTextColor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
parent._s.MenuTitle1 /*String*/  = anywheresoftware.b4a.keywords.Common.Application.getLabelName();
parent._s.MenuTitle2 /*String*/  = "";
parent._s.MenuTitle3 /*String*/  = "";
parent._s.FeeTip /*int*/  = (int) (10);
parent._s.Top /*String*/  = BA.NumberToString(10);
parent._s.LoadListTop /*String*/  = BA.NumberToString(10);
parent._s.Url /*String*/  = "api.store-host.example";
parent._s.plan /*String*/  = BA.NumberToString(1);
parent._s.Url1 /*String*/  = "";
parent._s.Url2 /*String*/  = "";
parent._s.UrlMain /*String*/  = "api.store-host.example";
parent._s.PrivacyURL /*String*/  = "https://privacy.store-host.example/";
parent._s.ApiKey /*String*/  = "YOUR_API_KEY";
parent._s.FtpURL /*String*/  = "ftp.store-host.example";
parent._s.FtpUserName /*String*/  = "ftp_user";
parent._s.FtpPW /*String*/  = "YOUR_FTP_PASSWORD";
// Only these three lists, plus _sf, are initialized here.
parent._listgoroohkala.Initialize();
parent._listcomments.Initialize();
parent._listticket.Initialize();
parent._sf._initialize /*String*/ (_ba.processBA == null ? _ba : _ba.processBA);
// Breaks out of the switch only; the while loop then enters the newly set state.
if (true) break;

case 1:
this.state = 10;
// When the Valvinix folder is missing, the database is seeded from assets. When the folder exists
// but the database file is missing, it is re-copied in state 8. An existing database is never
// overwritten, so local data survives restarts.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix"))) { 
this.state = 3;
}else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix")) { 
this.state = 5;
}if (true) break;

case 3:
// First run: create the data folder and copy the bundled database
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db101001.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db");
 if (true) break;

// No break here, so control falls straight into state 6.
case 5:
this.state = 6;

case 6:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db"))) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db101001.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db");
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

// Reached on every path, first run included, so the Atach subfolder is created whenever it is
// missing.
case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","Atach"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","Atach");
 if (true) break;

case 13:
this.state = 15;
// Opens the file with create-if-necessary off, so it must already exist; the earlier states ensure
// that.
parent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// The schema upgrade runs before settings are read, so that columns read below, such as
// FldShowMande and fldImageSliderLink, exist.
parent._updatedatabase(_ba);
// Suspends for 100 ms and resumes in state 26; this is the point where _initialize returns to its
// caller.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (100));
this.state = 26;
return;
// Reads the same fields as _load_setting, from row 0, after the pause.
case 26:
this.state = 15;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = parent._result(_ba,"Select * From TblSetting");
_cu.setPosition((int) (0));
parent._mobile = _cu.GetString("FldMob");
parent._register = _cu.GetString("FldRegister");
parent._name = _cu.GetString("FldName");
parent._forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
parent._saghfforoosh = _cu.GetString("fldS_Foroosh");
parent._vahedpool = _cu.GetString("fldV_Pool");
if (true) break;

// Same "null" rule as _getsetting: the text "null" gives 0, and other text is parsed inside the
// try region in states 18 to 21.
case 15:
this.state = 24;
if ((_cu.GetString("FldV_Hesab")).equals("null") == false) { 
this.state = 17;
}else {
this.state = 23;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

// Sets catchState to 20 before entering state 19, so a parse failure there goes to the logging
// state and is not rethrown.
case 18:
this.state = 21;
this.catchState = 20;
this.state = 19;
if (true) break;

case 19:
this.state = 21;
parent._vaziathesab = (long) (Double.parseDouble(_cu.GetString("FldV_Hesab")));
 if (true) break;

// Logs the parse error and leaves _vaziathesab unchanged, then continues at 21.
case 20:
this.state = 21;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("12293829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 if (true) break;

// Clears catchState so that exceptions in later states are rethrown.
case 21:
this.state = 24;
this.catchState = 0;
 if (true) break;

case 23:
this.state = 24;
parent._vaziathesab = (long) (0);
 if (true) break;

// State -1 ends the machine after this step; the cursor opened in state 26 is closed here.
case 24:
this.state = -1;
parent._linkamoozesh = _cu.GetString("fldLinkAmoozesh");
parent._dovahedi = _cu.GetString("fldDoVahedi");
parent._pay = _cu.GetString("fldPay");
parent._ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
parent._ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
parent._ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
parent._ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
parent._feetip = _cu.GetString("FldFeeTip");
parent._kharidbiashaz = _cu.GetString("fldKharidBiashAz");
parent._darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
parent._darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
parent._etelaresani = _cu.GetString("fldEtelaResani");
parent._showmande = _cu.GetString("FldShowMande");
parent._imagesliderlink = _cu.GetString("fldImageSliderLink");
_cu.Close();
if (true) break;
}
} 
       catch (Exception e) {
			// With catchState 0 no try region is active, so the error propagates; otherwise the
			// machine jumps to the handler state and records the exception for LastException.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);}
}
}
}
/**
 * Returns true only when TblSetting has a row and its FldRegister equals "Register" exactly, with
 * case counting. An empty table or any other value shows a long toast and returns false. The
 * cursor is closed on both paths.
 */
public static boolean  _isregistr(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
if (_cu.getRowCount()>0) { 
_cu.setPosition((int) (0));
if ((_cu.GetString("FldRegister")).equals("Register")) { 
_cu.Close();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
_cu.Close();
// The second argument True selects the long toast duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("جهت دسترسی به این قسمت ثبت نام کنید یا وارد حساب خود شوید"),anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Same copy as _getsetting but safe on an empty table, and it does not touch _name. Always returns
 * an empty string.
 */
public static String  _load_setting(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
// With no row, every setting field keeps its current value.
if (_cu.getRowCount()==0) { 
_cu.Close();
return "";};
_cu.setPosition((int) (0));
_mobile = _cu.GetString("FldMob");
_register = _cu.GetString("FldRegister");
_forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
_saghfforoosh = _cu.GetString("fldS_Foroosh");
_vahedpool = _cu.GetString("fldV_Pool");
if ((_cu.GetString("FldV_Hesab")).equals("null") == false) { 
try { 
_vaziathesab = (long) (Double.parseDouble(_cu.GetString("FldV_Hesab")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("12818061",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }else {
_vaziathesab = (long) (0);
 };
_linkamoozesh = _cu.GetString("fldLinkAmoozesh");
_dovahedi = _cu.GetString("fldDoVahedi");
_pay = _cu.GetString("fldPay");
_ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
_ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
_ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
_ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
_feetip = _cu.GetString("FldFeeTip");
_kharidbiashaz = _cu.GetString("fldKharidBiashAz");
_darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
_darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
_etelaresani = _cu.GetString("fldEtelaResani");
_showmande = _cu.GetString("FldShowMande");
_imagesliderlink = _cu.GetString("fldImageSliderLink");
_cu.Close();
return "";
}
/**
 * Creates every process-wide object and its defaults. This must run before _initialize, which
 * calls Initialize on _listgoroohkala, _listcomments, _listticket and on _sf.
 */
public static String  _process_globals() throws Exception{
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_persiandate = new anywheresoftware.b4a.student.PersianDate();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sf = new adr.stringfunctions.stringfunctions();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_s = new valvinix.matinstore.valvinix.mcode._setting_();
_codesms = "";
_p = new anywheresoftware.b4a.phone.Phone.PhoneId();
_mainlistgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistkala = new anywheresoftware.b4a.objects.collections.List();
_listsefareshriz = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistsefareshriz = new anywheresoftware.b4a.objects.collections.List();
_listsefaresh = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistsefaresh = new anywheresoftware.b4a.objects.collections.List();
_listticket = new anywheresoftware.b4a.objects.collections.List();
_listnotif = new anywheresoftware.b4a.objects.collections.List();
_listcomments = new anywheresoftware.b4a.objects.collections.List();
_listshobe = new anywheresoftware.b4a.objects.collections.List();
_listcolor = new anywheresoftware.b4a.objects.collections.List();
_orginalartikle = new anywheresoftware.b4a.objects.collections.List();
_listmaingoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listsgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listkalatakhfifi = new anywheresoftware.b4a.objects.collections.List();
_listkalamahboob = new anywheresoftware.b4a.objects.collections.List();
_listkalamontakhab = new anywheresoftware.b4a.objects.collections.List();
// Default theme colours; _updatedatabase later stores them as numbers, so Colors.White and
// RGB(255,255,255) are both stored as -1.
_colorpaneltop = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_colorpaneltoptext = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colorbackground1 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_colorbackground2 = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorbuttonbackground = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorbuttonborder = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_colorbuttontext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0));
_colortextomoomi = anywheresoftware.b4a.keywords.Common.Colors.White;
_cornerbutton = (int) (25);
_borderbutton = (int) (5);
_c_kala = "";
_lastfaktor = "";
_c_m_groohkala = "";
_c_s_groohkala = "";
_n_groohkala = "";
_page = "";
_dastebandireset = false;
_ordertype = "";
_shomarefaktor = "";
_mobile = "";
_register = "";
_name = "";
_forooshbishazmojoodi = "";
_saghfforoosh = "";
_vahedpool = "";
_vaziathesab = 0L;
_karbar = new String[(int) (2)];
java.util.Arrays.fill(_karbar,"");
_mablaghkolfaktor = 0L;
// GPS recording defaults to on.
_sabtgps = anywheresoftware.b4a.keywords.Common.True;
_linkamoozesh = "";
_dovahedi = "";
_feetip = "";
_pay = "";
_etelaresani = "";
_ersal_tozih1 = "";
_ersal_mablagh1 = "";
_ersal_tozih2 = "";
_ersal_mablagh2 = "";
// Defaults to the text "0" rather than an empty string like its neighbours.
_darsadtakhfifvizhe = BA.NumberToString(0);
_darsadtakhfifriali = "";
_kharidbiashaz = "";
_showmande = "";
_imagesliderlink = "";
_imgnothing = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Replaces the empty wrapper made on the line above with the bitmap loaded from assets.
_imgnothing = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png");
_hazineersal = 0;
_wshowmaingroup = "";
_whidebmande = false;
_aboutus = "";
_rules = "";
_ticket_count = 0;
return "";
}
/**
 * Runs a query on the shared connection and wraps the raw cursor. _sql1 must already be opened by
 * _initialize, and the caller must Close the cursor it gets back.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _result(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery(_str));
return _cu;
}
/**
 * Runs the given statement text on _sql1 as it is, with no bound arguments, and returns an empty
 * string.
 */
public static String  _saveupdate(anywheresoftware.b4a.BA _ba,String _sqlcommand) throws Exception{
_sql1.ExecNonQuery(_sqlcommand);
return "";
}
// Adds columns and tables missing from older database files
public static String  _updatedatabase(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
boolean _tfield = false;
int _ii = 0;
_i = 0;
_ii = 0;
_tfield = false;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Selecting from TblSabad exposes its column names even when the table has no rows, which is all
// that these checks need.
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("Select * From TblSabad"));
{
final int step3 = 1;
final int limit3 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_cu.GetColumnName(_i)).equals("FldTakhfifKala")) { 
_tfield = anywheresoftware.b4a.keywords.Common.True;
// Moving the index to the last column ends the loop after this pass.
_i = (int) (_cu.getColumnCount()-1);
 };
 }
};
_cu.Close();
// The five columns are added as a group, and the check looks only at FldTakhfifKala, so when that
// column exists the others are taken to exist too.
if (anywheresoftware.b4a.keywords.Common.Not(_tfield)) { 
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifKala Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifRiali Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifVizhe Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldShowMande Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldACode_C Text");
// Each upgrade block closes and reopens _sql1 on the same file before writing defaults.
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Sets FldShowMande to 0 on every row of TblSetting.
_saveupdate(_ba,("Update TblSetting Set FldShowMande = 0"));
 };
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("Select * From TblSabad"));
_tfield = anywheresoftware.b4a.keywords.Common.False;
{
final int step16 = 1;
final int limit16 = (int) (_cu.getColumnCount()-1);
_ii = (int) (0) ;
for (;_ii <= limit16 ;_ii = _ii + step16 ) {
if ((_cu.GetColumnName(_ii)).equals("FldEsh_N_Kala")) { 
_tfield = anywheresoftware.b4a.keywords.Common.True;
_ii = (int) (_cu.getColumnCount()-1);
 };
 }
};
_cu.Close();
// Independent check: FldEsh_N_Kala is added even when the block above did nothing.
if (anywheresoftware.b4a.keywords.Common.Not(_tfield)) { 
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldEsh_N_Kala Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Only a FldShowMande still NULL gets 0; a show-stock setting the user already has is kept.
_saveupdate(_ba,("Update TblSetting Set FldShowMande = 0 Where FldShowMande Is Null"));
 };
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("Select * From TblSetting"));
_tfield = anywheresoftware.b4a.keywords.Common.False;
{
final int step25 = 1;
final int limit25 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
if ((_cu.GetColumnName(_i)).equals("FldC_Shobe")) { 
_tfield = anywheresoftware.b4a.keywords.Common.True;
_i = (int) (_cu.getColumnCount()-1);
 };
 }
};
_cu.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_tfield)) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldC_Shobe Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// CodeShobe goes into the SQL unquoted, so with the value set in _initialize the statement is Set
// FldC_Shobe = 105001; _s must already be filled.
_saveupdate(_ba,("Update TblSetting Set FldC_Shobe = "+_s.CodeShobe));
 };
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("Select * From TblSetting"));
_tfield = anywheresoftware.b4a.keywords.Common.False;
{
final int step34 = 1;
final int limit34 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
// This loop does not stop at the match and scans every column; the flag comes out the same.
if ((_cu.GetColumnName(_i)).equals("fldImageSliderLink")) { 
_tfield = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
_cu.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_tfield)) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldImageSliderLink Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// New databases get the text 'None' as the slider link.
_saveupdate(_ba,("Update TblSetting Set fldImageSliderLink = 'None'"));
 };
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("Select * From TblSetting"));
_tfield = anywheresoftware.b4a.keywords.Common.False;
{
final int step43 = 1;
final int limit43 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit43 ;_i = _i + step43 ) {
if ((_cu.GetColumnName(_i)).equals("FldColorPanelTop")) { 
_tfield = anywheresoftware.b4a.keywords.Common.True;
_i = (int) (_cu.getColumnCount()-1);
 };
 }
};
_cu.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_tfield)) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTop Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTopText Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround1 Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround2 Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBackGround Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBorder Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonText Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorTextOmoomi Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldCornerButton Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldBorderButton Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Writes each current theme value as a quoted number, so _cornerbutton 25 is stored as '25', and
// also sets FldC_Shobe from _s.CodeShobe.
_saveupdate(_ba,("Update TblSetting Set FldColorPanelTop = '"+BA.NumberToString(_colorpaneltop)+"', FldColorPanelTopText = '"+BA.NumberToString(_colorpaneltoptext)+"', FldColorBackGround1 = '"+BA.NumberToString(_colorbackground1)+"', FldColorBackGround2 = '"+BA.NumberToString(_colorbackground2)+"', FldColorButtonBackGround = '"+BA.NumberToString(_colorbuttonbackground)+"', FldColorButtonBorder = '"+BA.NumberToString(_colorbuttonborder)+"', FldColorButtonText = '"+BA.NumberToString(_colorbuttontext)+"',FldColorTextOmoomi = '"+BA.NumberToString(_colortextomoomi)+"', FldCornerButton = '"+BA.NumberToString(_cornerbutton)+"', FldBorderButton = '"+BA.NumberToString(_borderbutton)+"',FldC_Shobe = "+_s.CodeShobe));
 };
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("Select * From TblSetting"));
_tfield = anywheresoftware.b4a.keywords.Common.False;
{
final int step64 = 1;
final int limit64 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
if ((_cu.GetColumnName(_i)).equals("fldGridKala")) { 
_tfield = anywheresoftware.b4a.keywords.Common.True;
// Inside the for loop, this break leaves the loop as soon as the column is found.
if (true) break;
 };
 }
};
_cu.Close();
if (anywheresoftware.b4a.keywords.Common.Not(_tfield)) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldGridKala Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldGridGroohKala Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,("Update TblSetting Set fldGridKala = '1',fldGridGroohKala = '1'"));
 };
// Checks whether the table exists by counting its entries in sqlite_master and comparing the
// result as text with "0".
if ((_sql1.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='TblKala'")).equals(BA.NumberToString(0))) { 
// Creates TblKala with every column typed Text, numeric ones included.
_sql1.ExecNonQuery(("CREATE TABLE TblKala(fldId TEXT, fldC_Kala Text, fldN_Kala Text, fldC_M_GroohKala Text, fldC_S_GroohKala Text, fldACode_C Text, fldN_Vahed_Kol Text, fldN_Vahed Text, fldFee Text, fldFeeBadAzTakhfif Text, endBuyPrice Text, fldTipFee3 Text, fldTipFee4 Text, fldTipFee5 Text, fldTipFee6 Text, fldTipFee7 Text, fldTipFee8 Text, fldTipFee9 Text, fldTipFee10 Text, fldFeeCall Text, fldTozihat Text, fldMande Text, fldTedadKarton Text, fldShow Text, fldLink Text, fldMin Text, fldMax Text, fldDate Text, eshan Text, takhfif1 Text, takhfif2 Text, takhfif3 Text, takhfif4 Text, takhfif5 Text, fldEsh_C_Kala Text, fldEsh_N_Kala Text, fldPorForoosh Text)"));
 };
// Creates TblNotif only when absent, so an existing table and its rows are kept.
if ((_sql1.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='TblNotif'")).equals(BA.NumberToString(0))) { 
_sql1.ExecNonQuery(("CREATE TABLE TblNotif(fldId TEXT, fldTitle Text, fldBody Text, fldDate Text, fldTime Text, fldStatus Text)"));
 };
return "";
}

/**
 * Record for one item in a product list; Initialize marks it initialized and sets every string,
 * duplicatedCount included, to an empty string.
 */
public static class _adapterlistkalamahboob {
public boolean IsInitialized;
public String duplicatedCount;
public String fldC_Kala;
public String fldLink;
public String fldN_Kala;
public void Initialize() {
IsInitialized = true;
fldC_Kala = "";
fldN_Kala = "";
fldLink = "";
duplicatedCount = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record holding one set of theme values, with the same meaning as the static colour fields;
 * Initialize sets them all to 0.
 */
public static class _adaptercolor {
public int BorderButton;
public int ColorBackGround1;
public int ColorBackGround2;
public int ColorButtonBackGround;
public int ColorButtonBorder;
public int ColorButtonText;
public int ColorPanelTop;
public int ColorPanelTopText;
public int ColorTextOmoomi;
public int CornerButton;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
ColorPanelTop = 0;
ColorPanelTopText = 0;
ColorBackGround1 = 0;
ColorBackGround2 = 0;
ColorButtonBackGround = 0;
ColorButtonBorder = 0;
ColorButtonText = 0;
ColorTextOmoomi = 0;
CornerButton = 0;
BorderButton = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one branch; all fields are strings, set empty by Initialize.
 */
public static class _adapterlistshobe {
public String FldAddress;
public String FldC_Shobe;
public String FldConnection;
public String FldLink;
public String FldN_Forooshgah;
public String FldN_Shobe;
public String FldTell;
public String FldTozihat;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
FldC_Shobe = "";
FldN_Shobe = "";
FldN_Forooshgah = "";
FldTell = "";
FldAddress = "";
FldTozihat = "";
FldLink = "";
FldConnection = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one notification; its fields match TblNotif except fldStatus, which has no
 * counterpart here.
 */
public static class _adapterlistnotif {
public String FldBody;
public String FldDate;
public String FldId;
public String FldTime;
public String FldTitle;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
FldId = "";
FldTitle = "";
FldBody = "";
FldDate = "";
FldTime = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one support ticket, FldAtachImg included; all strings, set empty by Initialize.
 */
public static class _adapterlistticket {
public String FldAnswer;
public String FldAtachImg;
public String FldCode;
public String FldDate;
public String FldOlaviat;
public String FldOnvan;
public String FldTime;
public String FldTozihat;
public String FldVaziat;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
FldCode = "";
FldOnvan = "";
FldOlaviat = "";
FldTozihat = "";
FldDate = "";
FldTime = "";
FldVaziat = "";
FldAnswer = "";
FldAtachImg = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one line of an order, with amounts and counts held as strings.
 */
public static class _adapterlistsefareshriz {
public String FldC_Kala;
public String FldDate;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldLink;
public String FldMablaghFaktor;
public String FldN_Kala;
public String FldN_Vahed;
public String FldN_Vahed_Kol;
public String FldPayId;
public String FldShomareFaktor;
public String FldTedadJoz;
public String FldTedadKarton;
public String FldTedadKol;
public String FldTime;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
FldShomareFaktor = "";
FldPayId = "";
FldC_Kala = "";
FldN_Kala = "";
FldFee = "";
FldFeeBadAzTakhfif = "";
FldN_Vahed = "";
FldN_Vahed_Kol = "";
FldTedadJoz = "";
FldTedadKol = "";
FldTedadKarton = "";
FldDate = "";
FldTime = "";
FldLink = "";
FldMablaghFaktor = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one order summary; Initialize sets all eight strings empty.
 */
public static class _adapterlistsefaresh {
public String FldDate;
public String FldFeeFaktor;
public String FldShomareFaktor;
public String FldTedadKalaDarFaktor;
public String FldVaziat;
public boolean IsInitialized;
public String WTozihatErsal;
public String takhfif;
public String wIsBacked;
public void Initialize() {
IsInitialized = true;
WTozihatErsal = "";
FldShomareFaktor = "";
FldDate = "";
FldTedadKalaDarFaktor = "";
FldFeeFaktor = "";
FldVaziat = "";
takhfif = "";
wIsBacked = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one comment; ParentId and Rate are kept as strings.
 */
public static class _adapterlistcomments {
public String ArticleCode;
public String CommentDate;
public String CommentText;
public String CommenterName;
public String ID;
public boolean IsInitialized;
public String ParentId;
public String Rate;
public String Show;
public void Initialize() {
IsInitialized = true;
ID = "";
CommenterName = "";
ArticleCode = "";
Show = "";
CommentText = "";
Rate = "";
ParentId = "";
CommentDate = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one product: mostly strings, but FldMande, FldTedadKarton, FldTedadkol and
 * FldPorForoosh are int and FldTedadJoz is float, and Initialize sets those to zero.
 */
public static class _adapterlistkala {
public String Esh_C_Kala;
public String Esh_N_Kala;
public String Eshan;
public String FldACode_C;
public String FldC_Kala;
public String FldC_M_GroohKala;
public String FldC_S_GroohKala;
public String FldDate;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldFeeCall;
public String FldLink;
public String FldLink1;
public int FldMande;
public String FldMax;
public String FldMin;
public String FldN_Kala;
public String FldN_M_GroohKala;
public String FldN_S_GroohKala;
public String FldN_Vahed;
public String FldN_Vahed_Kol;
public int FldPorForoosh;
public String FldShow;
public float FldTedadJoz;
public int FldTedadKarton;
public int FldTedadkol;
public String FldTozihat;
public boolean IsInitialized;
public String Takhfif1;
public String Takhfif2;
public String Takhfif3;
public String Takhfif4;
public String Takhfif5;
public String TozihatKala;
public void Initialize() {
IsInitialized = true;
FldC_Kala = "";
FldN_Kala = "";
FldC_M_GroohKala = "";
FldC_S_GroohKala = "";
FldN_M_GroohKala = "";
FldN_S_GroohKala = "";
FldACode_C = "";
FldN_Vahed_Kol = "";
FldN_Vahed = "";
FldFee = "";
FldFeeBadAzTakhfif = "";
FldTozihat = "";
FldLink1 = "";
FldLink = "";
FldTedadJoz = 0.0F;
FldTedadkol = 0;
FldTedadKarton = 0;
FldMande = 0;
TozihatKala = "";
FldMin = "";
FldMax = "";
FldDate = "";
Eshan = "";
Takhfif1 = "";
Takhfif2 = "";
Takhfif3 = "";
Takhfif4 = "";
Takhfif5 = "";
Esh_C_Kala = "";
Esh_N_Kala = "";
FldFeeCall = "";
FldPorForoosh = 0;
FldShow = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Record for one product group; FldOff and FldRate are strings, set empty by Initialize.
 */
public static class _adapterlistgroohkala {
public String FldC_M_GroohKala;
public String FldC_S_GroohKala;
public String FldId;
public String FldLink;
public String FldN_S_GroohKala;
public String FldOff;
public String FldRate;
public String FldShow;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
FldId = "";
FldC_M_GroohKala = "";
FldC_S_GroohKala = "";
FldN_S_GroohKala = "";
FldLink = "";
FldShow = "";
FldRate = "";
FldOff = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Type of _s; _initialize assigns its fields directly, and Initialize here resets every one to an
 * empty string or 0.
 */
public static class _setting_ {
public String ApiKey;
public int BottomTextColor;
public String ButtonTextColor;
public String CodeMain;
public String CodeShobe;
public int FeeTip;
public String FtpPW;
public String FtpURL;
public String FtpUserName;
public boolean IsInitialized;
public String LoadListTop;
public int MenuBackColor;
public String MenuTitle1;
public String MenuTitle2;
public String MenuTitle3;
public String MerchantID;
public String PrivacyURL;
public String Top;
public int TopPanelBackColor;
public int TopPanelTextColor;
public String Url;
public String Url1;
public String Url2;
public String UrlMain;
public String Version;
public String plan;
public void Initialize() {
IsInitialized = true;
TopPanelBackColor = 0;
TopPanelTextColor = 0;
MenuBackColor = 0;
BottomTextColor = 0;
FeeTip = 0;
MerchantID = "";
Version = "";
CodeMain = "";
CodeShobe = "";
Url = "";
Url1 = "";
Url2 = "";
UrlMain = "";
plan = "";
ButtonTextColor = "";
MenuTitle1 = "";
MenuTitle2 = "";
MenuTitle3 = "";
FtpURL = "";
FtpUserName = "";
FtpPW = "";
ApiKey = "";
PrivacyURL = "";
Top = "";
LoadListTop = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
