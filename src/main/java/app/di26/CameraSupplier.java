/*
 * Supplier whose constructor overload fixes what get() builds. An i_2 module sets kind 0 and gets
 * a new ComponentRegistry, and a SourceProvider module sets kind 1 and gets a new c_2. Each call
 * returns a fresh object.
 */
package app.di26;

import androidx.camera.core.i_2;

import fj.d_2;

import java.util.Objects;

import app.di2.SourceProvider;
import jk.c_2;

public final class CameraSupplier implements d_2 {

  public final int kind;
  public final Object module;

  public CameraSupplier(i_2 module) {
    this.kind = 0;
    this.module = module;
  }

  public CameraSupplier(SourceProvider module) {
    this.kind = 1;
    this.module = module;
  }

  @Override
  public Object get() {
    // A null module makes get() throw NullPointerException in either branch before anything is
    // built.
    switch (this.kind) {
      case 0:
        Objects.requireNonNull(this.module);
        return new ComponentRegistry();
      default:
        Objects.requireNonNull(this.module);
        return new c_2<>();
    }
  }
}
