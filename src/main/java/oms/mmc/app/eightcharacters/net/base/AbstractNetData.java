/*
 * Abstract base for network data classes that adds nothing to BaseNetData, so subclasses supply
 * requestCancle.
 */
package oms.mmc.app.eightcharacters.net.base;

public abstract class AbstractNetData implements BaseNetData{
	
}
