/*
 * A guide that holds an ordered list of child guides and forwards each hook to them in list order,
 * forming the tree DrawManager drives. Children receive the manager, a parent link and their
 * onCreate call only through activation, which needs this guide to have a manager already. Touch
 * events stop at the first child that consumes them.
 */
package oms.mmc.widget.graphics.anim;

import android.view.MotionEvent;

import java.util.ArrayList;

public class ParentDrawGuide extends DrawGuide
{
    private ArrayList<DrawGuide> guideList = new ArrayList<DrawGuide>();

    ArrayList<DrawGuide> getGuideList()
    {
        return guideList;
    }

    @Override
    protected void onGuide()
    {
        for (int i = 0; i < guideList.size(); i++)
        {
            guideList.get(i).onGuide();
        }
    }

    @Override
    protected void onDrawFinish()
    {
        for (int i = 0; i < guideList.size(); i++)
        {
            guideList.get(i).onDrawFinish();
        }
    }

    @Override
    protected void onDrawPrepare()
    {
        for (int i = 0; i < guideList.size(); i++)
        {
            guideList.get(i).onDrawPrepare();
        }
    }



    @Override
    protected boolean onTouchEvent(MotionEvent event)
    {
        for (int i = 0; i < guideList.size(); i++)
        {
            if (guideList.get(i).onTouchEvent(event))
            {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void onPause()
    {
        for (int i = 0; i < guideList.size(); i++)
        {
            guideList.get(i).onPause();
        }
    }



    @Override
    protected void onResume()
    {
        for (int i = 0; i < guideList.size(); i++)
        {
            guideList.get(i).onResume();
        }
    }

    void activateChildGuide(DrawGuide drawGuide)
    {
        // A child is created once per manager: nothing happens while this guide has no manager,
        // and a child already bound to the same manager is not created again.
        if (getDrawManager() != null && getDrawManager() != drawGuide.getDrawManager())
        {
            drawGuide.setDrawManager(getDrawManager());
            drawGuide.setParentDrawGuide(this);
            drawGuide.onCreate();
        }
    }

    /**
     * 添加指南
     */
    public boolean addChildGuide(DrawGuide drawGuide)
    {
        return addChildGuide(guideList.size(), drawGuide);
    }

    /**
     * 添加指南
     */
    public boolean addChildGuide(int index, DrawGuide drawGuide)
    {
        if (!guideList.contains(drawGuide))
        {
            // Duplicates are rejected with false; the index follows List.add, so it must lie
            // between 0 and the current size.
            guideList.add(index, drawGuide);
            activateChildGuide(drawGuide);
            drawGuide.setParentDrawGuide(this);
            return true;
        }
        return false;
    }

    /**
     * 设置指南
     */
    public boolean setChildGuide(int index, DrawGuide drawGuide)
    {
        if (!guideList.contains(drawGuide))
        {
            // An index past the end appends instead of throwing. An index in range replaces the
            // old child, which gets no further callbacks.
            if (guideList.size() > index)
            {

                guideList.set(index, drawGuide);
                activateChildGuide(drawGuide);
            }
            else
            {

                guideList.add(drawGuide);
                activateChildGuide(drawGuide);
            }
            return true;
        }
        return false;
    }



    public int getChildGuideCount()
    {
        return guideList.size();
    }



    public boolean removeChildGuide(DrawGuide drawGuide)
    {
        // The removed guide gets no pause or other callback and keeps its manager, so adding it
        // back under the same manager does not call its onCreate again.
        return guideList.remove(drawGuide);
    }



    public void removeAllChildGuide()
    {
        guideList.clear();
    }
}
