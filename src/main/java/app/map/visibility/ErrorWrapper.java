/*
 * Passes value and parameterName to j_2.e, then wraps cause in a new Exception.
 */
package app.map.visibility;

import wk.j_2;

public final class ErrorWrapper
{
  public static Exception wrapError(Throwable value, String parameterName, Throwable cause)
  {
    j_2.e(value, parameterName);
    return new Exception(cause);
  }
}
