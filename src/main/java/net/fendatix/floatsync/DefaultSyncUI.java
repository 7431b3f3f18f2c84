/*
 * Prints each status message on its own line to standard output; a Syncer built with no UI gets
 * one of these.
 */
package net.fendatix.floatsync;

public class DefaultSyncUI implements SyncUI {

	@Override
	public void setStatus(String status) {
		System.out.println(status);
	}

}
