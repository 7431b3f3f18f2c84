/*
 * Feeds scripted keyboard input to Console.sync by swapping System.in and System.out, then checks
 * the captured text, the sync.ini left in the working directory and the files written to a
 * temporary device folder. Each test starts with sync.ini deleted and a library where Road holds
 * tracks 1 and 2 and Calm holds track 3.
 */
package net.fendatix.floatsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the text mode with typed answers, in the working directory where it keeps sync.ini.
 */
public class ConsoleTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The relative path resolves against the JVM working directory, not the temporary folder, so
	 * setUp and tearDown delete it themselves.
	 */
	File ini = new File("sync.ini");
	File lib;
	File dir;
	/**
	 * The real streams are kept so tearDown can put them back even when a test fails halfway
	 * through a run.
	 */
	InputStream stdin = System.in;
	PrintStream stdout = System.out;

	@Before
	public void setUp() throws Exception {
		ini.delete();
		lib = TestLibrary.write(tmp.getRoot(), "lib.xml", "Road:1,2", "Calm:3");
		dir = tmp.newFolder("device");
	}

	@After
	public void tearDown() {
		System.setIn(stdin);
		System.setOut(stdout);
		ini.delete();
	}

	private String run(String typed) throws Exception {
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		new Console().sync();
		// Only stdout is restored here, so the test's own output goes to the console again; stdin
		// stays swapped until tearDown.
		System.setOut(stdout);
		return out.toString();
	}

	@Test
	public void firstRunAsksForThePathsAndWritesSyncIni() throws Exception {
		// The answers in order: a name that does not exist, y to try again, the library path, the
		// device folder, and 0 to pick Road.
		String out = run("missing.xml\ny\n" + lib + "\n" + dir + "\n0\n");

		assertTrue(out.contains("File does not exist.\nContinue? \nEnter the library file name: "));
		// sync.ini holds two lines, the absolute library path first and the absolute folder path
		// second.
		assertEquals(List.of(lib.getAbsolutePath(), dir.getAbsolutePath()),
				Files.readAllLines(ini.toPath()));
		assertTrue(out.contains("0. Road\n1. Calm\n"));
		assertTrue(out.endsWith("Sync completed.\n"));
		assertEquals("1.mp3\n2.mp3\n", Files.readString(new File(dir, "Road.m3u").toPath()));
	}

	@Test
	public void endOfInputEndsTheRunWithoutSyncIni() throws Exception {
		// Input ends after the rejected name, so the run stops at the Continue question; a second
		// run with no input at all also leaves no sync.ini.
		assertTrue(run("missing.xml\n").endsWith("Continue? \n"));
		run("");
		assertFalse(ini.exists());
	}

	@Test
	public void laterRunSyncsFromSyncIni() throws Exception {
		// With sync.ini already written, the path questions are skipped and the only answer needed
		// is 1, which picks Calm.
		Files.write(ini.toPath(), List.of(lib.getAbsolutePath(), dir.getAbsolutePath()));
		String out = run("1\n");

		assertTrue(out.startsWith("Choose one of the playlist(s) below:\n0. Road\n1. Calm\n"));
		assertTrue(out.contains("Copying 3.mp3\nCreating playlist Calm\nSync completed.\n"));
		assertTrue(new File(dir, "3.mp3").exists());
		// 1.mp3 belongs only to Road, which was not picked, so only Calm's track is copied.
		assertFalse(new File(dir, "1.mp3").exists());
	}
}
