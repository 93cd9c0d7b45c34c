/*
 * Base for anything DrawManager paints: an id that DrawManager.getDraw(String) matches on, a
 * lazily created key-value map for per-item data, and the draw method each subclass supplies.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;

import java.util.HashMap;

public abstract class ElementDraw
{
    private String id = "";

    private HashMap<String, Object> dataMap;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key)
    {
        return (T) getDataMap().get(key);
    }

    public <T> T getData(String key, T defaultvalue)
    {
        // Falls back to the default when the key is absent or maps to null.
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

    protected abstract void draw(Canvas canvas);
}
