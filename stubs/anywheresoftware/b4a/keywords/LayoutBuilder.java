// Stand-in for the B4A runtime's LayoutBuilder, which no registry serves: the auto-scale that
// designer scripts call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales each view's left, top, width and height by 1 + rate x ((width + height) / (750 dip) - 1),
     * width and height being the display's in pixels.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Unlike B4A's auto-scale, only position and size are scaled, not text size.
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * dm.density) - 1);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
            view.setLayoutParams(new AbsoluteLayout.LayoutParams((int) Math.round(lp.width * scale),
                    (int) Math.round(lp.height * scale), (int) Math.round(lp.x * scale), (int) Math.round(lp.y * scale)));
        }
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
