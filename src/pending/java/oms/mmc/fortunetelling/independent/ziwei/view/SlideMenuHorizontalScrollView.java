/*
 * A horizontal scroller holding a main view and a side menu inflated from one layout. Scroll 0
 * shows the main view, and scrolling by the menu width reveals the menu. Touch moves scroll the
 * view only once it is already away from 0. On release, a partly open menu snaps closed or fully
 * open according to the direction of the last movement. A pre-draw listener built with this view
 * is attached in init.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.util.Logger;

public class SlideMenuHorizontalScrollView extends HorizontalScrollView
{
	private ViewGroup mMenuContainer;
	View mainView;
	View menuView;
	OnSlideMenuPreDrawListener slideListener;
	float x = 0;
	float y = 0;
	float lastX = 0;
	float lastY = 0;

	public SlideMenuHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public SlideMenuHorizontalScrollView(Context context)
	{
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		inflate(context, R.layout.ziwei_plug_menu_container_layout, this);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);

		mMenuContainer = (ViewGroup) findViewById(R.id.menu_container);
		mainView = findViewById(R.id.menu_container_main);
		menuView = findViewById(R.id.menu_container_menu);
		getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	}

	public final void openMenu()
	{
		// Scrolls by the menu width, not to it, relative to the current position.
		smoothScrollBy(menuView.getWidth(), 0);
	}

	public final boolean isMenuOpen()
	{
		float scrollX = (float) getScrollX();
		// Any non-zero scroll counts as open, including a partly open menu.
		return (scrollX != 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean rts = false;
		try
		{
			// Errors from the base class are logged and treated as not intercepting.
			rts = super.onInterceptTouchEvent(ev);
		} catch (Exception e)
		{
			Logger.error(e.getMessage(), e);
		}
		return rts;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		boolean rts = false;
		if (ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			// x keeps the raw X from the previous move, so the span from x to lastX is the latest
			// step.
			x = lastX;
			y = lastY;
			lastX = ev.getRawX();
			lastY = ev.getRawY();
			if (isMenuOpen())
			{
				try
				{
					rts = super.onTouchEvent(ev);
				} catch (Exception e)
				{
					Logger.error(e.getMessage(), e);
				}
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP)
		{
			int scrollX = getScrollX();
			// Example: a previous move at x 300 and a release at 320 give 20, so a rightward
			// release closes the menu; zero or negative opens it fully. A release at scroll 0 or
			// at full menu width leaves the scroll as it is.
			int limit = (int) (ev.getRawX() - x);
			if (scrollX != 0 && scrollX < menuView.getWidth())
			{
				if (limit > 0)
				{
					smoothScrollTo(0, 0);
				} else
				{
					smoothScrollTo(menuView.getWidth(), 0);
				}
			}
			// Only x and y are reset; lastX and lastY keep their values.
			x = 0;
			y = 0;
		}
		return rts;
	}


	private ViewTreeObserver.OnPreDrawListener preDrawListener = new SlideMenuPreDrawListener(this);

	public void setOnSlideMenuPreDrawListener(OnSlideMenuPreDrawListener l)
	{
		this.slideListener = l;
	}


}
