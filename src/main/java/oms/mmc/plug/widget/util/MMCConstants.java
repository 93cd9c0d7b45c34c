/*
 * An empty interface with no constants or methods.
 */
package oms.mmc.plug.widget.util;

public interface MMCConstants {
}
