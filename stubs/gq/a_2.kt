// Stand-in: SLF4J's MarkerIgnoringBase under its shortened name (gq.a_2): the base of the tree's
// logging.NopLogger, a logger (eq.b_2) whose members the subclass writes.
package gq

abstract class a_2 : eq.b_2
