/*
 * Places the install button for this layout. It sets the designer scale rate, then centres
 * btninstall horizontally within pnl_top's width rather than the screen width.
 */
package valvinix.matinstore.valvinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout1 {

/**
 * Unlike the other scripts in this package, this one never calls scaleAll, so the widths read
 * below are not rescaled here.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _designercreatedviews, int _width, int _height, float _scale) throws Exception {
//SetScaleRate(0.3)
LayoutBuilder.setScaleRate(0.3);
//btninstall.Left=(pnl_top.Width-btninstall.Width)/2
// Truncated; a width gap of 101 gives a left of 50.
_designercreatedviews.get("btninstall").vw.setLeft((int) ((_designercreatedviews.get("pnl_top").vw.getWidth() - _designercreatedviews.get("btninstall").vw.getWidth()) / 2.0));
}
}
