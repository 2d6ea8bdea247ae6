/*
 * Wraps the message in a new Exception and passes it to the callback's onError.
 */
package app.reporting;

import logging.Logger2;

public final class ErrorReporter
{
  public static final void reportError(final String errorMessage, Logger2.ErrorCallback errorCallback)
  {
    Exception exception = new Exception(errorMessage);
    errorCallback.onError(exception);
  }
}
