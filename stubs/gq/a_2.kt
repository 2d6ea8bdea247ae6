// Stand-in: SLF4J's MarkerIgnoringBase under its shortened name (gq.a_2): a logger base that
// NopLogger extends; its subclasses give the two members eq.b_2 has.
package gq

abstract class a_2 : eq.b_2
