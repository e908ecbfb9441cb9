/*
 * Builds a scrollable row of text tabs for a ViewPager and keeps tab and page in step both ways.
 * setViewPager creates one TextView per adapter page, each click setting the pager's current item.
 * It also registers a page listener that calls selectTab, which recolours every tab and scrolls
 * the row to the chosen one. setShouldExpand only affects tabs built by a later setViewPager call.
 */
package com.renritec.passenger.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renritec.passenger.R;

/**
 * ViewPager 的标签栏：每页一个标签，文字取自 PagerAdapter.getPageTitle；
 * 点标签切到该页，翻页时选中对应的标签
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The only child of this scroll view. Its children are exactly the tabs, which selectTab
     * relies on when it casts each one to TextView.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private boolean shouldExpand;//标签是否平分整行

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    /**
     * 按 viewPager 当前的 adapter 建标签，所以要在 setAdapter 之后调用
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp of side padding converted to pixels; density 3 gives 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Expanded tabs get width 0 and weight 1, so 4 tabs each take a quarter of the row.
            // Otherwise each tab is as wide as its text plus padding.
            LinearLayout.LayoutParams params = shouldExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
        }
        // Marks the pager's current page, so the first state matches without waiting for a page
        // change.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAccent : R.color.text_gray));
        }
        // An out-of-range position gives null and skips the scroll. Otherwise the row scrolls
        // toward the tab's left edge, as far as the content allows.
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
