package net.fendatix.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.fendatix.floatsync.FilePaneObservableCommand;
import net.fendatix.util.TObservable;
import net.fendatix.util.TObservableCommand;
import net.fendatix.util.TObserver;

/**
 * This creates the same interface for choosing files. It has a call that will
 * allow the caller to pass in a description for it. If the caller choose not
 * to enter a description for it, then it will not create a label on the
 * screen at all.
 * 
 */
public class TFilePane extends JPanel implements ActionListener, TObservable {

  private static final long serialVersionUID = -8859809050665768725L;

  /**
   * Displays the chosen file.
   */
  JTextField txtPath;
  
  /**
   * Click this to summon the file picker dialog.
   */
  JButton btnChoose;
  
  /**
   * The description provided by the caller.
   */
  JLabel lblCommand;

  List<TObserver> observers;

  /**
   * This method create it with the command passed to the caller.
   * 
   * @param s
   *          description for this add commands
   */
  public TFilePane(String s) {

    setLayout(new BorderLayout());
    // A null description adds no label, and lblCommand stays null.
    if (s != null) {
      lblCommand = new JLabel(s);
      add(lblCommand, BorderLayout.WEST);
    }

    txtPath = new JTextField();
    btnChoose = new JButton("Choose");
    btnChoose.addActionListener(this);
    add(txtPath, BorderLayout.CENTER);
    add(btnChoose, BorderLayout.EAST);

    observers = new ArrayList<TObserver>();
  }

  /**
   * This lets the caller to give me the length of the command label.
   * 
   * @param s
   *          label
   * @param labelLength
   *          length of the label
   */
  public TFilePane(String s, int labelLength) {

    this(s);
    // lblCommand exists only when s is non-null. The label takes the text field's preferred height
    // so both sit on one even row.
    if (s != null) {
      // resize the label
      Dimension d = txtPath.getPreferredSize();
      Dimension d2 = new Dimension(labelLength, d.height);
      lblCommand.setPreferredSize(d2);
    }
  }

  /**
   * A null file throws NullPointerException.
   */
  public void setFile(File f) {

    txtPath.setText(f.getAbsolutePath());

  }

  @Override
  public void actionPerformed(ActionEvent e) {

    // Only the Choose button is handled. Events from any other source are ignored.
    if (e.getSource() != btnChoose) {
      return;
    }

    File f = new File(txtPath.getText());
    JFileChooser fc = TFileChooserFactory.getFileChooser();
    // A path with no parent, such as a bare name, leaves the chooser at its default directory.
    if (f.getParentFile() != null) {
      fc.setCurrentDirectory(f.getParentFile());
    }

    int returnVal = fc.showOpenDialog(this);
    // Only approval notifies observers, with id 0. Cancel or error clears the path and notifies no
    // one.
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      // get the file path then
      txtPath.setText(fc.getSelectedFile().getPath());
      // Observers run synchronously, in the order they were added, after the field already holds
      // the new path.
      notifyObservers(new FilePaneObservableCommand(0, this,
          "file chosen"));
    } else {
      // make it empty
      txtPath.setText("");
    }
  }

  /**
   * Returns the file named in the path field.
   * 
   * @return file selected
   */
  public File getFile() {
    // This always returns a new File, even for an empty field, so callers must check that it
    // exists.
    return new File(txtPath.getText());
  }

  // ----------------------------
  // implementation of TObservable
  // ----------------------------
  @Override
  public void addObserver(TObserver obs) {

    // Duplicates are kept, so an observer added twice is notified twice.
    observers.add(obs);
  }

  @Override
  public void deleteObserver(TObserver obs) {

    // Only the first matching entry is removed.
    observers.remove(obs);
  }

  @Override
  public int countObservers() {

    return observers.size();
  }

  @Override
  public void notifyObservers(TObservableCommand cmd) {
    // An observer that adds or removes observers during this loop causes
    // ConcurrentModificationException.
    for (TObserver obs : observers) {
      obs.commandReceived(cmd);
    }
  }
}
