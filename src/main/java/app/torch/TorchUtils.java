/*
 * Declares a TorchUtils class with no fields or methods.
 */
package app.torch;

public class TorchUtils {
}
