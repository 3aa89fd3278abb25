/*
 * Runs the general designer script: it sets a scale rate of 0.3, then scales every view in the
 * map.
 */
package tta.mi.unicode.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1 {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
    }
    
}
