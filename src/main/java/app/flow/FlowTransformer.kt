/*
 * A function type mapping an s_2 of Out, or of a subtype, to an s_2 of In.
 */
package app.flow

import lj.s_2

interface FlowTransformer<Out, In> : (s_2<out Out>) -> s_2<In>
