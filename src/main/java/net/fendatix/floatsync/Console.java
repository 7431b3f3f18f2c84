/*
 * Runs the command-line sync. The library path and target directory come from sync.ini if it
 * exists; otherwise the user is prompted for them and both are saved there. The library is then
 * parsed with LibParser and the playlists are printed with numbers. The user enters a list of
 * those numbers, and the chosen playlists go to a Syncer that reports to standard output.
 */
package net.fendatix.floatsync;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fendatix.io.TFileWorker;
import net.fendatix.util.TFileNameParser;
import net.fendatix.util.TIntListParser;
import net.fendatix.util.console.TPrompter;

class Console {

	List<Playlist> playlists;
	Map<Integer, Song> songs;

	BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));

	public Console() throws IOException {
	}

	/**
	 * Numbering starts at 0 so each shown number is the index later passed to playlists.get. For
	 * example, playlists A and B give "0. A\n1. B\n".
	 */
	protected String constructPlaylistPrompt(List<Playlist> playlists) {
		String result = "Choose one of the playlist(s) below:\n";
		int counter = 0;
		for (Playlist pl : playlists) {
			result += counter + ". " + pl.name + "\n";
			counter++;
		}
		return result;
	}

	public void sync() throws Exception {
		File libFile = null;
		File dir = null;

		File f = new File("sync.ini");
		// sync.ini holds two lines: the absolute library path first, then the target directory.
		boolean firstTime = !f.exists();
		if (!firstTime) {
			BufferedReader iniReader = new BufferedReader(
					new InputStreamReader(new FileInputStream(f)));
			libFile = new File(iniReader.readLine());
			dir = new File(iniReader.readLine());
			iniReader.close();
		} else {
			TPrompter<File> fp = new TPrompter<File>(new TFileNameParser(),
					stdin);
			libFile = fp.prompt("Enter the library file name: ");
			// A null answer ends the run before sync.ini is written, so the next start prompts
			// again.
			if (libFile == null) {
				return;
			}
			dir = fp.prompt("Enter the directory to sync to: ");
			if (dir == null) {
				return;
			}
			PrintWriter iniWriter = new PrintWriter(new FileOutputStream(f));
			iniWriter.println(libFile.getAbsolutePath());
			iniWriter.println(dir.getAbsolutePath());
			iniWriter.close();
		}

		LibParser lp = new LibParser();
		lp.parse(libFile);
		playlists = lp.getPlaylists();
		songs = lp.getSongs();

		System.out.println(constructPlaylistPrompt(playlists));

		// The bound is the highest number the prompt listed; for example, three playlists give 2.
		TIntListParser ilparser = new TIntListParser(playlists.size() - 1);
		TPrompter<List<Integer>> ilprompter = new TPrompter<List<Integer>>(
				ilparser, stdin);

		List<Integer> ilist = ilprompter
				.prompt("Enter the playlists to sync: ");
		if (ilist == null) {
			return;
		}

		List<Playlist> syncedPlaylists = new ArrayList<Playlist>();
		// Selected playlists keep the order in which their numbers were entered.
		for (Integer index : ilist) {
			syncedPlaylists.add(playlists.get(index));
		}

		Syncer syncer = new Syncer();
		TFileWorker fw = new TFileWorker();

		syncer.sync(syncedPlaylists, songs, dir, fw);

	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		console.sync();
	}

}
