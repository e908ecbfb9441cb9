package com.renritec.passenger.widget.stickylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * The wrapper view holds a list view item and a header view.
 */
public class WrapperView extends ViewGroup {

    /**
     * The list view item being wrapped.
     */
    View item;

    /**
     * Optional view that is pinned to the top. If this view is not null, the divider
     * drawable is ignored.
     */
    View header;

    /**
     * The height of the header in pixels.
     */
    int headerHeight;

    /**
     * Optional list divider.
     */
    Drawable divider;

    /**
     * The height of the divider.
     */
    int dividerHeight;

    WrapperView(Context context) {
        super(context);
    }

    /**
     * Returns true if this view has a header (pinned view).
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Returns the wrapped list view item.
     */
    public View getItem() {
        return item;
    }

    /**
     * Returns the wrapped header (pinned view). May return null.
     */
    public View getHeader() {
        return header;
    }

    /**
     * Updates the contents of the wrapper view. The header can be null - the divider will
     * be used instead.
     */
    void update(View item, View header, Drawable divider, int dividerHeight) {
        // The item is required. Only the header may be null.
        if (item == null) {
            throw new NullPointerException("List view item must not be null.");
        }

        // Replace list view item.
        if (this.item != item) {
            removeView(this.item);

            this.item = item;

            ViewParent parent = item.getParent();
            // addView requires a child with no parent, so the item is first detached from any
            // other parent.
            if (parent != null && parent != this) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(item);
                }
            }

            addView(item);
        }

        // Replace header.
        if (this.header != header) {
            if (this.header != null) {
                removeView(this.header);
            }

            this.header = header;
            if (header != null) {
                addView(header);
            }
        }

        // Redraw if the divider changes.
        if (this.divider != divider) {
            this.divider = divider;
            this.dividerHeight = dividerHeight;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children always get the full width exactly.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;

        // Measure the header.
        if (header != null) {
            ViewGroup.LayoutParams params = header.getLayoutParams();
            // A fixed positive header height is used as is. Anything else lets the header choose
            // its own height.
            if (params != null && params.height > 0) {
                int heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
                header.measure(widthSpec, heightSpec);
            } else {
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                header.measure(widthSpec, heightSpec);
            }
            height += header.getMeasuredHeight();
        } else if (divider != null && item.getVisibility() != View.GONE) {
            height += dividerHeight;
        }
        // Measure the list view item.
        ViewGroup.LayoutParams itemParams = item.getLayoutParams();

        // A GONE item is measured at zero and adds no height, e.g. header 48 plus item 100 gives
        // 148, header alone 48.
        if (item.getVisibility() == View.GONE) {
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            item.measure(widthSpec, heightSpec);
        } else if ((itemParams != null) && itemParams.height >= 0) {
            int heightSpec = MeasureSpec.makeMeasureSpec(itemParams.height, MeasureSpec.EXACTLY);
            item.measure(widthSpec, heightSpec);
            height += item.getMeasuredHeight();
        } else {
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            item.measure(widthSpec, heightSpec);
            height += item.getMeasuredHeight();
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int height = getHeight();

        if (header != null) {
            int headerHeight = header.getMeasuredHeight();
            header.layout(0, 0, width, headerHeight);
            // headerHeight records where the item starts: header height, divider height or 0.
            this.headerHeight = headerHeight;
            item.layout(0, headerHeight, width, height);
        } else if (divider != null) {
            divider.setBounds(0, 0, width, dividerHeight);
            this.headerHeight = dividerHeight;
            item.layout(0, dividerHeight, width, height);
        } else {
            this.headerHeight = 0;
            item.layout(0, 0, width, height);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The divider is drawn after the children, in the top strip reserved in onLayout.
        if (header == null && divider != null && item.getVisibility() != View.GONE) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                canvas.clipRect(0, 0, getWidth(), dividerHeight); // needed for <= 2.3
            }
            divider.draw(canvas);
        }
    }
}
