package net.fendatix.floatsync;

import java.util.ArrayList;
import java.util.List;

/**
 * A named playlist holding the track ids of its songs, in library order.
 */
public class Playlist {
	String name;
	List<Integer> songs = new ArrayList<Integer>();

	/**
	 * The name, which is what the window's checklist shows for a playlist.
	 */
	@Override
	public String toString() {
		return name;
	}
}
