/*
 * Checks that ticks come back in row order, whatever order they were set in, and that resetList
 * clears them and fires a single change event.
 */
package net.fendatix.gui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TCheckboxListModelTest {

	@Test
	public void ticksGiveTheChosenElementsInRowOrderUntilResetList() {
		TCheckboxListModel<String> model = new TCheckboxListModel<String>(List.of("a", "b", "c"));
		model.setValueAt(true, 2, 0);
		model.setValueAt(true, 0, 0);
		assertEquals(List.of("a", "c"), model.getChosenElements());

		List<String> live = new ArrayList<String>(List.of("d", "e"));
		int[] changes = { 0 };
		model.addTableModelListener(e -> changes[0]++);
		model.resetList(live);
		// Clearing the caller's list after the reset must leave the model's two rows in place.
		live.clear();
		assertEquals(1, changes[0]);
		assertEquals(2, model.getRowCount());
		assertEquals(Boolean.FALSE, model.getValueAt(1, 0));
		assertEquals(List.of(), model.getChosenElements());
	}
}
