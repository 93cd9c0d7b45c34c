/*
 * Runs an animation loop on a Handler, which the public constructor binds to its own background
 * HandlerThread, and keeps an ordered list of ElementDraw items plus a shared key-value map. Each
 * lifecycle and timing event is a message. START creates the guide tree once width and height are
 * known, GUIDE asks the guides to advance, and DRAW or DRAW_DRAW wrap onUpdateDraw between the
 * prepare and finish callbacks. DRAW_DRAW schedules the next one by the draw delay, so a pending
 * DRAW_DRAW means the loop is running. Guides are attached through posted runnables, so they
 * change on the handler thread in order with drawing.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DrawManager
 *
 */
public class DrawManager implements Handler.Callback
{
    /**
     * At this value there is no repeating loop; any larger value, 0 included, makes each handled
     * DRAW_DRAW schedule the next.
     */
    public static final int DELAY_WAIT = -1;           //等待数

    private static final int GUIDE = 1000;         //执行信息

    private static final int DRAW_DRAW = 1001;     //绘制   信息

    private static final int START = 1002;         //启动   信息

    private static final int DRAW = 1003;          //绘制信息（无延时）

    private int drawDelay = DELAY_WAIT;            //绘制延时

    /**
     * Set only by the START message, and only once; it gates both the background queue and
     * setDrawDelay.
     */
    private boolean isCreated = false;             //绘制准备是否完成

    private boolean isInMainThread;                //是否在主线程

    private Handler guideHandler;                  //消息处理

    private ManagerDrawGuide mainDrawGuide;        //主指南

    private List<ElementDraw> drawList;            //绘制呈现

    private Context mContext;

    private int localWidth;

    private int localHeight;

    private HashMap<String, Object> dataMap;

    /**
     * Only the no-argument constructor is public, and it selects the background thread.
     */
    private DrawManager(boolean isInMainThread)
    {
        this.isInMainThread = isInMainThread;
        init();
    }

    public DrawManager()
    {
        this(false);
    }

    /**
     * 初始化
     */
    private void init()
    {
        mainDrawGuide = new ManagerDrawGuide();
        drawList = new ArrayList<ElementDraw>();
        if (isInMainThread)
        {
            /*
             * creates a Handler referencing the main application
             * Looper.
             */
            guideHandler = new Handler(Looper.getMainLooper(), this);
        }
        else
        {
            /*
             * creates a handlerThread for the Handler to use, and
             * starts the new thread.
             */
            HandlerThread handlerThread = new HandlerThread("guideThread");
            handlerThread.start();

            /*
             * creates a Handler referencing the looper for the
             * handlerThread that's been created above.
             */
            guideHandler = new Handler(handlerThread.getLooper(), this)
            {
                @Override
                public void dispatchMessage(Message msg)
                {
                    /*
                     * 未创建且不是启动消息时，重新投递该消息
                     */
                    if (!isCreated && START != msg.what)
                    {
                        long atTime = msg.getData().getLong("atTime", msg.getWhen() - 1);/*记录原始投递时间*/
                        Message m = Message.obtain(msg);
                        m.getData().putLong("atTime", atTime);
                        sendMessageAtTime(m, atTime);
                    }
                    else
                    {
                        super.dispatchMessage(msg);
                    }
                }
            };
        }
    }

    protected void onCreate()
    {
        // Time 0 is already past, so START goes ahead of messages queued for later times.
        guideHandler.sendEmptyMessageAtTime(START, 0);
    }

