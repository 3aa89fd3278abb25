/*
 * Robolectric tests that build the main activity and check its start-up, several ba calls made
 * with the activity's BA, and the layout1 designer script. Each start() builds a fresh activity,
 * so it sees qualifiers set just before it. The checks read the content frame, the window, or the
 * layout params of a view the test places itself.
 */
package tta.mi.unicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;
import tta.mi.unicode.designerscripts.LS_layout1;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    private static main start() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    @Test
    public void startRunsProcessGlobalsAndShowsBALayout() {
        main m = start();
        assertNotNull(ba._tot);
        ViewGroup content = m.findViewById(android.R.id.content);
        // The content frame's first child is the BALayout that main.onCreate passes to
        // setContentView.
        assertTrue(content.getChildAt(0) instanceof BALayout);
    }

    @Test
    public void adHeightFollowsDisplayHeightInDip() throws Exception {
        // This is 320 by 470 dip at density 1, and below it 480 by 800 dip at density 2;
        // setQualifiers applies to activities built after it.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp-mdpi");
        assertEquals(50, ba._adheight(start().activityBA));
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-xhdpi");
        assertEquals(180, ba._adheight(start().activityBA));
    }

    @Test
    public void removeStringStripsLineBreaksPlusAndCommas() throws Exception {
        assertEquals("1234", ba._removestring(start().activityBA, "1,234+\n"));
    }

    @Test
    public void setStatusBarColorColoursMainsWindow() throws Exception {
        main m = start();
        ba._setstatusbarcolor(m.activityBA, Color.RED);
        assertEquals(Color.RED, m.getWindow().getStatusBarColor());
        // The window must draw system bar backgrounds for a status bar colour to show, so the flag
        // is checked as well.
        assertTrue((m.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
    }

    @Test
    @Config(qualifiers = "w450dp-h800dp-mdpi")
    public void layout1ScalesViewsAtRate03() {
        // The config gives a 450 by 800 pixel display at density 1, the same sizes passed to
        // LS_general.
        main m = start();
        ViewWrapper<View> vw = new ViewWrapper<View>();
        vw.setObject(new View(m));
        m.<ViewGroup>findViewById(android.R.id.content).addView(vw.getObject());
        // Sets left 10, top 20, width 100 and height 50, in ViewWrapper's Left, Top order.
        vw.SetLayout(10, 20, 100, 50);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        views.put("view1", new LayoutBuilder.ViewWrapperAndAnchor(vw));
        LS_layout1.LS_general(views, 450, 800, 1);
        // (450 + 800) / 750 gives a factor of 1 + 0.3 x (5/3 - 1) = 1.2.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vw.getObject().getLayoutParams();
        // Each value is multiplied by 1.2 and rounded: x 10 to 12, y 20 to 24, width 100 to 120,
        // height 50 to 60.
        assertEquals(12, lp.x);
        assertEquals(24, lp.y);
        assertEquals(120, lp.width);
        assertEquals(60, lp.height);
    }
}
