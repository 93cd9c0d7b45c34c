/*
 * Contract for network data sources that can cancel requests by any number of tags.
 */
package oms.mmc.app.eightcharacters.net.base;

public interface BaseNetData{
	//取消请求
	void requestCancle(String... tag);
}
