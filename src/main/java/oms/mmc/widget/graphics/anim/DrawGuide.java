/*
 * A guide is a set of empty hooks that DrawManager drives on its handler thread through a tree of
 * ParentDrawGuide nodes: creation, a guide step, before and after each draw pass, touch, pause and
 * resume. Its manager and parent are set when a parent activates it.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.view.MotionEvent;

/**
 * DrawGuide
 *
 */
public class DrawGuide
{
    private DrawManager drawManager;
    private ParentDrawGuide parentDrawGuide;

    protected DrawManager getDrawManager()
    {
        return drawManager;
    }

    void setDrawManager(DrawManager drawManager)
    {
        this.drawManager = drawManager;
    }

    protected ParentDrawGuide getParentDrawGuide()
    {
        return parentDrawGuide;
    }

    void setParentDrawGuide(ParentDrawGuide parentDrawGuide)
    {
        this.parentDrawGuide = parentDrawGuide;
    }

    protected Context getContext()
    {
        // Valid only after activation, because the manager is null until then.
        return getDrawManager().getContext();
    }


    /**
     * 当绘制准备完成
     */
    protected void onCreate()
    {
    }


    protected void onGuide()
    {
    }


    protected void onDrawPrepare()
    {
    }



    protected void onDrawFinish()
    {
    }




    protected boolean onTouchEvent(MotionEvent event)
    {
        return false;
    }

    protected void onPause()
    {
    }


    protected void onResume()
    {
    }
}
