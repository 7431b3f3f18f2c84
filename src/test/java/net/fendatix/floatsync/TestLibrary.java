package net.fendatix.floatsync;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TreeSet;

/**
 * Test helper: writes small music files and a key/value XML library that names them.
 */
class TestLibrary {

	/**
	 * Writes dir/music/ID.mp3 for each track id the playlists use, and dir/libName listing those
	 * tracks and the playlists, each given as "NAME:ID,ID".
	 */
	static File write(File dir, String libName, String... playlists) throws IOException {
		File music = new File(dir, "music");
		music.mkdirs();
		TreeSet<String> ids = new TreeSet<String>();
		String pls = "";
		for (String pl : playlists) {
			String[] parts = pl.split(":");
			pls += "<dict><key>Name</key><string>" + parts[0] + "</string>"
					+ "<key>Playlist Items</key><array>";
			for (String id : parts[1].split(",")) {
				ids.add(id);
				pls += "<dict><key>Track ID</key><integer>" + id + "</integer></dict>";
			}
			pls += "</array></dict>\n";
		}
		String tracks = "";
		for (String id : ids) {
			File song = new File(music, id + ".mp3");
			Files.writeString(song.toPath(), "song " + id);
			tracks += "<key>" + id + "</key><dict><key>Track ID</key><integer>" + id
					+ "</integer><key>Name</key><string>Song " + id + "</string>"
					+ "<key>Location</key><string>" + song.toURI() + "</string></dict>\n";
		}
		File lib = new File(dir, libName);
		Files.writeString(lib.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<plist version=\"1.0\"><dict>\n<key>Tracks</key><dict>\n" + tracks
				+ "</dict>\n<key>Playlists</key><array>\n" + pls + "</array>\n</dict></plist>\n");
		return lib;
	}
}
