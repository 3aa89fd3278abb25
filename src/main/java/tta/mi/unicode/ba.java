/*
 * Static helpers for a B4A code module: one picks an ad banner height from the screen height in
 * dip, one strips characters from a string, and one colours the status bar through the activity
 * window. _process_globals creates the shared _tot list, so it must run before _tot is read.
 * getObject always throws because the module has no instance.
 */
package tta.mi.unicode;

import android.os.Build;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class ba
{
  private static ba mostCurrent = new ba();
  public static List _tot = null;
  public Common __c = null;
  public main _main = null;
  public helpbp _helpbp = null;
  public aboutt _aboutt = null;
  public starter _starter = null;
  public cnts _cnts = null;
  public gbst _gbst = null;
  public httputils2service _httputils2service = null;
  // Ad banner height in pixels, chosen from the display height in dip
  public static int  _adheight(BA ba) throws Exception
{
double DisplayHeight=Common.GetDeviceLayoutValues(ba).Height;
double Scale=Common.GetDeviceLayoutValues(ba).Scale; 
int adheight=0;
float DisplayHeightDip;
// Pixels divided by scale gives dip. For example, 1920 px at scale 3 is 640 dip, which falls in
// the middle band and yields 50 dip converted to pixels.
DisplayHeightDip=(float)(DisplayHeight/Scale);
if (DisplayHeightDip<=400){
 adheight=Common.DipToCurrent(32);
}
else if (DisplayHeightDip>400 && DisplayHeightDip<=720) {
adheight=Common.DipToCurrent(50);
}
else if (DisplayHeightDip>720)  {
 adheight=Common.DipToCurrent(90);
}
return adheight;
}
public static String  _process_globals() throws Exception
{
_tot = new List();
return "";
}
public static String  _removestring(BA ba,String a) throws Exception
{
// The bracketed pattern is a character class, so each single /, \r, ?, \n and | character is
// removed.
a = Common.Regex.Replace("[/\\r?\\n|\\r/]",a,"");
a = a.replace("+","");
a = a.replace(",","");
return a;
}
public static String  _setstatusbarcolor(BA ba,int color) throws Exception
{
Phone _ph = null;
JavaObject _jo = null;
JavaObject _window = null;
_ph = new Phone();
// Below Lollipop the method returns without touching the window.
if (_ph.getSdkVersion()>=Build.VERSION_CODES.LOLLIPOP) { 
_jo = new JavaObject();
// The window comes from the caller's own context, the activity.
_jo.InitializeContext(ba);
_window = _jo.RunMethodJO("getWindow",(Object[])(Common.Null));
// System bar backgrounds must be drawn and translucency cleared, or setStatusBarColor shows no
// visible change.
_window.RunMethod("addFlags",new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_window.RunMethod("clearFlags",new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_window.RunMethod("setStatusBarColor",new Object[]{color});
 };
return "";
}
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
