/*
 * Shared static helpers for the app's screens and services. They turn a JSON product response into
 * adapterlistkala records, picking prices by the global fee-type value in _mcode. They also
 * convert Gregorian dates to Jalali, format millisecond gaps as day/hour/minute text, and persist
 * settings as map files in the internal cache and lists as .dat files in the internal folder. The
 * rest wrap Android view calls: image loading, JPEG encoding, status-bar colour, transition
 * animations and rounded white text boxes. The routines that read module references through
 * mostCurrent, such as _mcode._feetip and _starter._sharedfolder, need those references populated
 * first.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

import b4a.example.dateutils;

public class mycode {
/**
 * Every routine is static, so this single instance is the only place the module references below
 * can be read from.
 */
private static mycode mostCurrent = new mycode();
    /**
     * Assigned a fresh StringUtils in _process_globals.
     */
    public static StringUtils _b64 = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public act_dastebandi _act_dastebandi = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_listkaladefault _act_listkaladefault = null;
public service_conection _service_conection = null;
public act_camera _act_camera = null;
public act_imageslideshow _act_imageslideshow = null;
public act_listkalamahboob _act_listkalamahboob = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_newaddress _act_newaddress = null;
public act_notif _act_notif = null;
public act_qavanin _act_qavanin = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_sabadkharid _act_sabadkharid = null;
public act_sabtfaktor _act_sabtfaktor = null;
public act_search _act_search = null;
public act_selectshobe _act_selectshobe = null;
public act_selpayment _act_selpayment = null;
public act_showkala _act_showkala = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_tamas _act_tamas = null;
public act_ticket_image _act_ticket_image = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public act_update _act_update = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
public imagedownloader _imagedownloader = null;
public starter _starter = null;
public newinst2 _newinst2 = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * The module has no instance object to hand out, so any call to this throws a RuntimeException.
 */
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Returns the gap between two millisecond timestamps as whole days, leftover hours and leftover
 * minutes, each followed by its unit label; seconds are dropped. Example: a 90,061,000 ms gap
 * gives 1 day (86,400,000), then 3,661,000 left gives 1 hour, then 61,000 left gives 1 minute.
 */
public static String  _between(BA ba,long _time1,long _time2) throws Exception{
long _dif = 0L;
// Taking the absolute value makes the result independent of which timestamp is passed first.
_dif = (long) (anywheresoftware.b4a.keywords.Common.Abs(_time1-_time2));
// Minutes use the remainder modulo an hour, which equals the remainder after removing both days
// and hours because a day is a whole number of hours.
return ""+BA.NumberToString((int) anywheresoftware.b4a.keywords.Common.Floor(_dif/(double)anywheresoftware.b4a.keywords.Common.DateTime.MsPerDay))+"روز و "+BA.NumberToString((int) anywheresoftware.b4a.keywords.Common.Floor(_dif%anywheresoftware.b4a.keywords.Common.DateTime.MsPerDay/(double)anywheresoftware.b4a.keywords.Common.DateTime.MsPerHour))+"ساعت و "+BA.NumberToString((int) anywheresoftware.b4a.keywords.Common.Floor(_dif%anywheresoftware.b4a.keywords.Common.DateTime.MsPerHour/(double)anywheresoftware.b4a.keywords.Common.DateTime.MsPerMinute))+"دقیقه ";
}
/**
 * Starts the parsing sub and hands back its wrapper; callers wait on it to receive the List. The
 * state machine has no wait points, so the first resume runs to the end and sets the result before
 * this returns.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _convertresponse2kalalist(BA ba,String _str) throws Exception{
ResumableSub_ConvertResponse2KalaList rsub = new ResumableSub_ConvertResponse2KalaList(null,ba,_str);
// Resumes with processBA when present, the same context choice the other helpers make.
rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Parses a JSON array of product rows into a list of adapterlistkala items.
public static class ResumableSub_ConvertResponse2KalaList extends BA.ResumableSub {
/**
 * The caller passes null for parent; the body reads module references through mostCurrent instead.
 */
public ResumableSub_ConvertResponse2KalaList(mycode parent,BA ba,String _str) {
this.parent = parent;
this._ba = ba;
this._str = _str;
}
/**
 * Loop bounds for the row loop, kept as fields so they survive between states: step9 is always 1
 * and limit9 is the last row index.
 */
int limit9;
int step9;
mycode parent;
BA _ba;
String _str;
/**
 * The routine's locals live in fields so their values persist as resume moves from state to state.
 */
