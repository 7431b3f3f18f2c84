/*
 * Parses a string into an Integer, returning null and setting the error message when the text is
 * not a number.
 */
package net.fendatix.util;

public class TIntegerParser extends TParser<Integer>{

	@Override
	public Integer parse(String s) {
		Integer n;
		try {
			n = new Integer(s);
		} catch (NumberFormatException e) {
			n = null;
			error = "Not a number";
		}
		return n;
	}
}
