/*
 * Two instances, kind 0 and any other kind, combine the latest values of two sources into an e_2
 * set on target. Each call emits only when the other source's flag is true, then stores obj and
 * sets its own flag, so nothing is emitted until both sources have delivered once. Kind 0 puts obj
 * first in the e_2, other kinds put it second.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;
import lk.e_2;
import wk.j_2;

public final class PairObserver implements Observer {
    public final int kind;
    /**
     * Flag of the other source in both kinds; the emit in onChanged depends only on it.
     */
    public final Ref.BooleanRef firstInitialized;
    public final MediatorLiveData target;
    /**
     * The other source's value, placed opposite obj in the e_2.
     */
    public final Ref.ObjectRef lastB;
    public final Ref.ObjectRef lastA;
    public final Ref.BooleanRef lastAInitialized;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Ref.BooleanRef booleanFlag = this.firstInitialized;
                MediatorLiveData liveData = this.target;
                Ref.ObjectRef valueHolder = this.lastB;
                Ref.ObjectRef valueHolder2 = this.lastA;
                Ref.BooleanRef booleanFlag2 = this.lastAInitialized;
                j_2.e(booleanFlag, "$lastBInitialized");
                j_2.e(liveData, "$this_apply");
                j_2.e(valueHolder, "$lastB");
                j_2.e(valueHolder2, "$lastA");
                j_2.e(booleanFlag2, "$lastAInitialized");
                if (booleanFlag.element) {
                    liveData.setValue(new e_2(obj, valueHolder.element));
                }
                // Stored even when nothing was emitted, so the partner observer can pair with it
                // later.
                valueHolder2.element = obj;
                booleanFlag2.element = true;
                break;
            default:
                Ref.BooleanRef booleanFlag3 = this.firstInitialized;
                MediatorLiveData liveData2 = this.target;
                Ref.ObjectRef valueHolder3 = this.lastB;
                Ref.ObjectRef valueHolder4 = this.lastA;
                Ref.BooleanRef booleanFlag4 = this.lastAInitialized;
                j_2.e(booleanFlag3, "$lastAInitialized");
                j_2.e(liveData2, "$this_apply");
                j_2.e(valueHolder3, "$lastA");
                j_2.e(valueHolder4, "$lastB");
                j_2.e(booleanFlag4, "$lastBInitialized");
                if (booleanFlag3.element) {
                    // Example: if kind 0 got x earlier and stored it where this branch reads, y
                    // arriving here sets an e_2 of x and y.
                    liveData2.setValue(new e_2(valueHolder3.element, obj));
                }
                valueHolder4.element = obj;
                booleanFlag4.element = true;
                break;
        }
    }

    public PairObserver(Ref.BooleanRef booleanFlag, MediatorLiveData liveData, Ref.ObjectRef valueHolder, Ref.ObjectRef valueHolder2, Ref.BooleanRef booleanFlag2, int i) {
        this.kind = i;
        this.firstInitialized = booleanFlag;
        this.target = liveData;
        this.lastB = valueHolder;
        this.lastA = valueHolder2;
        this.lastAInitialized = booleanFlag2;
    }
}
