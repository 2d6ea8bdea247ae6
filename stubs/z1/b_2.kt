// Stand-in: Compose UI's focus-aware input modifier for events of type T (internal to the library under
// a shortened name, gone from the served version); ui.input.FocusAwareDefaults names its modifier local.
package z1

interface b_2<T : a_2>
