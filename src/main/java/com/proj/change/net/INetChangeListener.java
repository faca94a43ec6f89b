/*
 * Callback with one method that takes no arguments, so an implementer must query the network state
 * itself.
 */
package com.proj.change.net;

public interface INetChangeListener {
	public void onNetChange();
}
