// Stand-in for the SlidingMenu library: a menu panel over the activity's root layout, at the right
// (RIGHT mode) or left edge, hidden until ShowSecondaryMenu / ShowMenu. It is as wide as the
// activity less the behind offset (so, before setBehindOffset, the whole width). While it shows, a
// dim layer covers the rest of the activity, and a tap on it closes the menu.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class SlidingMenuWrapper {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private BA ba;
    private PanelWrapper menu;
    private View dim;
    private int mode = LEFT;
    private int behindOffset;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ViewGroup root = ba.vg != null ? ba.vg : ba.getActivityBA().vg;
        dim = new View(ba.context);
        dim.setBackgroundColor(0x80000000);
        dim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HideMenus();
            }
        });
        dim.setVisibility(View.GONE);
        root.addView(dim, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        menu = new PanelWrapper();
        menu.Initialize(ba, "");
        menu.getObject().setClickable(true); // taps on the menu do not reach the views below
        menu.getObject().setVisibility(View.GONE);
        root.addView(menu.getObject(), new BALayout.LayoutParams(0, 0, 0, 0));
        place();
    }

    public PanelWrapper getMenu() {
        return menu;
    }

    public void setMode(int mode) {
        this.mode = mode;
        place();
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        place();
    }

    public void ShowMenu() {
        show();
    }

    public void ShowSecondaryMenu() {
        show();
    }

    public void HideMenus() {
        dim.setVisibility(View.GONE);
        menu.getObject().setVisibility(View.GONE);
    }

    private void show() {
        place();
        dim.setVisibility(View.VISIBLE);
        dim.bringToFront();
        menu.getObject().setVisibility(View.VISIBLE);
        menu.getObject().bringToFront();
    }

    private void place() {
        int width = Common.PerXToCurrent(100, ba), height = Common.PerYToCurrent(100, ba);
        int menuWidth = Math.max(0, width - behindOffset);
        menu.SetLayout(mode == RIGHT ? width - menuWidth : 0, 0, menuWidth, height);
    }
}