anywheresoftware.b4a.objects.collections.List _rowslist = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _listkala = null;
int _i = 0;
mcode._adapterlistkala _item = null;
String[] _ln = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch; the outer loop then runs that
    // state. Only states -1 and 28 leave resume.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_rowslist = new anywheresoftware.b4a.objects.collections.List();
_row = new anywheresoftware.b4a.objects.collections.Map();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// Surrounding whitespace is trimmed first, and the text must hold a top-level JSON array because
// NextArray is read directly.
_json.Initialize(_str.trim());
_rowslist = _json.NextArray();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_listkala.Initialize();
_listkala.Clear();
if (true) break;

case 1:
this.state = 28;
step9 = 1;
// For an empty array limit9 is -1, so the bound check in state 29 fails at once and an empty list
// is returned.
limit9 = (int) (_rowslist.getSize()-1);
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 3:
this.state = 4;
// A new item per row keeps list entries from sharing one object.
_item = new mcode._adapterlistkala();
// Each array element must be a JSON object; any other element type fails the cast to
// java.util.Map.
_row = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_rowslist.Get(_i)));
_item.FldC_Kala /*String*/  = BA.ObjectToString(_row.Get((Object)("FldC_Kala")));
_item.FldN_Kala /*String*/  = BA.ObjectToString(_row.Get((Object)("FldN_Kala")));
_item.FldACode_C /*String*/  = BA.ObjectToString(_row.Get((Object)("FldACode_C")));
_item.FldN_Vahed_Kol /*String*/  = BA.ObjectToString(_row.Get((Object)("FldN_Vahed_Kol")));
_item.FldN_Vahed /*String*/  = BA.ObjectToString(_row.Get((Object)("FldN_Vahed")));
// Numeric values are truncated by the int cast, so a stock of 2.7 is stored as 2.
_item.FldMande /*int*/  = (int)(BA.ObjectToNumber(_row.Get((Object)("FldMande"))));
_item.FldTedadKarton /*int*/  = (int)(BA.ObjectToNumber(_row.Get((Object)("FldTedadKarton"))));
if (true) break;

case 4:
// choose which price columns to use according to the fee type
this.state = 27;
// switchObjectToInt compares the fee-type text with "0" to "10" and returns the matching index.
// For example "3" gives index 3, state 12 and the FldTipFee3 column. A value outside that set, or
// text such as "03", matches no case, so the state stays 27 and neither price field is assigned by
// this routine.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip /*String*/ ,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 14;
if (true) break;
}
case 5: {
this.state = 16;
if (true) break;
}
case 6: {
this.state = 18;
if (true) break;
}
case 7: {
this.state = 20;
if (true) break;
}
case 8: {
this.state = 22;
if (true) break;
}
case 9: {
this.state = 24;
if (true) break;
}
case 10: {
this.state = 26;
if (true) break;
}
}
if (true) break;

// Fee type 0 keeps both the list price and the discounted price from the row.
case 6:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.ObjectToString(_row.Get((Object)("FldFeeBadAzTakhfif")));
 if (true) break;

// Fee type 1 takes the list price and sets the discounted price to "0".
case 8:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

// Fee type 2 shows the row's discounted price as the main price and sets the discounted field to
// "0".
case 10:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldFeeBadAzTakhfif")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

// Fee types 3 to 10 read the FldTipFeeN column with the same N as the fee type, and set the
// discounted price to "0".
case 12:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee3")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 14:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee4")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 16:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee5")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 18:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee6")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 20:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee7")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 22:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee8")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 24:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee9")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 26:
this.state = 27;
_item.FldFee /*String*/  = BA.ObjectToString(_row.Get((Object)("FldTipFee10")));
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 if (true) break;

