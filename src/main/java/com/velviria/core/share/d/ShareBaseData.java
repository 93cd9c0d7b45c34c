/*
 * Declares an empty data class with no fields or methods.
 */
package com.velviria.core.share.d;

public class ShareBaseData {
}
