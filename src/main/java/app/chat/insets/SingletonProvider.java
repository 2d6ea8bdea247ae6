/*
 * Holds one shared provider instance whose get() builds a new ChatInsetsHolder on every call.
 */
package app.chat.insets;

import fj.d_2;

public final class SingletonProvider implements d_2 {

  public static final class Holder {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
  }

  @Override
  public Object get() {
    return new ChatInsetsHolder();
  }
}
