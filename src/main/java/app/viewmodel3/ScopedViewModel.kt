/*
 * Empty ViewModel subclass with no state or behavior of its own.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel

class ScopedViewModel : ViewModel()
