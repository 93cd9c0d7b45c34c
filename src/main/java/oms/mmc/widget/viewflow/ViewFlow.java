/*
 * Extends ViewPager to page through views from a plain list Adapter. It keeps an optional
 * CircleFlowIndicator in step: setAdapter and setFlowIndicator set its dot count and current dot,
 * and a page-change listener moves the dot on each selected page.
 */
package oms.mmc.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 横向滑动翻页的视图，页面由 Adapter 给出，翻页时通知页码指示器
 */
public class ViewFlow extends ViewPager {

    private CircleFlowIndicator indicator;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator is optional; pages still change without one.
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    /**
     * 当前页两侧各保留的页数
     */
    public void setSideBuffer(int sideBuffer) {
        // Values below 1 become 1.
        setOffscreenPageLimit(Math.max(1, sideBuffer));
    }

    public void setAdapter(final Adapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is built fresh with a null convertView, so the adapter never receives
                // a view to reuse. The view itself is the page key, which isViewFromObject
                // compares by identity.
                View view = adapter.getView(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Dots are sized here only if the indicator was set first; otherwise setFlowIndicator does
        // it.
        if (indicator != null) {
            indicator.setCount(adapter.getCount());
            indicator.setCurrent(getCurrentItem());
        }
    }

    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        indicator = flowIndicator;
        PagerAdapter adapter = getAdapter();
        // flowIndicator must not be null. With no adapter yet, it shows zero dots until setAdapter
        // runs.
        indicator.setCount(adapter == null ? 0 : adapter.getCount());
        indicator.setCurrent(getCurrentItem());
    }
}
