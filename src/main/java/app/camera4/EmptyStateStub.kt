/*
 * A Tracker subclass with no overrides, passed to the demo-mode PhotoUploadViewModel.
 */
package app.camera4

import analytics4.Tracker

class EmptyStateStub : Tracker()
