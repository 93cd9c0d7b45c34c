/*
 * Gives the whole process one guide configuration through a lazily created singleton, using
 * double-checked locking on the volatile instance field. The constructor fills json by
 * Base64-decoding a fixed string. Nothing in this class writes images, backgroundRes or
 * pointDrawables, so they keep null, 0 and null. The constructor is public, so calling new yields
 * an instance separate from the singleton.
 */
package oms.mmc.viewpaper.model;

import java.io.IOException;

import oms.mmc.codec.Base64Util;
import oms.mmc.util.LogUtil;

public class GuideConfig {

    private static volatile GuideConfig instance;

    private boolean enabled;
    private int[] images;
    public String json;
    private int backgroundRes; //引导图背景图
    private int[] pointDrawables;

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int[] getImages() {
        // Returns null and logs a reminder while no image array is set. The activity treats null
        // as a reason to finish at once.
        if (images == null) {
            LogUtil.d("请设置引导图的图片数组！");
            return null;
        }
        return images;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getJson() {
        return json;
    }

    public int[] getPointDrawables() {
        return pointDrawables;
    }

    /**
     * Only this setter is synchronized; isEnabled reads the field without locking.
     */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static GuideConfig getInstance() {
        if (instance == null) {
            synchronized (GuideConfig.class) {
                if (instance == null) {
                    instance = new GuideConfig();
                }
            }
        }
        return instance;
    }

    public GuideConfig() {
        try {
            // On IOException json stays null. Otherwise the bytes become a String in the platform
            // default charset.
            byte[] bytes = Base64Util.decode("W3sicG9zdHRpbWUiOiIxNDA3OTk5MTg4IiwiYXBwa2V5IjoiTVRnd09XTXhNRE16WVRNNFlqQXkiLCJhcHB2ZXJzaW9uIjoiMy44LjMiLCJhcHB1cmwiOiJodHRwOlwvXC9vcGVuYm94Lm1vYmlsZW0uMzYwLmNuXC9pbmRleFwvZFwvc2lkXC8yMjU2MDQiLCJpc2VuYWJsZSI6IjEiLCJzaG93dHlwZSI6IjEiLCJhcHBkb3dubG9hZHR5cGUiOiIxIiwiaWQiOiI2IiwiYXBwdGl0bGUiOiLmi6nml6XnpZ7lmags5Ye66Zeo5aW95biu5omL77yBIiwiYmdkb3dubG9hZHR5cGUiOiIxIiwiYXBwbmFtZSI6IumhuuWOhiIsImFwcHR5cGUiOiIwIiwicGFrbmFtZSI6Im9tcy5tbWMuYXBwLmFsbWFuYWNfaW5sYW5kIiwiaW1ndXJsIjoiaHR0cDpcL1wvczEwMy5nZ3dhbi5jb21cL0ltYWdlc1wvZGFvbGlhbmc0LnBuZyJ9XQ==");
            json = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
