/*
 * Keeps a right-hand clear icon in step with focus and text. Focus changes and text changes both
 * call setClearIconVisible. A tap released over the icon empties the field, and onTextChanged then
 * hides the icon again because the length is zero.
 */
package com.renritec.passenger.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局里设置了右侧图标就用它，否则用系统的清除图标
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is sized to the text size in pixels; 42 px text gives a 42×42 icon.
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
    }

    /**
     * Only the right slot, index 2, changes; the left, top and bottom drawables are passed back
     * unchanged.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mClearDrawable != null) {
            setClearIconVisible(focused && length() > 0);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会回调这里，那时图标还没有准备好
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起的位置落在右侧图标区域内就清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // The hit zone runs from the icon's left edge to where the right padding starts.
            // Returning true consumes the touch, so EditText's own handling is skipped for it.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
