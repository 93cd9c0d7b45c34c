/*
 * Single-method callback taking one int; implementers define what it means.
 */
package oms.mmc.naming.modul;

public interface RightOnClick {
	public void rightOnclick(int i);
}
