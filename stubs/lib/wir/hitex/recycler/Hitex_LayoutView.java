// Stand-in for the Hitex_LayoutView library: a RecyclerView-style list built on plain views, a
// ScrollView (or HorizontalScrollView) holding a strip of item panels. Items are made as they come
// into view: for position i it raises <prefix>_onCreateViewHolder(panel, 0) and then
// <prefix>_onBindViewHolder(panel, i); notifyDataSetChanged binds every made panel again, drops
// panels past <prefix>_GetItemCount and makes new ones that come into view. An item panel is as
// wide as the list (as tall, when horizontal) and as long as its content, until the bind sets its
// size. Scrolling raises <prefix>_onScrollListener(firstVisible, visibleCount). RTL puts item 0 at
// the right end of a horizontal list.
package wir.hitex.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;

public class Hitex_LayoutView extends AbsObjectWrapper<FrameLayout> {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private BA ba;
    private String prefix;
    private boolean horizontal, rtl;
    private int fastScrollType;
    private int autoHideDelay = -1;
    private Object tag;

    private Strip strip;
    private final ArrayList<PanelWrapper> holders = new ArrayList<PanelWrapper>();
    private boolean shown, refreshPosted, scrollPosted;
    private int pendingScroll = -1;
    /** RTL only: how far the right edge of the viewport is from the right end of the content. */
    private int fromStart;

    public Builder Initializer(BA ba, String eventPrefix) {
        this.ba = ba;
        this.prefix = eventPrefix.toLowerCase(BA.cul);
        horizontal = false;
        rtl = false;
        fastScrollType = 0;
        return new Builder();
    }

    public class Builder {
        public Builder ListView() {
            return this;
        }

        public Builder Horizontal() {
            horizontal = true;
            return this;
        }

        public Builder RTL() {
            rtl = true;
            return this;
        }

        public Builder FastScrollType(int type) {
            fastScrollType = type;
            return this;
        }

        public Hitex_LayoutView Build() {
            build();
            return Hitex_LayoutView.this;
        }
    }

    public class FastScroller {
        public FastScroller AutoHideDelay(int ms) {
            autoHideDelay = ms;
            if (getObjectOrNull() != null)
                getObject().setScrollBarDefaultDelayBeforeFade(ms);
            return this;
        }
    }

    public FastScroller FastScroller() {
        return new FastScroller();
    }

