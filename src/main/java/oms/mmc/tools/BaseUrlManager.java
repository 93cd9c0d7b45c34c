package oms.mmc.tools;

/**
 * 文字里链接的处理者：按 $ 后的标记字母选中，把一段文字变成可点击的 span
 */
public abstract class BaseUrlManager {

    /**
     * 本处理者的标记字母
     */
    public abstract String getShemeFlag();

    /**
     * id 对应的可点击 span，name 为显示的文字；没有时返回 null
     */
    public abstract Object getUrlSpan(String id, String name);
}
