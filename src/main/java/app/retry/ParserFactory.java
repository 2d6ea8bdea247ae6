/*
 * Each get returns a new BackoffDelayCalculator; Holder.instance is one shared factory.
 */
package app.retry;

import fj.d_2;

public final class ParserFactory implements d_2 {

	public static final class Holder {
		public static final ParserFactory instance = new ParserFactory();
	}

	@Override
	public Object get() {
		return new BackoffDelayCalculator();
	}
}
