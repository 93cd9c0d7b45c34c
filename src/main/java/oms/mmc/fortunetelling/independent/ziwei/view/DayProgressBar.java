/*
 * Draws a progress bar with its percentage as white text centred on it, and animates toward a
 * target value. A message with what 0 and arg1 set to the target moves progress one unit, then
 * reposts itself every 50 ms until progress equals the target. The handler is built lazily on the
 * main looper with this view as its callback. The text size follows a quarter of the measured
 * width.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DayProgressBar extends ProgressBar implements Handler.Callback
{
	private Handler handler = null;

	public DayProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	public DayProgressBar(Context context)
	{
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	@Override
	public Handler getHandler()
	{
		// Creates the handler on first call and reuses it after that, so every step goes through
		// the same main-thread queue.
		if (handler != null)
			return handler;
		handler = new Handler(Looper.getMainLooper(), this);
		return handler;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		// Example: progress 10 and target 13 take three steps, 150 ms apart. Messages with any
		// other what value are consumed and ignored.
		if (msg.what == 0)
		{
			int progress = getProgress();
			int target_p = msg.arg1;
			if (target_p != progress)
			{
				if (progress > target_p)
					setProgress(--progress);
				else
					setProgress(++progress);
				Message msgg = new Message();
				msgg.what = 0;
				msgg.arg1 = target_p;
				getHandler().sendMessageDelayed(msgg, 50);
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The ratio is truncated to an int: 33 of max 200 gives 16.5 and shows "16%".
		String text = (int) (getProgress() / (float) (getMax()) * 100) + "%";
		float text_width = paint.measureText(text);
		// The baseline is half the text size above the centre minus the ascent, which is negative,
		// so the glyphs sit roughly vertically centred.
		canvas.drawText(text, getWidth() / 2 - text_width / 2, getHeight() / 2 - paint.getTextSize() / 2 - paint.ascent(), paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		paint.setTextSize(width / 4);
	}

	@Override
	public void setProgress(int progress)
	{
		super.setProgress(progress);
	}

	private Paint paint;
}
