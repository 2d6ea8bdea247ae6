/*
 * Receives an operation's outcome: onSuccess, or onError with its throwable.
 */
package app.notify;

public interface ResultCallback {
	void onError(Throwable throwable);
	
	void onSuccess();
}