case 27:
this.state = 30;
// Missing values and the literal text "null" become empty strings through _is_null.
_item.FldTozihat /*String*/  = _is_null(_ba,BA.ObjectToString(_row.Get((Object)("FldTozihat"))));
_item.FldLink /*String*/  = _is_null(_ba,BA.ObjectToString(_row.Get((Object)("FldLink"))));
// FldLink1 is the text before the first comma of the raw link field, so "a.jpg,b.jpg" gives
// "a.jpg", and a value without commas is kept whole.
_ln = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_row.Get((Object)("FldLink"))));
_item.FldLink1 /*String*/  = _ln[(int) (0)];
_item.FldMin /*String*/  = BA.ObjectToString(_row.Get((Object)("FldMin")));
_item.FldMax /*String*/  = BA.ObjectToString(_row.Get((Object)("FldMax")));
// The two Esh fields come from keys with an Fld prefix that the field names lack.
_item.Esh_C_Kala /*String*/  = BA.ObjectToString(_row.Get((Object)("FldEsh_C_Kala")));
_item.Esh_N_Kala /*String*/  = BA.ObjectToString(_row.Get((Object)("FldEsh_N_Kala")));
_item.FldFeeCall /*String*/  = BA.ObjectToString(_row.Get((Object)("FldFeeCall")));
// The item is added only after every field, including the price pair from the fee-type branch, has
// been set.
_listkala.Add((Object)(_item));
 if (true) break;

case 30:
// State 30 advances the index and state 29 re-checks it against limit9, looping back to state 3
// while rows remain.
this.state = 29;
_i = _i + step9;
if (true) break;

case 29:
this.state = 28;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 3;
if (true) break;

case 28:
this.state = -1;
// The filled list becomes the result the caller receives when waiting on this sub.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_listkala));
return;
            }
        }
    }
}
/**
 * Deletes event0.jpg through event19.jpg from the starter's shared folder. Missing files are
 * skipped by the Exists check, and files numbered 20 or higher are left alone.
 */
public static String  _deletecash(BA ba) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (19);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._sharedfolder /*String*/ ,"event"+BA.NumberToString(_i)+".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._sharedfolder /*String*/ ,"event"+BA.NumberToString(_i)+".jpg");};
 }
};
return "";
}
/**
 * Loads the URL into the view through the Glide wrapper when it names a jpg, jpeg or png, with
 * _mcode._imgnothing as the placeholder and centred fitting. Any other URL shows the bundled asset
 * nothing2.png instead.
 */
public static String  _downloadimage(BA ba,String _url,anywheresoftware.b4a.objects.ImageViewWrapper _imageview) throws Exception{
com.glide.Hitex_Glide _glide = null;
String _extensioncheck = "";
_glide = new com.glide.Hitex_Glide();
// Lowercasing makes the test case-insensitive, so "PHOTO.JPG" passes. It is a substring test
// anywhere in the URL, not only at the end, so "...?fmt=png" also passes.
_extensioncheck = _url.toLowerCase();
if (_extensioncheck.contains("jpg") || _extensioncheck.contains("jpeg") || _extensioncheck.contains("png")) { 
// The tag is cleared in both branches before loading.
_imageview.setTag(anywheresoftware.b4a.keywords.Common.Null);
_glide.Load2(ba,_url).Apply(_glide.getRequestOptions().Placeholder(mostCurrent._mcode._imgnothing)).Apply(_glide.getRO().FitCenter()).Into(_imageview);
 }else {
_imageview.setTag(anywheresoftware.b4a.keywords.Common.Null);
_glide.Load(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").Into(_imageview);
 };
return "";
}
public static String  _fit_label_txtline(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _hgtlabel) throws Exception{
com.smartstring.arminkh.smartstring _smartstring = null;
_smartstring = new com.smartstring.arminkh.smartstring();
_smartstring._initialize(ba.processBA != null ? ba.processBA : ba);
// The label is passed to the smartstring helper as a generic view, together with the height, "End"
// and -1.
_smartstring._vv0((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),_hgtlabel,"End",(int) (-1));
return "";
}
/**
 * Compresses the bitmap as JPEG at the given quality, which Android's Bitmap compression takes as
 * 0 to 100, and returns the encoded bytes.
 */
public static byte[]  _getbytefrombitmap(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _data = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The argument is only the starting buffer size; the in-memory stream grows as the JPEG data is
// written.
_out.InitializeToBytesArray((int) (1));
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),_quality,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
// The bytes are taken before Close so the buffer is still available.
_data = _out.ToBytesArray();
_out.Close();
return _data;
}
/**
 * Each call re-reads the map file named _fileid from the internal cache folder. It returns the
 * stored value as text, or _defaultvalue when either the file or the key is missing. Android may
 * clear the cache folder, after which defaults come back.
 */
public static String  _getsetting(BA ba,String _fileid,String _key,String _defaultvalue) throws Exception{
anywheresoftware.b4a.objects.collections.Map _prefs = null;
_prefs = new anywheresoftware.b4a.objects.collections.Map();
_prefs.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid)) { 
_prefs = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid);
if (_prefs.ContainsKey((Object)(_key))) { 
return BA.ObjectToString(_prefs.Get((Object)(_key)));
 };
 };
