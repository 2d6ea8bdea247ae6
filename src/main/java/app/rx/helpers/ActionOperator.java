/*
 * Applies the stored action to a stream. Each call to a builds a fresh DoOnNextOperator around the
 * action and passes it, with the incoming observable, to m0_2, whose result is returned.
 */
package app.rx.helpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lj.o_2;
import lj.s_2;
import lj.t_2;

import observable.DoOnNextOperator;

import xj.m0_2;

public final class ActionOperator implements t_2 {

    public final Function1 action;

    @Override
    public final s_2 a(o_2 observable) {
        Function1 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        DoOnNextOperator operator = new DoOnNextOperator<>(action);
        return new m0_2<>(observable, operator);
    }

    public ActionOperator(Function1 action) {
        this.action = action;
    }
}
