/*
 * Makes a directory hold exactly the files of the chosen playlists, plus one m3u playlist file
 * each. The public sync collects the URI of every song in those playlists. The protected sync
 * deletes files in the directory whose names are not wanted, then copies in the wanted files that
 * are missing. Files are matched by name only. Each step is reported through ui.
 */
package net.fendatix.floatsync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fendatix.io.TFileWorker;

public class Syncer {

	SyncUI ui;

	public Syncer(SyncUI ui) {
		this.ui = ui;
	}

	public Syncer() {
		this(new DefaultSyncUI());
	}

	protected void sync(Set<URI> filesToSync, File dir, TFileWorker fw)
			throws IOException {

		// For example, /a/x.mp3 and /b/x.mp3 both become the name x.mp3, and a file already there
		// with that name is kept without comparing its content. m3u files from earlier runs are
		// not in this set, so they are deleted and written again later.
		List<File> filesOnDevice = fw.getFiles(dir);
		Set<String> fileNamesToSync = new HashSet<String>();
		for (URI uri : filesToSync) {
			fileNamesToSync.add(new File(uri.getPath()).getName());
		}

		for (File f : filesOnDevice) {
			if ( !fileNamesToSync.contains(f.getName()) ) {
				ui.setStatus("Deleting " + f.getName());
				f.delete();
			}
		}

		// Names are read again after the deletions, so the copy step sees the directory as it is
		// now.
		List<String> fileNamesOnDevice = fw.getFileNames(dir);
		for (URI uri : filesToSync) {
			File f = new File(uri.getPath());
			if ( !fileNamesOnDevice.contains(f.getName()) ) {
				if ( !fw.copy(f, dir) ) {
					// A partial copy would count as present at the next sync, so it is removed.
					new File(dir, f.getName()).delete();
					throw new IOException("Could not copy " + f.getName());
				}
				// Reported only after the copy succeeds.
				ui.setStatus("Copying " + f.getName());
			}
		}
	}

	public void createM3UFile(Playlist playlist, File dir,
			Map<Integer, Song> songs) throws IOException {
		String m3uPl = "";
		// Each line is the song's file name alone, which matches the name it has in the directory.
		// An id missing from songs makes get return null, and the call throws
		// NullPointerException.
		for (Integer i : playlist.songs) {
			m3uPl += songs.get(i).getFileName() + "\n";
		}

		// The playlist name is used as the file name as it is; an existing file with that name is
		// overwritten.
		File f = new File(dir, playlist.name + ".m3u");
		PrintWriter out = new PrintWriter(new FileOutputStream(f));
		out.print(m3uPl);
		out.close();
		// PrintWriter keeps write errors, such as a full disk, to itself until asked.
		if ( out.checkError() ) {
			throw new IOException("Could not write " + f.getName());
		}
	}

	public void sync(List<Playlist> playlists, Map<Integer, Song> songs,
			File dir, TFileWorker fw) throws Exception {

		// A set, so a song in several playlists is copied only once.
		Set<URI> filesToSync = new HashSet<URI>();

		for (Playlist pl : playlists) {
			for (Integer songId : pl.songs) {
				filesToSync.add(songs.get(songId).uri);
			}
		}

		// Files come first; the m3u files are written afterwards so the delete step does not
		// remove them.
		sync(filesToSync, dir, fw);

		for (Playlist pl : playlists) {
			createM3UFile(pl, dir, songs);
			ui.setStatus("Creating playlist " + pl.name);
		}

		ui.setStatus("Sync completed.");
	}
}
