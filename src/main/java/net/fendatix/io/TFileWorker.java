package net.fendatix.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * File worker takes care of manipulating files.
 * 
 */
public class TFileWorker {

	/**
	 * Copies the file to the path provided.
	 * 
	 * @param inFile
	 *            the file to be copied.
	 * @param targetPath
	 *            the path to copy the file to.
	 * @return true if the process is done successful
	 */
	public boolean copy(File inFile, File targetPath) {

		// The copy keeps the source name and is written inside targetPath, which must be a
		// directory. An existing file with that name is overwritten.
		// Both channels are closed however the copy ends.
		try (FileChannel src = new FileInputStream(inFile).getChannel();
				FileChannel dst = new FileOutputStream(new File(targetPath, inFile
						.getName())).getChannel()) {

			// Bytes are copied from position 0 up to the source size read at this moment. A full
			// disk may stop the transfer short without an error, so the count is checked.
			long size = src.size();
			if (dst.transferFrom(src, 0, size) < size) {
				throw new IOException("Only part of " + inFile + " was copied");
			}

		} catch (IOException ex) {
			// Failures print to standard output and return false.
			System.out.println(ex);
			return false;
		}
		return true;
	}

	/**
	 * This lists the files in the directory at the moment.
	 * 
	 * @param targetFolder
	 *            the directory to list
	 * @return the files (not directories) in the directory
	 */
	public List<File> getFiles(File targetFolder) throws IOException {
		// targetFolder must be a readable directory, because otherwise listFiles gives null and
		// the loop throws.
		File[] children = targetFolder.listFiles(); // list files
		List<File> files = new ArrayList<File>(); // list to store result
		// The order follows listFiles, which guarantees none.
		for (File e : children) {
			if (e.isFile()) {
				// only take the files in.
				files.add(e);
			}
		}
		return files;
	}

	/**
	 * Get a list of file names from the given location.
	 * 
	 * @param targetFolder
	 *            the directory to list
	 * @return list of files
	 */
	public List<String> getFileNames(File targetFolder) throws IOException {
		List<File> children = getFiles(targetFolder); // get the files
		List<String> files = new ArrayList<String>(); // results
		for (File e : children) {
			// Only names are kept, without the folder path.
			files.add(e.getName()); // write only the names
		}
		return files;
	}

}
