/*
 * Panel that shows the playlist model as a checkbox list inside a scroll pane; the one-row
 * GridLayout lets that single scroll pane fill the whole panel.
 */
package net.fendatix.floatsync;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.fendatix.gui.TCheckboxList;
import net.fendatix.gui.TCheckboxListModel;

class PlaylistPane extends JPanel {
	private static final long serialVersionUID = 3351192390566307034L;

	public PlaylistPane(TCheckboxListModel<Playlist> model) {
		super(new GridLayout(1, 0));
		TCheckboxList plList = new TCheckboxList(model);

		JScrollPane scrollPane = new JScrollPane(plList);
		add(scrollPane);
	}
}
