/*
 * Feeds typed lines to a TPrompter through a string reader: after a bad number, a blank answer
 * lets it ask again and read 7, while n stops it and returns null.
 */
package net.fendatix.util.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

import net.fendatix.util.TIntegerParser;

public class TPrompterTest {

	private TPrompter<Integer> prompter(String typed) {
		return new TPrompter<Integer>(new TIntegerParser(),
				new BufferedReader(new StringReader(typed)));
	}

	@Test
	public void asksAgainAfterABadAnswerAndGivesNullOnN() throws Exception {
		assertEquals(Integer.valueOf(7), prompter("x\n\n7\n").prompt("Number: "));
		assertNull(prompter("x\nn\n7\n").prompt("Number: "));
	}
}
