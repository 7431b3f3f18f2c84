/*
 * A library song: its id and file URI. getFileName returns the last segment of the decoded path.
 */
package net.fendatix.floatsync;

import java.io.File;
import java.net.URI;

public class Song {
	URI uri;
	Integer id;

	String getFileName() {
		return new File(uri.getPath()).getName();
	}
}
