/*
 * One-method sink for progress text; Syncer reports each step through it.
 */
package net.fendatix.floatsync;

public interface SyncUI {
	public void setStatus(String status);
}
