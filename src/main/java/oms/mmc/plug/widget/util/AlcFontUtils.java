/*
 * An empty utility class that declares no fields or methods.
 */
package oms.mmc.plug.widget.util;

public class AlcFontUtils {
}
