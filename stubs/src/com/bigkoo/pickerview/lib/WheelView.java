// Stand-in for Android-PickerView 3.x WheelView: a vertical list of labels showing five rows with
// the selected one in the middle; drag up/down or tap a row to pick. Usable from XML.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final List<String> labels = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private float downY;
    private float dragOffset;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        labels.clear();
        if (items != null) {
            for (Object item : items) {
                labels.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        currentItem = Math.max(0, Math.min(currentItem, labels.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return labels.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, labels.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        int shift = Math.round(dragOffset / row);
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentItem - shift + i;
            // Rows past either end stay blank, so the wheel stops at the first and last item; the
            // library's wheel can instead wrap round with setCyclic.
            if (index < 0 || index >= labels.size()) {
                continue;
            }
            float y = centerY + i * row + (dragOffset - shift * row);
            paint.setColor(i == 0 && dragOffset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(labels.get(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float row = rowHeight();
                int steps;
                if (Math.abs(dragOffset) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A tap moves the tapped row to the middle.
                    steps = Math.round((event.getY() - getHeight() / 2f) / row);
                } else {
                    // Release jumps straight to the nearest row and selects it, whereas the
                    // library's wheel carries a fling on with inertia and eases into place.
                    steps = -Math.round(dragOffset / row);
                }
                dragOffset = 0;
                select(currentItem + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        int old = currentItem;
        setCurrentItem(index);
        if (currentItem != old && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
