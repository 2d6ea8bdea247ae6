/*
 * Declares an empty abstract base class with no members.
 */
package common.base

abstract class AbstractBase
