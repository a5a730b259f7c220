// Stand-in for the B4A runtime's LayoutBuilder. It reads the layout file
// assets/<layout name in lower case>.bal, which here is JSON:
//   {"views": [ {"name": "btnok", "type": "Button", "parent": "", "left": 8, "top": 8,
//                "width": "100%", "height": 48, "text": "...", "textSize": 14,
//                "textColor": "#FF000000", "color": "#FFFFFFFF", "gravity": "center",
//                "visible": true, "event": "btnok", "hint": "...", "image": "Logo.png",
//                "typeface": "fontawesome.ttf"}, ... ]}
// Views come in order, each after its parent ("" is the panel the layout is loaded into).
// left/top/width/height are dip, or "N%" of the parent's width (left, width) or height (top,
// height). type is Panel, Label, Button, EditText, ImageView, Switch, or the class of a custom
// view: a library view wrapper, or a B4X class (by simple name in the app's package or a full
// name) that gets _initialize(ba, callback, event) and _designercreateview(base, label, props).
// Each view is put into the field _<name> (lower case) of the module or class instance that
// loads the layout, its events are raised as <event>_click and so on, and the designer script
// designerscripts.LS_<layout>.LS_general runs last when it exists.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Builds the views in file order and records each panel under its lower-cased name so later
 * entries can nest in it. Percentages are taken of the parent's layout-params width and height. A
 * custom class gets a base panel, a label that carries the text style, and a props map. Every
 * created view is passed by name to the designer script along with the layout values.
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by 1 + rate * (the screen's size against a 320 x 480 dip phone - 1). */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double delta = (dm.widthPixels + dm.heightPixels) / (double) dm.density / (320 + 480) - 1;
        double scale = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale),
                    (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
        }
    }

    public static LayoutValues loadLayout(String name, BA ba, ViewGroup root, int width, int height) throws Exception {
        String file = name.toLowerCase(BA.cul) + ".bal";
        InputStream in = BA.applicationContext.getAssets().open(file);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            bytes.write(buf, 0, n);
        in.close();
        // The layout is read here as JSON text, while B4A's designer saves .bal files in its own
        // binary format.
        JSONArray views = new JSONObject(bytes.toString("UTF-8")).getJSONArray("views");
        float density = Common.Density;
        HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
        LinkedHashMap<String, ViewWrapperAndAnchor> created = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String viewName = v.getString("name").toLowerCase(BA.cul);
            String parentName = v.optString("parent", "").toLowerCase(BA.cul);
            ViewGroup parent = parentName.length() == 0 ? root : parents.get(parentName);
            int pw = parent == root ? width : parent.getLayoutParams().width;
            int ph = parent == root ? height : parent.getLayoutParams().height;
            int left = size(v.opt("left"), pw, density), top = size(v.opt("top"), ph, density);
            int w = size(v.opt("width"), pw, density), h = size(v.opt("height"), ph, density);
            String event = v.optString("event", viewName).toLowerCase(BA.cul);
            String type = v.getString("type");
            Object bound;
            View view;
            ViewWrapper<?> base = wrapperFor(type);
            if (base != null) {
                base.Initialize(ba, event);
                view = base.getObject();
                parent.addView(view, new BALayout.LayoutParams(left, top, w, h));
                style(base, v, density);
                bound = base;
            } else {
                Class<?> cls = customClass(type);
                Object custom = cls.getDeclaredConstructor().newInstance();
                if (custom instanceof ViewWrapper) {
                    base = (ViewWrapper<?>) custom;
                    base.Initialize(ba, event);
                    view = base.getObject();
                    parent.addView(view, new BALayout.LayoutParams(left, top, w, h));
                } else {
                    PanelWrapper panel = new PanelWrapper();
                    panel.Initialize(ba, "");
                    view = panel.getObject();
                    parent.addView(view, new BALayout.LayoutParams(left, top, w, h));
                    base = panel;
                    Object callback = ba.eventsTarget != null ? ba.eventsTarget : Class.forName(ba.className);
                    find(cls, "_initialize").invoke(custom, ba, callback, event);
                    LabelWrapper label = new LabelWrapper();
                    label.Initialize(ba, "");
                    style(label, v, density);
                    Map props = new Map();
                    // The props map stays empty here, while B4A fills it with the custom
                    // properties set in the designer.
                    props.Initialize();
                    find(cls, "_designercreateview").invoke(custom, view, label, props);
                }
                style(base, v, density);
                bound = custom;
            }
            if (view instanceof ViewGroup)
                parents.put(viewName, (ViewGroup) view);
            created.put(viewName, new ViewWrapperAndAnchor(base));
            bind(ba, viewName, bound, view);
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = width;
        lv.Height = height;
        lv.Scale = density;
        try {
            Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_"
                    + name.toLowerCase(BA.cul));
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                    java.util.Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, root, lv, new HashMap<Object, Object>(), created, width, height, density);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script
        }
        return lv;
    }

    private static ViewWrapper<?> wrapperFor(String type) {
        switch (type) {
            case "Panel": return new PanelWrapper();
            case "Label": return new LabelWrapper();
            case "Button": return new ButtonWrapper();
            case "EditText": return new EditTextWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "Switch": return new SwitchWrapper();
            default: return null;
        }
    }

    private static Class<?> customClass(String type) throws ClassNotFoundException {
        if (type.contains("."))
            return Class.forName(type);
        return Class.forName(BA.applicationContext.getPackageName() + "." + type);
    }

    private static Method find(Class<?> cls, String name) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name))
                return m;
        throw new RuntimeException(cls.getName() + " has no " + name);
    }

    private static int size(Object value, int parentSize, float density) {
        if (value == null)
            return 0;
        String s = value.toString().trim();
        if (s.endsWith("%"))
            return (int) (parentSize * Double.parseDouble(s.substring(0, s.length() - 1)) / 100);
        return (int) (Double.parseDouble(s) * density);
    }

    private static void style(ViewWrapper<?> w, JSONObject v, float density) throws Exception {
        if (v.has("color"))
            w.setColor(Color.parseColor(v.getString("color")));
        if (v.has("visible"))
            w.setVisible(v.getBoolean("visible"));
        if (v.has("enabled"))
            w.setEnabled(v.getBoolean("enabled"));
        if (w instanceof TextViewWrapper) {
            TextViewWrapper<?> t = (TextViewWrapper<?>) w;
            if (v.has("text"))
                t.setText(v.getString("text"));
            t.setTextSize((float) v.optDouble("textSize", 14));
            if (v.has("textColor"))
                t.setTextColor(Color.parseColor(v.getString("textColor")));
            if (v.has("gravity"))
                t.setGravity(gravity(v.getString("gravity")));
            if (v.has("typeface"))
                t.getObject().setTypeface(android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), v.getString("typeface")));
        }
        if (w instanceof EditTextWrapper && v.has("hint"))
            ((EditTextWrapper) w).setHint(v.getString("hint"));
        if (w instanceof ImageViewWrapper && v.has("image"))
            ((ImageViewWrapper) w).setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), v.getString("image")).getObject());
    }

    private static int gravity(String g) {
        int r = 0;
        for (String part : g.split("\\|")) {
            switch (part.trim()) {
                case "center": r |= Gravity.CENTER; break;
                case "center_vertical": r |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": r |= Gravity.CENTER_HORIZONTAL; break;
                case "left": r |= Gravity.LEFT; break;
                case "right": r |= Gravity.RIGHT; break;
                case "top": r |= Gravity.TOP; break;
                case "bottom": r |= Gravity.BOTTOM; break;
                default: throw new IllegalArgumentException("gravity " + part);
            }
        }
        return r;
    }

    /** Puts the view into the loading module's field _name, as its own wrapper type. */
    @SuppressWarnings("unchecked")
    private static void bind(BA ba, String viewName, Object bound, View view) throws Exception {
        Object owner = ba.eventsTarget;
        Class<?> cls = owner != null ? owner.getClass() : Class.forName(ba.className);
        Field f;
        try {
            f = cls.getDeclaredField("_" + viewName);
        } catch (NoSuchFieldException e) {
            return;
        }
        f.setAccessible(true);
        Object value = bound;
        if (!f.getType().isInstance(bound)) {
            value = f.getType().getDeclaredConstructor().newInstance();
            ((ObjectWrapper<Object>) value).setObject(view);
        }
        Object target = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : owner;
        if (target == null && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
            // an activity's view fields live on its current instance
            Field mc = cls.getDeclaredField("mostCurrent");
            mc.setAccessible(true);
            target = mc.get(null);
        }
        f.set(target, value);
    }
}
