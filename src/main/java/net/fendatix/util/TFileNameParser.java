package net.fendatix.util;

import java.io.File;

/**
 * Parses a file name into a file that must exist.
 */
public class TFileNameParser extends TParser<File> {

  @Override
  public File parse(String s) {
    File f = new File(s);
    // Only existence is checked, so a directory also passes.
    if (!f.exists()) {
      error = "File does not exist.";
      return null;
    }
    return f;
  }

}