return _defaultvalue;
}
/**
 * Takes "year/month/day" text and returns "jy/jm/jd" with no zero padding. Traced example:
 * "2021/3/21" gives gy=421, gm=2, gd=20. That yields 153,768 days before March, plus 59 for
 * January and February, and j_np=153,768 after the shift. This splits into 12 thirty-three-year
 * cycles (jy=1375), 6 four-year cycles (jy=1399) and 366 left over, which ends as 1400/1/1.
 */
public static String  _gregorian_to_jalali(BA ba,String _str_datemiladi) throws Exception{
String _uy = "";
String _um = "";
String _ud = "";
int[] _g_d_m = null;
int[] _j_d_m = null;
int _gy = 0;
int _gm = 0;
int _gd = 0;
int _days = 0;
int _j_np = 0;
int _i = 0;
int _jy = 0;
int _jm = 0;
int _jd = 0;
String[] _date = null;
_date = new String[(int) (0)];
java.util.Arrays.fill(_date,"");
// input is "year/month/day"
_date = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_str_datemiladi);
// Fewer than three parts, for example "2021-03-21", throw an index error here, and non-numeric
// parts make parseDouble throw below.
_uy = _date[(int) (0)];
_um = _date[(int) (1)];
_ud = _date[(int) (2)];
// Gregorian month lengths with a 28-day February; the leap day is added separately further down.
_g_d_m = new int[]{(int) (31),(int) (28),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31)};
_j_d_m = new int[]{(int) (31),(int) (31),(int) (31),(int) (31),(int) (31),(int) (31),(int) (30),(int) (30),(int) (30),(int) (30),(int) (30),(int) (29)};
// All three values become zero-based offsets from 1600-01-01, and any fractional part is
// truncated.
_gy = (int) (((double)(Double.parseDouble(_uy))-1600));
_gm = (int) (((double)(Double.parseDouble(_um))-1));
_gd = (int) (((double)(Double.parseDouble(_ud))-1));
// days elapsed since 1600-01-01
_days = (int) (((_gy*365)+anywheresoftware.b4a.keywords.Common.Floor(((_gy+3)/(double)4.0))-anywheresoftware.b4a.keywords.Common.Floor(((_gy+99)/(double)100.0))+anywheresoftware.b4a.keywords.Common.Floor(((_gy+399)/(double)400.0))));
{
final int step50 = 1;
// Adds the lengths of the months already completed; for January (gm=0) the limit is -1 and nothing
// is added.
final int limit50 = (int) (_gm-1);
_i = (int) (0) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
_days = (int) (_days+_g_d_m[_i]);
 }
};
// Because 1600 is divisible by 400, testing the offset gy gives the same leap result as testing
// the real year. gm>1 means March or later, since gm is zero-based.
if ((_gm>1) && (((_gy%4==0) && (_gy%100!=0)) || ((_gy%400==0)))) { 
_days = (int) (_days+1);
 };
// shift to days elapsed in the Jalali calendar
_j_np = (int) (_days+_gd-79);
// 12053 days per 33-year cycle, 1461 days per 4-year cycle
_jy = (_j_np/12053)*33+979;
_j_np = _j_np%12053;
_jy = _jy+(_j_np/1461)*4;
_j_np = _j_np%1461;
// In each four-year block the first year has 366 days; past it, one day is removed so the
// remaining years divide evenly by 365.
if (_j_np>=366) { 
_j_np = _j_np-1;
_jy = (int) (_jy+_j_np/365);
_j_np = _j_np%365;
 };
// The loop stops after 11 months, so any days still left fall into month 12.
for (_i = 0;_i < 11;_i++) {
if (_j_np < _j_d_m[_i]) { 
break;
 };
_j_np = _j_np-_j_d_m[_i];
 }
_jm = _i+1;
_jd = _j_np+1;
return ""+BA.NumberToString(_jy)+"/"+BA.NumberToString(_jm)+"/"+BA.NumberToString(_jd);
}
/**
 * Returns the numeric text truncated to an int, or 0 for non-numeric text: "12.9" gives 12 and
 * "abc" gives 0. Values beyond the int range saturate under Java's cast, so "1e10" gives
 * 2147483647. Any exception is recorded as the last exception and also yields 0.
 */
