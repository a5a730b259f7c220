// Stand-in for the Radius library: gives a view a rounded, outlined background with its own
// pressed colours, and (on a TextView) text colours for the normal, enabled and pressed states.
// Radius and stroke width are in pixels. Colours not set fall back: pressed to normal, stroke
// and enabled stroke to each other, enabled text to the text colour, pressed text to the enabled
// text colour, background to the view's current plain colour.
package ir.aghajari.radius;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class Radius {
    private static final int[] PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] ENABLED = {android.R.attr.state_enabled};
    private static final int[] OTHER = {};

    private View view;
    private int radius, strokeWidth;
    private Integer strokeColor, strokeEnabledColor, backgroundColor, backgroundPressedColor;
    private Integer textColor, textEnabledColor, textPressedColor;

    public void Initialize(Object view, BA ba) {
        if (view instanceof ObjectWrapper)
            view = ((ObjectWrapper<?>) view).getObject();
        this.view = (View) view;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeEnabledColor(int color) {
        strokeEnabledColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setBackgroundPressedColor(int color) {
        backgroundPressedColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextEnabledColor(int color) {
        textEnabledColor = color;
    }

    public void setTextPressedColor(int color) {
        textPressedColor = color;
    }

    public void Start() {
        int bg = backgroundColor != null ? backgroundColor
                : view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
        int bgPressed = backgroundPressedColor != null ? backgroundPressedColor : bg;
        int stroke = strokeColor != null ? strokeColor : strokeEnabledColor != null ? strokeEnabledColor : 0;
        int strokeEnabled = strokeEnabledColor != null ? strokeEnabledColor : stroke;
        StateListDrawable states = new StateListDrawable();
        states.addState(PRESSED, shape(bgPressed, strokeEnabled));
        states.addState(ENABLED, shape(bg, strokeEnabled));
        states.addState(OTHER, shape(bg, stroke));
        view.setBackground(states);
        if (view instanceof TextView && (textColor != null || textEnabledColor != null || textPressedColor != null)) {
            TextView t = (TextView) view;
            int normal = textColor != null ? textColor : t.getCurrentTextColor();
            int enabled = textEnabledColor != null ? textEnabledColor : normal;
            int pressed = textPressedColor != null ? textPressedColor : enabled;
            t.setTextColor(new ColorStateList(new int[][]{PRESSED, ENABLED, OTHER}, new int[]{pressed, enabled, normal}));
        }
    }

    private GradientDrawable shape(int color, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(radius);
        d.setColor(color);
        if (strokeWidth > 0)
            d.setStroke(strokeWidth, stroke);
        return d;
    }
}
