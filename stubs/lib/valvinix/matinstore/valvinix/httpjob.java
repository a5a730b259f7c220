// Stands in for the B4X library OkHttpUtils2: its HttpJob class module, as B4A compiles it into the app.
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * One HTTP request and its reply. A post or download builds the request and hands the job to the
 * httputils2service on the next message, so headers set on GetRequest right after the post still go
 * out. When the reply comes, the service fills Success / ErrorMessage and the response and raises
 * JobDone(job) on the target.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response = null;
public String _boundary = "";

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_tag = new Object();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_response = null;
_boundary = "---------------------------valvinixB4XFormBoundary7e1d";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _poststring(String _link,String _text) throws Exception{
// the text is sent as it is (application/x-www-form-urlencoded), not encoded again
_postbytes(_link,_text.getBytes("UTF8"));
return "";
}
public String  _postbytes(String _link,byte[] _data) throws Exception{
_req.InitializePost2(_link,_data);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _postmultipart(String _link,anywheresoftware.b4a.objects.collections.Map _namevalues,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
String _eol = "";
byte[] _b = null;
int _i = 0;
// one text part per map entry; this app never sends files
if (_files!=null && _files.IsInitialized() && _files.getSize()>0) {
// File parts throw here, while the PostMultipart of OkHttpUtils2 writes each file of the list as a
// part of its own after the text parts.
throw new RuntimeException("PostMultipart: file parts are not supported by this HttpJob.");
}
_stream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_stream.InitializeToBytesArray((int) (0));
_eol = "\r\n";
if (_namevalues!=null && _namevalues.IsInitialized()) {
final int limit = (int) (_namevalues.getSize()-1);
for (_i = 0; _i <= limit; _i = _i + 1) {
_b = ("--"+_boundary+_eol+"Content-Disposition: form-data; name=\""+BA.ObjectToString(_namevalues.GetKeyAt(_i))+"\""+_eol+_eol
		+BA.ObjectToString(_namevalues.GetValueAt(_i))+_eol).getBytes("UTF8");
_stream.WriteBytes(_b,(int) (0),_b.length);
}
}
_b = ("--"+_boundary+"--"+_eol).getBytes("UTF8");
_stream.WriteBytes(_b,(int) (0),_b.length);
_postbytes(_link,_stream.ToBytesArray());
_req.SetContentType("multipart/form-data; boundary="+_boundary);
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _getstring() throws Exception{
if (_response==null) {
throw new RuntimeException("HttpJob "+_jobname+" has no response (ErrorMessage: "+_errormessage+")");
}
// The text comes from the reply body kept in memory, where the GetString of OkHttpUtils2 reads the
// file that its service saved the body to.
return new String(_response.getBody(),"UTF8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
android.graphics.Bitmap _b = null;
if (_response==null) {
throw new java.io.IOException("HttpJob "+_jobname+" has no response (ErrorMessage: "+_errormessage+")");
}
_b = android.graphics.BitmapFactory.decodeByteArray(_response.getBody(),0,_response.getBody().length);
if (_b==null) {
throw new java.io.IOException("Error loading bitmap: "+_jobname);
}
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject(_b);
return _bmp;
}
public String  _release() throws Exception{
// Release only drops the reply, so GetString and GetBitmap throw after it, where the Release of
// OkHttpUtils2 deletes the saved reply file.
_response = null;
return "";
}
}
