// Stand-in for the B4A runtime's ViewWrapper, which no registry serves: holds a view for a B4A
// module.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
    protected BA ba;
    private T object;

    public void Initialize(BA ba, String EventName) {
        innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
    }

    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // The event name is ignored here, while B4A wires view events to it.
        this.ba = ba;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    /** Places the view in its BALayout. */
    public void SetLayout(int Left, int Top, int Width, int Height) {
        object.setLayoutParams(new AbsoluteLayout.LayoutParams(Width, Height, Left, Top));
    }
}
