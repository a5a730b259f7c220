package valvinix.matinstore.valvinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Runs the designer script for this layout: scales every view first, then centres panel2
 * horizontally within the given width.
 */
public class LS_l_ticketsend {

public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _designercreatedviews, int _width, int _height, float _scale) throws Exception {
//SetScaleRate(0.3)
LayoutBuilder.setScaleRate(0.3);
//ScaleAll
LayoutBuilder.scaleAll(_designercreatedviews);
//panel2.Left = 50%x - panel2.Width/2
// Uses the width after scaleAll, so the centring holds for the scaled size; integer halving drops
// an odd pixel.
_designercreatedviews.get("panel2").vw.setLeft((int) (_width * 0.5 - _designercreatedviews.get("panel2").vw.getWidth() / 2));
}
}
