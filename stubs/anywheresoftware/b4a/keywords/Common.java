// Stand-in for the B4A runtime's Common keywords, which no registry serves.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;

public class Common {
    public static final Object Null = null;

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** Dips to pixels at the display's density. */
    public static int DipToCurrent(int Length) {
        return Math.round(Length * Resources.getSystem().getDisplayMetrics().density);
    }

    public static class Regex {
        public static String Replace(String Pattern, String Text, String Template) {
            return java.util.regex.Pattern.compile(Pattern).matcher(Text).replaceAll(Template);
        }
    }
}
