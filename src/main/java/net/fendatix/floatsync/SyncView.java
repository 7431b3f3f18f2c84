/*
 * The main window: file panes for the library and the target directory, a status label, an icon, a
 * checkbox list of playlists and a Sync button. It observes both file panes and passes only a real
 * file or directory to the SyncGui controller. A button click calls controller.sync. The
 * controller updates the window through the enable and disable methods, resetPlaylist, setStatus
 * and the setters. As a SyncUI, it also shows the Syncer's progress in the label.
 */
package net.fendatix.floatsync;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.fendatix.gui.TCheckboxListModel;
import net.fendatix.gui.TFilePane;
import net.fendatix.util.TObservableCommand;
import net.fendatix.util.TObserver;

public class SyncView extends JFrame implements TObserver, ActionListener,
		SyncUI {

	private static final long serialVersionUID = -5963248939204220005L;

	/**
	 * Starts empty; resetPlaylist replaces its contents after each parse.
	 */
	TCheckboxListModel<Playlist> plModel;

	SyncGui controller;

	TFilePane fpLib;
	TFilePane fpDir;
	JButton btnSync;
	JLabel lblStatus;

	/**
	 * The window becomes visible at the end of construction, before the controller loads sync.ini.
	 */
	public SyncView(String s, SyncGui controller) {
		super(s);

		this.controller = controller;

		// components
		fpLib = new TFilePane("Library File ", 80);
		fpDir = new TFilePane("Sync To ", 80);
		fpLib.addObserver(this);
		fpDir.addObserver(this);

		JPanel filePanel = new JPanel();
		filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.Y_AXIS));

		fpLib.setAlignmentX(LEFT_ALIGNMENT);
		filePanel.add(fpLib);

		fpDir.setAlignmentX(LEFT_ALIGNMENT);
		filePanel.add(fpDir);

		lblStatus = new JLabel("Please select library files and directory to sync to.");
		lblStatus.setAlignmentX(LEFT_ALIGNMENT);
		filePanel.add(lblStatus);

		JPanel header = new JPanel();
		header.setLayout(new BorderLayout());
		// The icon is looked up next to this class; if it is missing, the label has no image but
		// keeps its space.
		URL imageURL = getClass().getResource("floatsyncicon.jpg");
		ImageIcon icon = null;
		if ( imageURL != null ) {
			icon = new ImageIcon(imageURL);
		}

		JLabel iconLabel = new JLabel(icon);
		// Reserves 70x70 pixels for the icon, with or without an image.
		iconLabel.setPreferredSize(new Dimension(70, 70));

		header.add(iconLabel, BorderLayout.WEST);
		header.add(filePanel, BorderLayout.CENTER);

		this.add(header, BorderLayout.NORTH);

		List<Playlist> list = new ArrayList<Playlist>();
		plModel = new TCheckboxListModel<Playlist>(list);
		PlaylistPane plPane = new PlaylistPane(plModel);
		this.add(plPane, BorderLayout.CENTER);

		btnSync = new JButton("Sync");
		btnSync.addActionListener(this);
		// Starts disabled; the controller enables it once a library has parsed and a directory is
		// set.
		btnSync.setEnabled(false);
		this.add(btnSync, BorderLayout.SOUTH);

		// final packaging
		this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		this.pack();
		this.setVisible(true);

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ( e.getSource() == btnSync ) {
			controller.sync();
		}
	}

	@Override
	public void commandReceived(TObservableCommand cmd) {
		// The source is compared by identity to tell the two panes apart. A path that does not
		// exist, or is the wrong kind, is ignored and leaves the controller unchanged.
		if ( cmd.getSource() == fpLib ) {
			File libFile = fpLib.getFile();
			if ( libFile.exists() && libFile.isFile() ) {
				controller.setLibFile(libFile);
			}
		} else if ( cmd.getSource() == fpDir ) {
			File syncDir = fpDir.getFile();
			if ( syncDir.exists() && syncDir.isDirectory() ) {
				controller.setSyncDir(syncDir);
			}
		}
	}

	public void disableSyncBtn() {
		btnSync.setEnabled(false);
	}

	public void enableSyncBtn() {
		btnSync.setEnabled(true);
	}

	public void resetPlaylist(List<Playlist> list) {
		plModel.resetList(list);
	}

	/**
	 * Receives messages from the controller and from the background sync.
	 */
	@Override
	public void setStatus(String status) {
		lblStatus.setText(status);
	}

	/**
	 * Returns the playlists whose boxes are checked.
	 */
	public List<Playlist> getSelectedPlaylists() {
		return plModel.getChosenElements();
	}

	public void setLibFile(File f) {
		fpLib.setFile(f);
	}

	public void setSyncDir(File f) {
		fpDir.setFile(f);
	}
}
