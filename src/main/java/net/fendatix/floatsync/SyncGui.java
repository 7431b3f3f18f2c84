/*
 * Controls the Swing window. The constructor builds the SyncView with itself as controller, then
 * pre-fills the library and directory from sync.ini. setLibFile parses the library and refreshes
 * the playlist list. setSyncDir stores the target, and the Sync button is enabled once a library
 * has parsed and a directory is set. sync saves both paths to sync.ini and runs a Syncer on a new
 * thread, so status messages come from that thread.
 */
package net.fendatix.floatsync;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.UIManager;

import net.fendatix.io.TFileWorker;

public class SyncGui {

	/**
	 * True only if the most recent parse succeeded.
	 */
	boolean goodLib;
	File syncDir;

	LibParser lp;

	SyncView sv;

	/**
	 * First line of sync.ini. It is taken from the ini even when that file no longer exists, and
	 * after that only a successful parse changes it.
	 */
	String libFilePath;

	public SyncGui() {
		goodLib = false;
		syncDir = null;

		lp = new LibParser();
		// The view is shown before sync.ini is read, and the view calls back into this controller.
		sv = new SyncView("Floatsync", this);

		File f = new File("sync.ini");
		if ( f.exists() ) {
			try {
				BufferedReader iniReader = new BufferedReader(
						new InputStreamReader(new FileInputStream(f)));
				File libFile = new File(iniReader.readLine());
				libFilePath = libFile.getAbsolutePath();
				File dir = new File(iniReader.readLine());
				iniReader.close();
				// Paths that no longer exist are skipped, so their panes stay empty and the button
				// stays disabled.
				if ( libFile.exists() ) {
					sv.setLibFile(libFile);
					setLibFile(libFile);
				}
				if ( dir.exists() ) {
					sv.setSyncDir(dir);
					setSyncDir(dir);
				}
			} catch (IOException e) {
				System.out.println(e);
			}
		}
	}

	public void updateIniFile() {
		try {
			PrintWriter iniWriter = new PrintWriter(new FileOutputStream(
					"sync.ini"));
			iniWriter.println(libFilePath);
			iniWriter.println(syncDir.getAbsolutePath());
			iniWriter.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public void setLibFile(File libFile) {
		try {
			// Without reset, the new library's songs and playlists would be added to the old ones.
			lp.reset();
			lp.parse(libFile);
			goodLib = true;
			sv.resetPlaylist(lp.getPlaylists());
			// goodLib is true here, so the button needs only a directory.
			if ( goodLib && syncDir != null ) {
				sv.enableSyncBtn();
			}
		} catch (Exception e) {
			goodLib = false;
			sv.disableSyncBtn();
			sv.setStatus("Bad library file");
			e.printStackTrace();
		}
		// After a failed parse, libFilePath keeps the last good library, so sync.ini records that
		// one.
		if ( goodLib ) {
			libFilePath = libFile.getAbsolutePath();
		}
	}

	public void setSyncDir(File dir) {
		// No existence check here; SyncView checks the choice before calling.
		syncDir = dir;
		if ( goodLib ) {
			sv.enableSyncBtn();
		}
	}

	public void sync() {
		// syncDir is set here, because the button that leads to this call is enabled only after
		// setSyncDir.
		updateIniFile();

		List<Playlist> syncedPlaylists = sv.getSelectedPlaylists();

		TFileWorker fw = new TFileWorker();

		try {
			// Syncing runs on its own thread so the window stays responsive; status updates come
			// from that thread.
			// The songs are copied, since choosing another library meanwhile clears and refills
			// the parser's map.
			Thread t = new Thread(new RunnableSyncer(sv, syncedPlaylists,
					new HashMap<Integer, Song>(lp.getSongs()), syncDir, fw));
			t.start();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * A Syncer subclass that keeps the arguments so run can call the inherited sync on the new
	 * thread.
	 */
	private class RunnableSyncer extends Syncer implements Runnable {
		private List<Playlist> pls;
		private Map<Integer, Song> songs;
		private File dir;
		private TFileWorker fw;

		public RunnableSyncer(SyncView sv, List<Playlist> pls,
				Map<Integer, Song> songs, File dir, TFileWorker fw) {
			super();
			this.pls = pls;
			this.songs = songs;
			this.dir = dir;
			this.fw = fw;
			// Replaces the DefaultSyncUI set by super() so status goes to the window's label.
			ui = sv;
		}

		@Override
		public void run() {
			try {
				sync(pls, songs, dir, fw);
			} catch (Exception e) {
				System.out.println(e);
				ui.setStatus("Sync failed: " + e.getMessage());
			}
		}

	}

	public static void main(String[] args) throws Exception {

		// Uses Nimbus if it is installed; if it is missing or fails, the default look and feel
		// stays, silently.
		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ( "Nimbus".equals(info.getName()) ) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception e) {
		}
		// Building the controller is enough; the visible window keeps the program running.
		new SyncGui();
	}
}
