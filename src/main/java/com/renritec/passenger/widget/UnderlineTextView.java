/*
 * A TextView that, while selected, paints a short bar centred along its bottom edge in a colour
 * read from XML attributes; while not selected, the bar's paint is transparent. The constructor
 * chain ends in init, which fixes the bar height and colour. setPadding reserves room for the bar
 * below the text, and setSelected switches the paint colour and redraws only when the selection
 * state actually changes.
 */
package com.renritec.passenger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.quabevo.baselib.utils.ScreenUtils;
import com.renritec.passenger.R;

public class UnderlineTextView extends TextView {

	private final Paint underlinePaint = new Paint();

	private int underlineHeight = 0;

	private int underlineColor = 0;

	public UnderlineTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public UnderlineTextView(final Context context) {
		this(context, null);
	}

	public UnderlineTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init(final Context context, final AttributeSet attrs) {
		// 2dp converted to pixels and truncated by the cast, e.g. 6 px at density 3.
		underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
				getResources().getDisplayMetrics());

		final TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.UnderlineTextView);
		// Colour at index 0 of the styleable; when the attribute is unset it is 0, which paints
		// nothing visible.
		underlineColor = attributes.getColor(0, 0);
		underlinePaint.setColor(Color.TRANSPARENT);
		attributes.recycle();
	}

	@Override
	public void setPadding(final int left, final int top, final int right, final int bottom) {
		super.setPadding(left, top, right, bottom + underlineHeight);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// The bar is 2 × sp2px(20) wide, centred horizontally, and fills the bottom
		// underlineHeight pixels of the view.
		canvas.drawRect(getWidth() / 2 - ScreenUtils.sp2px(getContext(), 20f), getHeight() - underlineHeight,
				getWidth() / 2 + ScreenUtils.sp2px(getContext(), 20f), getHeight(),
				underlinePaint);
	}

	@Override
	public void setSelected(final boolean selected) {
		// Read before super.setSelected, which updates isSelected() and would otherwise make every
		// call look unchanged.
		final boolean changed = (selected != this.isSelected());
		super.setSelected(selected);

		if (changed) {
			if (selected) {
				showUnderline();
			} else {
				hideUnderline();
			}
		}
	}

	private void hideUnderline() {
		underlinePaint.setColor(Color.TRANSPARENT);
		invalidate();
	}

	private void showUnderline() {
		underlinePaint.setColor(underlineColor);
		invalidate();
	}
}
