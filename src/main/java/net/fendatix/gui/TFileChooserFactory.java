package net.fendatix.gui;

import javax.swing.JFileChooser;

/**
 * Makes the file choosers that TFilePane opens.
 */
public class TFileChooserFactory {

  /**
   * Returns a new chooser that approves files and directories alike, since the same call serves
   * panes for either; the pane's observer decides which kind it accepts.
   * 
   * @return a new file chooser
   */
  public static JFileChooser getFileChooser() {
    JFileChooser fc = new JFileChooser();
    fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    return fc;
  }
}
