// Stand-in for the RatingBar library: a view wrapper around android.widget.RatingBar (5 stars).
// Every change of the rating raises <event>_Changed(rating As Float) with the new rating, which is
// what the app stores as the rate it sends.
package flm.b4a.ratingbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class RatingBar extends ViewWrapper<android.widget.RatingBar> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new android.widget.RatingBar(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_changed")) {
            getObject().setOnRatingBarChangeListener(new android.widget.RatingBar.OnRatingBarChangeListener() {
                public void onRatingChanged(android.widget.RatingBar bar, float rating, boolean fromUser) {
                    ba.raiseEvent(bar, eventName + "_changed", rating);
                }
            });
        }
    }

    public void setRating(float rating) {
        getObject().setRating(rating);
    }

    public float getRating() {
        return getObject().getRating();
    }
}
