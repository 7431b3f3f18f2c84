package net.fendatix.util;

/**
 * This enables a class to parse the command from System in or Main() and gives
 * some nice feedback and may be able to totally automate input gathering from
 * the console.
 * 
 * 
 * @param <T>
 *            the class to be parsed
 */
public abstract class TParser<T> {

	/**
	 * Error message in a human readable format.
	 */
	protected String error;

	/**
	 * Returns the error created from prompting.
	 * 
	 * @return the last error message
	 */
	public String getError() {
		// The message is never cleared after a success, so it only applies right after parse
		// returns null. Null always means failure, so no valid result may be null.
		return error;
	}

	/**
	 * Parses the string, returning the given result, or null if anything went
	 * wrong (but you should know what went wrong lol.). Captures also verifies
	 * input.
	 * 
	 * @param inputString
	 *            the string
	 * @return the parsed object
	 */
	public abstract T parse(final String inputString);
}
