/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package tta.mi.unicode;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "tta.mi.unicode.permission.C2D_MESSAGE";
    }
}
