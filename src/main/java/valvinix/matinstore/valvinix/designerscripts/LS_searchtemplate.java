/*
 * Applies only proportional scaling: it sets the scale rate to 0.3, then scaleAll resizes every
 * designer-created view, with no per-view positioning afterwards.
 */
package valvinix.matinstore.valvinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate {

/**
 * The rate is set first so that scaleAll uses it.
 */
public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _designercreatedviews, int _width, int _height, float _scale) throws Exception {
//SetScaleRate(0.3)
LayoutBuilder.setScaleRate(0.3);
//ScaleAll
LayoutBuilder.scaleAll(_designercreatedviews);
}
}