    private void build() {
        Context c = ba.context;
        holders.clear();
        shown = false;
        pendingScroll = -1;
        fromStart = 0;
        strip = new Strip(c);
        FrameLayout outer = horizontal ? new HorizontalScrollView(c) : new ScrollView(c);
        if (horizontal)
            outer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR); // RTL is done by the strip itself
        outer.addView(strip, new FrameLayout.LayoutParams(horizontal ? WRAP : MATCH, horizontal ? MATCH : WRAP));
        if (fastScrollType > 0)
            outer.setScrollbarFadingEnabled(true);
        if (autoHideDelay >= 0)
            outer.setScrollBarDefaultDelayBeforeFade(autoHideDelay);
        outer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                if (rtl && horizontal)
                    fromStart = Math.max(0, strip.getWidth() - viewport() - x);
                postScrolled();
            }
        });
        if (tag != null)
            outer.setTag(tag);
        setObject(outer);
    }

    public void Show() {
        if (getObjectOrNull() == null)
            return;
        shown = true;
        postRefresh();
    }

    public void notifyDataSetChanged() {
        if (getObjectOrNull() != null)
            postRefresh();
    }

    public void ScrollToPosition(int position) {
        if (getObjectOrNull() == null)
            return;
        pendingScroll = Math.max(0, position);
        postRefresh();
        strip.requestLayout();
    }

    public void RemoveView() {
        View v = getObjectOrNull();
        if (v != null && v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public void setTag(Object tag) {
        this.tag = tag;
        if (getObjectOrNull() != null)
            getObject().setTag(tag);
    }

    public Object getTag() {
        return tag;
    }

    // ---- filling the list ----

    private void postRefresh() {
        if (refreshPosted)
            return;
        refreshPosted = true;
        BA.handler.post(new Runnable() {
            public void run() {
                refreshPosted = false;
                refresh();
            }
        });
    }

    private void postScrolled() {
        if (scrollPosted)
            return;
        scrollPosted = true;
        BA.handler.post(new Runnable() {
            public void run() {
                scrollPosted = false;
                if (!shown)
                    return;
                fill(itemCount());
                int start = scrollStart(), end = start + viewport();
                int first = -1, visible = 0, pos = 0;
                for (int i = 0; i < holders.size(); i++) {
                    int size = mainSize(holders.get(i).getObject());
                    if (pos + size > start && pos < end) {
                        if (first < 0)
                            first = i;
                        visible++;
                    }
                    pos += size;
                }
                ba.raiseEvent2(Hitex_LayoutView.this, true, prefix + "_onscrolllistener", false,
                        Math.max(first, 0), visible);
            }
        });
    }

    private void refresh() {
        if (!shown || strip == null)
            return;
        int count = itemCount();
        while (holders.size() > count) {
            PanelWrapper p = holders.remove(holders.size() - 1);
            strip.removeView(p.getObject());
        }
        for (int i = 0; i < holders.size(); i++)
            bind(holders.get(i), i);
        fill(count);
        strip.requestLayout();
    }

    /** Makes the panels that come into view (and half a screen more), or up to a pending scroll. */
    private void fill(int count) {
        int view = viewport();
        if (pendingScroll >= 0) {
            while (holders.size() < count && holders.size() <= pendingScroll)
                create(holders.size());
        }
        int start = pendingScroll >= 0 ? offsetOf(pendingScroll) : scrollStart();
        int limit = start + view + view / 2;
        int extent = offsetOf(holders.size());
        while (holders.size() < count && extent < limit) {
            PanelWrapper p = create(holders.size());
            extent += mainSize(p.getObject());
        }
    }

    /**
     * Each position gets a panel of its own and keeps it, and no panel is ever reused for another
     * position, unlike the RecyclerView this list imitates, which recycles holders that scroll out
     * of view.
     */
    private PanelWrapper create(int position) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        strip.addView(p.getObject(), new ViewGroup.LayoutParams(horizontal ? WRAP : MATCH, horizontal ? MATCH : WRAP));
        holders.add(p);
        ba.raiseEvent2(this, true, prefix + "_oncreateviewholder", false, p, 0);
        bind(p, position);
        return p;
    }

    private void bind(PanelWrapper p, int position) {
        ba.raiseEvent2(this, true, prefix + "_onbindviewholder", false, p, position);
    }

    private int itemCount() {
        Object r = ba.raiseEvent2(this, true, prefix + "_getitemcount", false);
        return r == null ? 0 : (int) BA.ObjectToNumber(r);
    }

    // ---- sizes ----

    private int viewport() {
        FrameLayout outer = getObject();
        int s = horizontal ? outer.getWidth() : outer.getHeight();
        if (s > 0)
            return s;
        ViewGroup.LayoutParams lp = outer.getLayoutParams();
        if (lp != null && (horizontal ? lp.width : lp.height) > 0)
            return horizontal ? lp.width : lp.height;
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return horizontal ? dm.widthPixels : dm.heightPixels;
    }

    private int crossViewport() {
        FrameLayout outer = getObject();
        int s = horizontal ? outer.getHeight() : outer.getWidth();
        if (s > 0)
            return s;
        ViewGroup.LayoutParams lp = outer.getLayoutParams();
        if (lp != null && (horizontal ? lp.height : lp.width) > 0)
            return horizontal ? lp.height : lp.width;
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return horizontal ? dm.heightPixels : dm.widthPixels;
    }

    /** Offset of the viewport's leading edge from the start of the content. */
    private int scrollStart() {
        FrameLayout outer = getObject();
        if (!horizontal)
            return outer.getScrollY();
        return rtl ? fromStart : outer.getScrollX();
    }

    private int offsetOf(int position) {
        int pos = 0;
        for (int i = 0; i < Math.min(position, holders.size()); i++)
            pos += mainSize(holders.get(i).getObject());
        return pos;
    }

    private int mainSize(View item) {
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        int s = horizontal ? lp.width : lp.height;
        if (s >= 0)
            return s;
        if (s == MATCH)
            return viewport();
        return contentExtent(item, horizontal);
    }

    private int crossSize(View item, int available) {
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        int s = horizontal ? lp.height : lp.width;
        if (s >= 0)
            return s;
        if (s == MATCH)
            return available;
        return contentExtent(item, !horizontal);
    }

    /** How far the children of a panel reach, along the width or the height. */
    private static int contentExtent(View v, boolean width) {
        if (!(v instanceof ViewGroup))
            return 0;
        ViewGroup g = (ViewGroup) v;
        int max = 0;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() == View.GONE)
                continue;
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            int start = 0;
            if (lp instanceof BALayout.LayoutParams)
                start = width ? ((BALayout.LayoutParams) lp).left : ((BALayout.LayoutParams) lp).top;
            int size = lp == null ? 0 : (width ? lp.width : lp.height);
            max = Math.max(max, start + Math.max(size, 0));
        }
        return max;
    }

    private void setScrollStart(int offset) {
        FrameLayout outer = getObject();
        if (!horizontal) {
            outer.scrollTo(0, offset);
        } else if (rtl) {
            fromStart = offset;
            outer.scrollTo(Math.max(0, strip.getWidth() - viewport() - offset), 0);
        } else {
            outer.scrollTo(offset, 0);
        }
    }

    /** Lays the item panels one after another: down, right, or (RTL) left from the right end. */
    private class Strip extends ViewGroup {
        Strip(Context c) {
            super(c);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int cross = horizontal ? MeasureSpec.getSize(heightSpec) : MeasureSpec.getSize(widthSpec);
            if (cross == 0)
                cross = crossViewport();
            int total = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c.getVisibility() == GONE)
                    continue;
                int main = mainSize(c), cs = crossSize(c, cross);
                c.measure(MeasureSpec.makeMeasureSpec(horizontal ? main : cs, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(horizontal ? cs : main, MeasureSpec.EXACTLY));
                total += main;
            }
            if (horizontal && rtl)
                total = Math.max(total, viewport());
            setMeasuredDimension(horizontal ? total : cross, horizontal ? cross : total);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int pos = horizontal && rtl ? getWidth() : 0;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c.getVisibility() == GONE)
                    continue;
                int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
                if (!horizontal) {
                    c.layout(0, pos, w, pos + h);
                    pos += h;
                } else if (rtl) {
                    c.layout(pos - w, 0, pos, h);
                    pos -= w;
                } else {
                    c.layout(pos, 0, pos + w, h);
                    pos += w;
                }
            }
            if (pendingScroll >= 0) {
                int offset = offsetOf(pendingScroll);
                pendingScroll = -1;
                setScrollStart(offset);
            } else if (horizontal && rtl) {
                setScrollStart(fromStart);
            }
        }
    }
}
