// Stand-in for the B4A runtime's BALayout, which no registry serves: a panel that places each
// child at its own left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }
}
