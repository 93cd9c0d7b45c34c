/*
 * Supplies the Activity class that payment requests from the page should start.
 */
package oms.mmc.web;

/**
 * 网页界面告诉网页用哪个支付界面
 */
public interface IGetPayActivity {

    Class<?> getPayActClass();
}
