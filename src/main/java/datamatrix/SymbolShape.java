/*
 * Shape constraint for symbol lookup; EncoderContext starts with FORCE_NONE.
 */
package datamatrix;

public enum SymbolShape {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
