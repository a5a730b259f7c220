// Stand-in for the B4A runtime's ScrollView: a vertical android.widget.ScrollView holding one
// Panel (its Panel property); the Panel's Height is how far the view scrolls.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** The inner panel: as tall as its own Height, not as the ScrollView. */
    static class InnerPanel extends BALayout {
        InnerPanel(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, getLayoutParams().height), MeasureSpec.EXACTLY));
        }
    }

    public void Initialize(BA ba, int height) {
        setObject(new ScrollView(ba.context));
        super.innerInitialize(ba, "", true);
        getObject().addView(new InnerPanel(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
