package net.fendatix.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Length of list or digit size should have been taken care of before reaching
 * here.
 */
public class TIntListParser extends TParser<List<Integer>> {

	int max;

	public TIntListParser(int max) {
		this.max = max;
	}

	@Override
	public List<Integer> parse(String s) {
		// Tokens split on spaces only. An empty string gives an empty list, not null.
		StringTokenizer st = new StringTokenizer(s, " ");
		List<Integer> li = new ArrayList<Integer>();
		TIntegerParser ip = new TIntegerParser();
		while (st.hasMoreTokens()) {
			Integer t = ip.parse(st.nextToken());
			if (t == null) {
				error = "Not a list of number";
				return null;
			} else if (t > max) {
				error = "Some numbers are too big";
				return null;
			}
			li.add(t);
		}
		return li;
	}
}
