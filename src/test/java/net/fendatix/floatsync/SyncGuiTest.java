/*
 * Opens the real SyncGui window and works it through its fields: the checklist model, the Sync
 * button, the status label and the two file panes. Changes are made on the event dispatch thread
 * with invokeAndWait, so each assertion that follows sees their effects.
 */
package net.fendatix.floatsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.fendatix.gui.TFilePane;

/**
 * Drives the window as a user would; needs a display (CI runs it under Xvfb).
 */
public class SyncGuiTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File ini = new File("sync.ini");
	SyncGui gui;

	@After
	public void tearDown() throws Exception {
		if ( gui != null ) {
			// Disposed on the event thread so that a window from one test does not stay open into
			// the next.
			SwingUtilities.invokeAndWait(() -> gui.sv.dispose());
		}
		ini.delete();
	}

	/** Puts a file in a pane and tells the window, as Choose does once the chooser approves. */
	private void choose(TFilePane pane, File f) throws Exception {
		// Setting the file alone is not enough; the window reacts to the file chosen notification
		// sent right after it.
		SwingUtilities.invokeAndWait(() -> {
			pane.setFile(f);
			pane.notifyObservers(new FilePaneObservableCommand(0, pane, "file chosen"));
		});
	}

	@Test
	public void startsFromSyncIniAndSyncsTheTickedPlaylist() throws Exception {
		File lib = TestLibrary.write(tmp.getRoot(), "lib.xml", "Road:1,2", "Calm:3");
		File dir = tmp.newFolder("device");
		Files.write(ini.toPath(), List.of(lib.getAbsolutePath(), dir.getAbsolutePath()));
		gui = new SyncGui();
		// sync.ini is deleted right after the window has read it, so the check at the end shows
		// that a sync writes it again.
		ini.delete();

		assertTrue(gui.sv.btnSync.isEnabled());
		assertEquals(2, gui.sv.plModel.getRowCount());
		SwingUtilities.invokeAndWait(() -> {
			// Ticks row 1, Calm, in the same event-thread task as the click, so the click sees the
			// tick.
			gui.sv.plModel.setValueAt(true, 1, 0);
			gui.sv.btnSync.doClick();
		});
		// The status reaches its final text some time after the click, so the test polls up to 100
		// times at 100 ms, about ten seconds, before checking.
		for (int i = 0; i < 100 && !gui.sv.lblStatus.getText().equals("Sync completed."); i++) {
			Thread.sleep(100);
		}

		assertEquals("Sync completed.", gui.sv.lblStatus.getText());
		assertEquals("3.mp3\n", Files.readString(new File(dir, "Calm.m3u").toPath()));
		assertFalse(new File(dir, "1.mp3").exists());
		assertEquals(List.of(lib.getAbsolutePath(), dir.getAbsolutePath()),
				Files.readAllLines(ini.toPath()));
	}

	@Test
	public void choosingALibraryAndAFolderEnablesSyncUntilABadLibrary() throws Exception {
		// With no sync.ini, the window starts with empty panes and Sync disabled.
		ini.delete();
		gui = new SyncGui();
		assertFalse(gui.sv.btnSync.isEnabled());

		File lib = TestLibrary.write(tmp.getRoot(), "lib.xml", "Road:1", "Calm:2", "Rest:3");
		choose(gui.sv.fpLib, lib);
		assertEquals(3, gui.sv.plModel.getRowCount());
		assertEquals("Rest", gui.sv.plModel.getValueAt(2, 1).toString());
		// A library alone does not enable Sync; a folder must also be chosen.
		assertFalse(gui.sv.btnSync.isEnabled());
		choose(gui.sv.fpDir, tmp.newFolder("device"));
		assertTrue(gui.sv.btnSync.isEnabled());

		File bad = tmp.newFile("notes.txt");
		Files.writeString(bad.toPath(), "not a library");
		choose(gui.sv.fpLib, bad);
		// A file that does not parse as a library sets this status and disables Sync although the
		// folder is still chosen; picking the good library again enables it.
		assertEquals("Bad library file", gui.sv.lblStatus.getText());
		assertFalse(gui.sv.btnSync.isEnabled());
		choose(gui.sv.fpLib, lib);
		assertTrue(gui.sv.btnSync.isEnabled());
	}
}
