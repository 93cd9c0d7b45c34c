package oms.mmc.app.eightcharacters.entity.bean;

/**
 * Marks the beans that the bazi requests and pay contents are built from.
 */
public interface BaseBean {
}
