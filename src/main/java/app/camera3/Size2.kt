/*
 * Takes a width and a height at construction; neither is exposed as a property.
 */
package app.camera3

class Size2(width: Int, height: Int)
