/*
 * A blank view whose drawing, size and touch handling come from a MingPanAdapter. Touches are fed
 * to a GestureDetector on the main looper, and its listener receives this view.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter;

public class MingPanView extends View
{

	public MingPanView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initGestures(context);
	}

	public MingPanView(Context context)
	{
		super(context);
		initGestures(context);
	}

	private void initGestures(Context context)
	{
		Handler handler = new Handler(Looper.getMainLooper());
		// gestureListener is a field initializer, so it is already set when the constructors call
		// this.
		gestureDetector = new GestureDetector(context, gestureListener, handler);
	}

	public MingPanAdapter getMingAdapter()
	{
		return adapter;
	}

	GestureDetector.OnGestureListener gestureListener = new MingPanGestureListener(this);

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (adapter != null)
			adapter.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (adapter != null)
		{
			int w = adapter.getViewWidth();
			int h = adapter.getViewHeight();
			// -1 in either dimension falls back to normal measurement from the parent's specs.
			if (w != -1 && h != -1)
			{
				setMeasuredDimension(w, h);
				return;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Without an adapter, no gestures are detected and the default View handling applies.
		if (adapter != null)
			return gestureDetector.onTouchEvent(event);
		else
			return super.onTouchEvent(event);
	}

	public void setMingAdapter(MingPanAdapter adapter)
	{
		// Only stores the adapter; it takes effect on the next measure, draw or touch.
		this.adapter = adapter;
	}

	protected MingPanAdapter adapter;
	private GestureDetector gestureDetector;
}
