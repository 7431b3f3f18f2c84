/*
 * Base table model type that TCheckboxList requires as its model; it adds no members.
 */
package net.fendatix.gui;

import javax.swing.table.AbstractTableModel;

abstract class TAbstractCheckboxListModel<T> extends AbstractTableModel {
	private static final long serialVersionUID = -1606165940032780945L;

}
