package net.fendatix.util.console;

import java.io.BufferedReader;
import java.io.IOException;

import net.fendatix.util.TParser;

/**
 * This class takes a string and the parser in, then returns the given value.
 * 
 * @param <T>
 *            the type of the given type
 */
public class TPrompter<T> {

	/**
	 * The parser that goes with the class we are trying to return the class.
	 */
	TParser<T> parser;

	BufferedReader in;

	/**
	 * Constructor.
	 * 
	 * @param parser
	 *            parser that goes with the class
	 * @param in
	 *            buffered reader (we have a standard, you get one)
	 */
	public TPrompter(final TParser<T> parser, final BufferedReader in) {
		this.parser = parser;
		this.in = in;
	}

	/**
	 * Prompts the function for the given class.
	 * 
	 * @param promptStr
	 *            the prompt text
	 * @return null, or the obj
	 * @throws IOException
	 *             if reading the input fails
	 */
	public T prompt(final String promptStr) throws IOException {
		T result;
		// The loop runs until a parse succeeds, the user answers N or the input ends.
		while (true) {
			System.out.print(promptStr);
			String answer = in.readLine();
			// The end of the input ends the prompt like an N answer.
			if (answer == null) {
				return null;
			}
			result = parser.parse(answer);
			// A parser whose valid result is null would loop here forever.
			if (result != null) {
				return result;
			}

			// print the error and continue
			System.out.println(parser.getError());
			System.out.println("Continue? ");

			// Only N or n, or the end of the input, stops. Any other answer, including an empty
			// line, retries the prompt.
			answer = in.readLine();
			if (answer == null || answer.equalsIgnoreCase("N")) {
				return null;
			}

			// default, continue.
		}
	}

}
