/*
 * Adapts a Kotlin Function1 to an RxJava Function, with kind deciding the input and result casts.
 * Kinds 0 and 1 pass a g_2 upstream and expect a Publisher back. Kind 2 passes a Long and expects
 * an a0_2. Any other kind passes a Long and expects a Publisher.
 */
package app.required;

import lj.a0_2;

import lj.g_2;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkActionMapper implements Function {
    public final int kind;
    /**
     * The wrapped function. It is checked for null on every apply call before it is invoked, and
     * checkNotNullParameter throws if it is null.
     */
    public final Function1 function;

    @Override // oj.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                g_2 upstream = (g_2) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(upstream);
            case 1:
                Function1 tmp02 = this.function;
                g_2 upstream2 = (g_2) obj;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                return (org.reactivestreams.Publisher) tmp02.invoke(upstream2);
            case 2:
                Function1 networkAction = this.function;
                Long it2 = (Long) obj;
                Intrinsics.checkNotNullParameter(networkAction, "$networkAction");
                // Kinds 2 and above also reject a null Long here, while kinds 0 and 1 pass their
                // g_2 on without any check.
                Intrinsics.checkNotNullParameter(it2, "it");
                // Only kind 2 casts the result to a0_2. Every other kind casts to org.reactivestreams.Publisher, so a
                // function returning the other type throws ClassCastException here.
                return (a0_2) networkAction.invoke(it2);
            default:
                Function1 networkAction2 = this.function;
                Long it3 = (Long) obj;
                Intrinsics.checkNotNullParameter(networkAction2, "$networkAction");
                Intrinsics.checkNotNullParameter(it3, "it");
                return (org.reactivestreams.Publisher) networkAction2.invoke(it3);
        }
    }

    public NetworkActionMapper(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}
