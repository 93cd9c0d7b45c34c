/*
 * Marker interface that makes every implementing bean Java-serializable and adds no members.
 */
package oms.mmc.liba_home.bean;

import java.io.Serializable;

public interface BaseBean extends Serializable {
}
