/*
 * Empty marker interface that declares no methods; UITService implements it.
 */
package com.velviria.core.uit;

public interface UITAction {
}
