// Stand-in: Compose UI's focus-aware input event (internal to the library under a shortened name, gone
// from the served version), which ui.input.RotaryScrollEvent implements.
package z1

interface a_2
