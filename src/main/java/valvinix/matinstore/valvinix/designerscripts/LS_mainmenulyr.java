package valvinix.matinstore.valvinix.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Sizes the side menu to two thirds of the width and right-aligns the profile image and labels
 * inside it.
 */
public class LS_mainmenulyr {

public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _designercreatedviews, int _width, int _height, float _scale) throws Exception {
//SetScaleRate(0.3)
LayoutBuilder.setScaleRate(0.3);
//ScaleAll
LayoutBuilder.scaleAll(_designercreatedviews);
//menu width is 100%x*0.67
String menuWidth = BA.NumberToString(_width * 0.67);
//pnlmenu.Width=menu width
_designercreatedviews.get("pnlmenu").vw.setWidth((int) Double.parseDouble(menuWidth));
//panel1.Width=menu width
_designercreatedviews.get("panel1").vw.setWidth((int) Double.parseDouble(menuWidth));
//lbl_menutitle.Width=menu width
_designercreatedviews.get("lbl_menutitle").vw.setWidth((int) Double.parseDouble(menuWidth));
//clv1.Width=menu width
_designercreatedviews.get("clv1").vw.setWidth((int) Double.parseDouble(menuWidth));
//imageprofilemenu.Left=pnlmenu.Width-imageprofilemenu.Width-15*scale
// Must run after pnlmenu gets its new width, or the image would align to the old edge. Keeps a 15
// unit margin times scale; with scale 2, pnlmenu 480 and image 100 the left is 350.
_designercreatedviews.get("imageprofilemenu").vw.setLeft((int) (_designercreatedviews.get("pnlmenu").vw.getWidth() - _designercreatedviews.get("imageprofilemenu").vw.getWidth() - _scale * 15.0));
//label1.Left=(imageprofilemenu.Left-label1.Width)
_designercreatedviews.get("label1").vw.setLeft(_designercreatedviews.get("imageprofilemenu").vw.getLeft() - _designercreatedviews.get("label1").vw.getWidth());
//label2.Left=(imageprofilemenu.Left-label2.Width)
_designercreatedviews.get("label2").vw.setLeft(_designercreatedviews.get("imageprofilemenu").vw.getLeft() - _designercreatedviews.get("label2").vw.getWidth());
//label3.Left=(imageprofilemenu.Left-label3.Width)
_designercreatedviews.get("label3").vw.setLeft(_designercreatedviews.get("imageprofilemenu").vw.getLeft() - _designercreatedviews.get("label3").vw.getWidth());
}
}
