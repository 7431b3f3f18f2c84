package net.fendatix.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model for TCheckboxList: column 0 is a check box the user ticks, column 1 the element, shown as
 * its text.
 * 
 * @param <T>
 *            the type of the listed elements
 */
public class TCheckboxListModel<T> extends TAbstractCheckboxListModel<T> {
	private static final long serialVersionUID = 2270475104950167415L;

	List<T> elements;
	List<Boolean> ticks;

	public TCheckboxListModel(List<T> list) {
		resetList(list);
	}

	/**
	 * Replaces the rows with the given elements, all unticked. The list is copied, so the caller
	 * may clear or refill it afterwards.
	 */
	public void resetList(List<T> list) {
		elements = new ArrayList<T>(list);
		ticks = new ArrayList<Boolean>(Collections.nCopies(list.size(), Boolean.FALSE));
		fireTableDataChanged();
	}

	/**
	 * Returns the ticked elements in row order.
	 */
	public List<T> getChosenElements() {
		List<T> chosen = new ArrayList<T>();
		for (int row = 0; row < elements.size(); row++) {
			if (ticks.get(row)) {
				chosen.add(elements.get(row));
			}
		}
		return chosen;
	}

	@Override
	public int getRowCount() {
		return elements.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Class<?> getColumnClass(int col) {
		// Boolean makes the table draw and edit column 0 as a check box.
		return col == 0 ? Boolean.class : Object.class;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return col == 0;
	}

	@Override
	public Object getValueAt(int row, int col) {
		return col == 0 ? ticks.get(row) : elements.get(row);
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		if (col == 0) {
			ticks.set(row, (Boolean) value);
			fireTableCellUpdated(row, col);
		}
	}
}
