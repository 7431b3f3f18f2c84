/*
 * Runs Syncer.sync on libraries from TestLibrary with a real TFileWorker, collecting each status
 * message the Syncer passes to its callback.
 */
package net.fendatix.floatsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.fendatix.io.TFileWorker;

public class SyncerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mirrorsThePlaylistsIntoTheFolder() throws Exception {
		LibParser lp = new LibParser();
		lp.parse(TestLibrary.write(tmp.getRoot(), "lib.xml", "Road:1,2", "Calm:2,3", "Rest:4"));
		File dir = tmp.newFolder("device");
		// stale.mp3 is in no chosen playlist and should be deleted; 2.mp3 already exists with
		// other content and should stay as it is, so an existing name is not copied again.
		Files.writeString(new File(dir, "stale.mp3").toPath(), "old");
		Files.writeString(new File(dir, "2.mp3").toPath(), "kept");

		List<String> statuses = new ArrayList<String>();
		// Only Road and Calm are synced, so Rest's track 4 must not be copied.
		new Syncer(statuses::add).sync(lp.getPlaylists().subList(0, 2), lp.getSongs(), dir,
				new TFileWorker());

		assertFalse(new File(dir, "stale.mp3").exists());
		assertEquals("song 1", Files.readString(new File(dir, "1.mp3").toPath()));
		assertEquals("kept", Files.readString(new File(dir, "2.mp3").toPath()));
		assertTrue(new File(dir, "3.mp3").exists());
		assertFalse(new File(dir, "4.mp3").exists());
		assertEquals("1.mp3\n2.mp3\n", Files.readString(new File(dir, "Road.m3u").toPath()));
		assertEquals("2.mp3\n3.mp3\n", Files.readString(new File(dir, "Calm.m3u").toPath()));
		// Six messages: one deletion, two copies (1 and 3, not 2), two playlists and the
		// completion; deletion comes first and completion last, while the order of the middle four
		// is not checked.
		assertEquals(6, statuses.size());
		assertEquals("Deleting stale.mp3", statuses.get(0));
		assertTrue(statuses.containsAll(List.of("Copying 1.mp3", "Copying 3.mp3",
				"Creating playlist Road", "Creating playlist Calm")));
		assertEquals("Sync completed.", statuses.get(5));
	}

	@Test
	public void aSongThatCannotBeCopiedFailsTheSync() throws Exception {
		LibParser lp = new LibParser();
		lp.parse(TestLibrary.write(tmp.getRoot(), "lib.xml", "Road:1,2"));
		// Removing the source of track 2 makes its copy fail; the IOException names the file and
		// no completion message is sent.
		new File(tmp.getRoot(), "music/2.mp3").delete();
		File dir = tmp.newFolder("device");

		List<String> statuses = new ArrayList<String>();
		try {
			new Syncer(statuses::add).sync(lp.getPlaylists(), lp.getSongs(), dir, new TFileWorker());
			fail("sync reported no failure");
		} catch (IOException e) {
			assertEquals("Could not copy 2.mp3", e.getMessage());
		}
		assertFalse(statuses.contains("Sync completed."));
	}
}
