// Stands in for the support library's ViewCompat: the only served support library, r7, lacks
// members that com.daimajia.slider.library calls. Each passes to the View's own method.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

/**
 * Unlike the support library, nothing here falls back on older API levels.
 */
public class ViewCompat {
    public static boolean canScrollHorizontally(View v, int direction) {
        return v.canScrollHorizontally(direction);
    }

    public static int getOverScrollMode(View v) {
        return v.getOverScrollMode();
    }

    public static int getImportantForAccessibility(View v) {
        return v.getImportantForAccessibility();
    }

    public static void setImportantForAccessibility(View v, int mode) {
        v.setImportantForAccessibility(mode);
    }

    public static void setAccessibilityDelegate(View v, AccessibilityDelegateCompat delegate) {
        v.setAccessibilityDelegate((View.AccessibilityDelegate) delegate.getBridge());
    }

    public static void postInvalidateOnAnimation(View v) {
        v.postInvalidateOnAnimation();
    }

    public static void postOnAnimation(View v, Runnable action) {
        v.postOnAnimation(action);
    }

    public static void setLayerType(View v, int layerType, Paint paint) {
        v.setLayerType(layerType, paint);
    }
}
