// Stand-in for the HitexPhotoView library: an ImageView (fit-center) that, when zoomable, zooms by
// double tap through the scale levels (to medium, then maximum, then back to minimum) around the
// tapped point, and can be dragged while zoomed in.
package ir.photo.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class HitexPhotoView extends ViewWrapper<HitexPhotoView.PhotoImageView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new PhotoImageView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setZoomable(boolean zoomable) {
        getObject().setZoomable(zoomable);
    }

    public void SetScaleLevels(float minimum, float medium, float maximum) {
        PhotoImageView v = getObject();
        v.minScale = minimum;
        v.midScale = medium;
        v.maxScale = maximum;
    }

    public static class PhotoImageView extends ImageView {
        boolean zoomable = true;
        float minScale = 1f, midScale = 1.75f, maxScale = 3f;
        private final GestureDetector gestures;

        public PhotoImageView(Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
            // This stub zooms only by double tap and pans by drag; it has no pinch zoom, which the
            // library's photo view gives.
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    float s = getScaleX();
                    float next = s < midScale ? midScale : s < maxScale ? maxScale : minScale;
                    zoomTo(next, e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    if (getScaleX() <= 1f)
                        return false;
                    setTranslationX(clamp(getTranslationX() - dx, getWidth()));
                    setTranslationY(clamp(getTranslationY() - dy, getHeight()));
                    return true;
                }
            });
        }

        void setZoomable(boolean zoomable) {
            this.zoomable = zoomable;
            if (!zoomable)
                zoomTo(1f, getWidth() / 2f, getHeight() / 2f);
        }

        private void zoomTo(float scale, float px, float py) {
            setPivotX(px);
            setPivotY(py);
            // The zoom here scales the whole view, so a zoomed picture can draw past the view's
            // own bounds; the library scales the image inside the view instead.
            setScaleX(scale);
            setScaleY(scale);
            setTranslationX(0);
            setTranslationY(0);
        }

        /** Keeps a drag within the part of the zoomed view that lies outside the view's bounds. */
        private float clamp(float t, int size) {
            float room = size * (getScaleX() - 1) / 2;
            return Math.max(-room, Math.min(room, t));
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!zoomable)
                return super.onTouchEvent(e);
            boolean handled = gestures.onTouchEvent(e);
            return super.onTouchEvent(e) || handled;
        }
    }
}
