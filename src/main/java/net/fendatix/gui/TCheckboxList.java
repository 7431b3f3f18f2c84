package net.fendatix.gui;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Check boxes lists.
 * 
 */
public class TCheckboxList extends JTable {

	private static final long serialVersionUID = 8516126164021277023L;

	/**
	 * This should be a basic implementation that will functions the check box
	 * lists.
	 * 
	 * @param model
	 *            the table model
	 */
	public TCheckboxList(TAbstractCheckboxListModel<?> model) {
		super(model);
		// With no header the table reads as a plain list.
		this.setTableHeader(null);
		// set the width of the checkbox col.
		TableColumn cbCol = getColumnModel().getColumn(0);
		// The max width keeps column 0 at 30 pixels even when the table is resized.
		cbCol.setPreferredWidth(30);
		cbCol.setMaxWidth(30);
	}
}
