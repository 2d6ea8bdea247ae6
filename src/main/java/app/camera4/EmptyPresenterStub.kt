/*
 * A Tracker subclass with no members of its own, so it behaves as Tracker.
 */
package app.camera4

import analytics4.Tracker

class EmptyPresenterStub : Tracker()