public static int  _is_int(BA ba,String _txt) throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_txt)==anywheresoftware.b4a.keywords.Common.True) { 
return (int) (Double.parseDouble(_txt));
 }else {
return (int) (0);
 }
 } 
       catch (Exception e7) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e7);
return (int) (0);
 }
}
/**
 * Returns "" for a null reference or the literal text "null", and the input unchanged otherwise.
 */
public static String  _is_null(BA ba,String _txt) throws Exception{
if (_txt!= null) { 
try { 
if (!_txt.equals("null")) { 
return _txt;
 };
 } 
       catch (Exception e15) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e15);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_b64 = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Reads back the list stored at position 0 of <fname>.dat in the internal folder, reversing
 * _saveobject. On any failure the exception is recorded and an empty list is returned instead of
 * an error.
 */
public static anywheresoftware.b4a.objects.collections.List  _readobject(BA ba,String _fname) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _in = null;
anywheresoftware.b4a.objects.collections.List _result = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try { 
_in = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_in.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname+".dat",anywheresoftware.b4a.keywords.Common.False);
_result = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_in.ReadObject((long) (0))));
_in.Close();
return _result;
 } 
       catch (Exception e6) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e6);
_in.Close();
_result.Clear();
return _result;
 }
}
/**
 * Rewrites the map file only when the key is present; if the file or the key is missing, nothing
 * is written or created.
 */
public static String  _removesetting(BA ba,String _fileid,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _prefs = null;
_prefs = new anywheresoftware.b4a.objects.collections.Map();
_prefs.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid)) { 
_prefs = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid);
if (_prefs.ContainsKey((Object)(_key))) { 
_prefs.Remove((Object)(_key));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid,_prefs);
 };
 };
return "";
}
/**
 * Writes the list as one compressed object at position 0 of <fname>.dat in the internal folder,
 * where _readobject expects it.
 */
public static String  _saveobject(BA ba,anywheresoftware.b4a.objects.collections.List _obj,String _fname) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _out = null;
// An uninitialized list is turned into an empty one, so an empty list is written rather than
// failing.
if (_obj.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_obj.Initialize();
_obj.Clear();
 };
_out = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_out.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname+".dat",anywheresoftware.b4a.keywords.Common.False);
_out.WriteObject((Object)(_obj.getObject()),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_out.Close();
return "";
}
/**
 * Looks up two animation resource ids by name in the app package's R$anim class, then calls
 * overridePendingTransition on the current activity. Android applies this only right after an
 * activity is started or finished.
 */
public static String  _setanimation(BA ba,String _anim_open,String _anim_close) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _r_package = "";
int _open_id = 0;
int _close_id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r_package = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// resolve animation resource ids by name
_open_id = (int) (BA.ObjectToNumber(_r.GetStaticField(_r_package+".R$anim",_anim_open)));
_close_id = (int) (BA.ObjectToNumber(_r.GetStaticField(_r_package+".R$anim",_anim_close)));
_r.Target = _r.GetActivity(ba.processBA != null ? ba.processBA : ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_open_id),(Object)(_close_id)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setsetting(BA ba,String _fileid,String _key,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _prefs = null;
_prefs = new anywheresoftware.b4a.objects.collections.Map();
_prefs.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid)) { 
_prefs = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid);
 };
_prefs.Put((Object)(_key),(Object)(_value));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_fileid,_prefs);
return "";
}
/**
 * Below API 21 nothing changes. From API 21 the window must draw system-bar backgrounds and drop
 * translucent status before setStatusBarColor takes effect. Because getWindow is called on the
 * context, this must run from an activity.
 */
public static String  _setstatusbarcolor(BA ba,int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_phone = new anywheresoftware.b4a.phone.Phone();
if (_phone.getSdkVersion()>=android.os.Build.VERSION_CODES.LOLLIPOP) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
/**
 * Gives the text box a radius-10 background that stays white when pressed and black text in every
 * state; Start applies the settings to the view.
 */
public static String  _textboxbackcolorwhite(BA ba,anywheresoftware.b4a.objects.EditTextWrapper _edt) throws Exception{
ir.aghajari.radius.Radius _drawable = null;
_drawable = new ir.aghajari.radius.Radius();
_drawable.Initialize(_edt.getObject(),ba.processBA != null ? ba.processBA : ba);
_drawable.setRadius(10);
_drawable.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_drawable.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_drawable.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_drawable.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_drawable.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_drawable.Start();
return "";
}
}
