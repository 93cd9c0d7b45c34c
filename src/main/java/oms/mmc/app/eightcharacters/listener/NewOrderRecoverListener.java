/*
 * Three callbacks: bazi and dade each report a boolean flag, and success takes no data.
 */
package oms.mmc.app.eightcharacters.listener;

/**
 * 用于新版订单恢复时 成功以及出错信息的接收。
 */
public interface NewOrderRecoverListener {
    void bazi(boolean isBazi);

    void dade(boolean isDadefa);

    void success();
}
