package tta.mi.unicode;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import tta.mi.unicode.designerscripts.LS_layout1;

import java.util.LinkedHashMap;

/**
 * Runs the process globals once, gives this activity a BA, shows a BALayout and applies layout1's
 * designer script when it is created.
 */
public class main extends Activity {
    public BA activityBA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA = new BA(this);
        // As in B4A, the activity's BA carries the process-level BA, whose context is the application.
        activityBA.processBA = new BA(getApplicationContext());
        try {
            // Process globals run once, when the process starts.
            if (ba._tot == null)
                ba._process_globals();
        } catch (Exception e) {
            // If the process globals fail, the activity is not created.
            throw new RuntimeException(e);
        }
        // Tests add views to the content's first child, so it must be this BALayout: SetLayout
        // places views with AbsoluteLayout params.
        setContentView(new BALayout(this));
        // layout1 holds no views; loading it runs its designer script.
        LayoutValues lv = Common.GetDeviceLayoutValues(activityBA);
        LS_layout1.LS_general(new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>(), lv.Width, lv.Height, lv.Scale);
    }
}
