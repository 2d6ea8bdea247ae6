/*
 * Factory that returns a new HighLowNotificationStrings on every get(); CodecInstance.INSTANCE
 * holds one shared, stateless factory.
 */
package app.notify4;

import dagger.internal.Factory;

public final class NotificationStringsProvider implements Factory<HighLowNotificationStrings> {
	@Override
	public HighLowNotificationStrings get() {
		return new HighLowNotificationStrings();
	}

	public static final class CodecInstance {
		public static final NotificationStringsProvider INSTANCE = new NotificationStringsProvider();
	}
}