    public boolean isCreated()
    {
        return isCreated;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case GUIDE:
                /*
                 * 通知指南执行
                 */
                mainDrawGuide.onGuide();
                break;
            // There is no break here: DRAW_DRAW falls through into DRAW, so it schedules the next
            // GUIDE and DRAW_DRAW and also draws now. With drawDelay at -1 it draws once and the
            // loop ends.
            case DRAW_DRAW:
                if (getDrawDelay() > DELAY_WAIT)
                {
                    /*
                     * 按绘制延迟安排下一次绘制
                     */
                    updateDrawWithGuide(getDrawDelay(), DRAW_DRAW);
                }
            case DRAW:
                /*
                 * 通知绘制准备
                 */
                mainDrawGuide.onDrawPrepare();
                onUpdateDraw();
                /*
                 * 通知绘制完毕
                 */
                mainDrawGuide.onDrawFinish();
                break;
            case START:
                synchronized (mainDrawGuide)
                {
                    // Creation needs both sizes to be positive. Otherwise the message is consumed
                    // and isCreated stays false, so another START is needed. The lock on
                    // mainDrawGuide covers the check and the set together.
                    if (!isCreated && getLocalWidth() > 0 && getLocalHeight() > 0)
                    {
                        isCreated = true;
                        // The manager must be set before onCreate, because
                        // ManagerDrawGuide.onCreate activates children only when a manager is
                        // present.
                        mainDrawGuide.setDrawManager(this);
                        mainDrawGuide.onCreate();
                    }
                }
                break;
        }
        return true;
    }

    private void updateDrawWithGuide(int drawDelay)
    {
        updateDrawWithGuide(drawDelay, DRAW);
    }

    private void updateDrawWithGuide(int drawDelay, int what)
    {
        // GUIDE goes out with no delay ahead of the draw message, so the guides advance once and
        // the draw follows after drawDelay.
        gotoGuide(0);
        updateDraw(drawDelay, what);
    }



    private void gotoGuide(int delay)
    {
        Message msg = new Message();
        msg.what = GUIDE;
        guideHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * 更新绘制
     * @param delay
     */
    public void updateDraw(int delay)
    {
        updateDraw(delay, DRAW);
    }

    /**
     * 更新绘制
     * @param delay
     * @param what
     */
    private void updateDraw(int delay, int what)
    {
        Message msg = new Message();
        msg.what = what;
        guideHandler.sendMessageDelayed(msg, delay);
    }

    protected void onPause()
    {
        postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                // Runs on the handler thread after the messages queued before it. Removing
                // DRAW_DRAW stops the loop, since only a handled DRAW_DRAW schedules the next one.
                guideHandler.removeMessages(DRAW_DRAW);
                mainDrawGuide.onPause();
            }
        }, 0);
    }

    protected void onResume()
    {
        postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                // Restarts only when no DRAW_DRAW or GUIDE is pending, so resuming a running loop
                // does not start a second chain. Guides get onResume only in that case.
                if (!guideHandler.hasMessages(DRAW_DRAW) && !guideHandler.hasMessages(GUIDE))
                {
                    updateDraw(0, DRAW_DRAW);
                    mainDrawGuide.onResume();
                }
            }
        }, 0);
    }

    protected void onDestroy()
    {
        guideHandler.removeMessages(DRAW_DRAW);
        // The main looper is not quit here; only the private HandlerThread is stopped.
        if (!isInMainThread)
        {
            this.guideHandler.getLooper().quit();
        }
    }

    /**
     * 重置
     */
    public void reset()
    {
        /*
         * 移除所有项目（绘制和数据）
         */
        mainDrawGuide.removeAllChildGuide();
        // isCreated and drawDelay stay as they are, so guides added afterwards are activated at
        // once. The loop stays stopped until setDrawDelay or onResume posts a draw.
        removeAllDraw();
        clearData();
        guideHandler.removeMessages(DRAW_DRAW);
    }







    public int getDrawDelay()
    {
        return drawDelay;
    }



    public boolean hasDrawing()
    {
        return guideHandler.hasMessages(DRAW_DRAW);
    }



    public void setDrawDelay(int drawDelay)
    {
        // Drawing starts here only if the loop is idle and creation is done. Otherwise the new
        // delay takes effect when the running DRAW_DRAW reschedules, and -1 ends the loop there.
        // Example: setDrawDelay(16) while idle sends GUIDE now and DRAW_DRAW after 16 ms, which
        // then repeats every 16 ms; setDrawDelay(0) or -1 sends one GUIDE and one DRAW.
        if (!hasDrawing())
        {
            if (isCreated)
            {
                if (drawDelay > 0)
                {
                    updateDrawWithGuide(drawDelay, DRAW_DRAW);
                }
                else
                {
                    updateDrawWithGuide(0);
                }
            }
        }
        this.drawDelay = drawDelay;
    }

    public int getLocalWidth()
    {
        return localWidth;
    }

    protected void setLocalWidth(int localWidth)
    {
        this.localWidth = localWidth;
    }

    public int getLocalHeight()
    {
        return localHeight;
    }

    protected void setLocalHeight(int localHeight)
    {
        this.localHeight = localHeight;
    }

    public Context getContext()
    {
        return mContext;
    }

    protected void setContext(Context context)
    {
        this.mContext = context;
    }


    public boolean postDelayed(Runnable r, long delayMillis)
    {
        return guideHandler.postDelayed(r, delayMillis);
    }


    public boolean postAtTime(Runnable r, long uptimeMillis)
    {
        return guideHandler.postAtTime(r, uptimeMillis);
    }


    protected boolean onTouchEvent(MotionEvent event)
    {
        return mainDrawGuide.onTouchEvent(event);
    }


    /**
     * 添加绘制
     * @param draw
     */
    public void addDraw(ElementDraw draw)
    {
        drawList.add(draw);
    }



    public void addDraw(int index, ElementDraw draw)
    {
        drawList.add(index, draw);
    }



    public void removeDraw(int index)
    {
        drawList.remove(index);
    }



    public void removeDraw(ElementDraw draw)
    {
        drawList.remove(draw);
    }



    public void removeAllDraw()
    {
        drawList.clear();
    }



    public int getDrawCount()
    {
        return drawList.size();
    }


    @SuppressWarnings("unchecked")
    public <D extends ElementDraw> D getDraw(int index)
    {
        return (D) drawList.get(index);
    }


    public int getDrawIndex(ElementDraw draw)
    {
        return drawList.indexOf(draw);
    }


    @SuppressWarnings("unchecked")
    public <D extends ElementDraw> D getDraw(String drawId)
    {
        for (ElementDraw draw : drawList)
        {
            // Returns the first item whose id matches, or null if none does; drawId must not be
            // null.
            if (drawId.equals(draw.getId()))
            {
                return (D) draw;
            }
        }
        return null;
    }


    public void startDrawGuide(int delay, final DrawGuide guide)
    {
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // After the delay, on the handler thread, this replaces the guide at index 0, or
                // appends it when there are no guides.
                mainDrawGuide.setChildGuide(0, guide);
            }
        }, delay);
    }


    public void startDrawGuide(DrawGuide guide)
    {
        startDrawGuide(0, guide);
    }


    public void addDrawGuide(final DrawGuide guide)
    {
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mainDrawGuide.addChildGuide(guide);
            }
        }, 0);
    }

    public void clearData()
    {
        if (this.dataMap != null)
        {
            this.dataMap.clear();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key)
    {
        return (T) getDataMap().get(key);
    }

    public <T> T getData(String key, T defaultvalue)
    {
        // Returns the default both when the key is absent and when it maps to null.
        return getData(key) != null ? getData(key) : defaultvalue;
    }

    public void putData(String key, Object value)
    {
        getDataMap().put(key, value);
    }

    private HashMap<String, Object> getDataMap()
    {
        if (dataMap == null)
        {
            dataMap = new HashMap<String, Object>();
        }
        return dataMap;
    }

    protected void draw(Canvas canvas)
    {
        // Items are drawn in list order, so later entries paint over earlier ones; addDraw(index,
        // draw) controls the stacking.
        for (int i = 0; i < drawList.size(); i++)
        {
            drawList.get(i).draw(canvas);
        }
    }

    /**
     * Hook called between onDrawPrepare and onDrawFinish for each DRAW or DRAW_DRAW; it does
     * nothing here.
     */
    protected void onUpdateDraw()
    {
    }


    private class ManagerDrawGuide extends ParentDrawGuide
    {
        @Override
        protected void onCreate()
        {
            super.onCreate();
            // Guides added before START were stored without activation because the manager was
            // still null; this pass creates each of them now.
            for (int i = 0; i < getGuideList().size(); i++)
            {
                activateChildGuide(getGuideList().get(i));
            }
        }
    }
}
