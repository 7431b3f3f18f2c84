/*
 * Checks the error text the parsers keep after a refusal, which parse signals by returning null.
 */
package net.fendatix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class TParsersTest {

	@Test
	public void intListParserRefusesNonNumbersAndIndexesAboveTheHighest() {
		// With highest index 2, "1 3" is refused because 3 is above it, while "2 0" passes and
		// keeps the typed order.
		TIntListParser p = new TIntListParser(2);
		assertNull(p.parse("0 x"));
		assertEquals("Not a list of number", p.getError());
		assertNull(p.parse("1 3"));
		assertEquals("Some numbers are too big", p.getError());
		assertEquals(List.of(2, 0), p.parse("2 0"));
	}

	@Test
	public void fileNameParserRefusesAMissingPath() {
		TFileNameParser p = new TFileNameParser();
		assertNull(p.parse("no/such/file.xml"));
		assertEquals("File does not exist.", p.getError());
	}
}
