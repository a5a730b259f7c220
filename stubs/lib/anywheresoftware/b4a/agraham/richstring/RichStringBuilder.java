// Stand-in for the RichString library: RichString is a SpannableStringBuilder that can strike
// through or colour a range of its text.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Offers only strikethrough and colour spans, fewer than the RichString library has; each span
 * covers start to end - 1.
 */
public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<CharSequence> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        private SpannableStringBuilder text() {
            return (SpannableStringBuilder) getObject();
        }

        public void Strikethrough(int start, int end) {
            text().setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void Color(int color, int start, int end) {
            text().setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public int getLength() {
            return getObject().length();
        }
    }
}
