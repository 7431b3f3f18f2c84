/*
 * Parses libraries written by TestLibrary and checks that LibParser keeps playlists in file order
 * with their track ids, and that it maps each track id to a song whose uri is the file's location.
 */
package net.fendatix.floatsync;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsSongsAndPlaylists() throws Exception {
		File lib = TestLibrary.write(tmp.getRoot(), "lib.xml", "Road:1,2", "Calm:2,3");
		LibParser lp = new LibParser();
		lp.parse(lib);

		assertEquals("[Road, Calm]", lp.getPlaylists().toString());
		assertEquals(Arrays.asList(2, 3), lp.getPlaylists().get(1).songs);
		// Track 2 is in both playlists but gives a single key in the song map.
		assertEquals(Set.of(1, 2, 3), lp.getSongs().keySet());
		assertEquals(new File(tmp.getRoot(), "music/2.mp3").toURI(), lp.getSongs().get(2).uri);
	}

	@Test
	public void resetForgetsThePreviousFile() throws Exception {
		LibParser lp = new LibParser();
		lp.parse(TestLibrary.write(tmp.getRoot(), "one.xml", "Road:1,2"));
		// Without reset, the second parse would be checked against Road and tracks 1 and 2 from
		// the first file.
		lp.reset();
		lp.parse(TestLibrary.write(tmp.getRoot(), "two.xml", "Solo:3"));

		assertEquals("[Solo]", lp.getPlaylists().toString());
		assertEquals(Set.of(3), lp.getSongs().keySet());
	}
}
