/*
 * Three instances, one per kind, combine the latest values of three sources into a Triple set on
 * target. Each call emits only when the flags of both other sources are true, then stores obj and
 * sets its own flag, so the first Triple appears once all three sources have delivered. Kind 0
 * puts obj first, kind 1 second and any other kind third, with the stored values of the other two
 * sources filling the remaining slots in order.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Triple;
import kotlin.jvm.internal.Ref;
import wk.j_2;

public final class TripleObserver implements Observer {
    public final int kind;
    /**
     * Flags of the two other sources; both must be true before onChanged emits.
     */
    public final Ref.BooleanRef firstInitialized;
    public final Ref.BooleanRef secondInitialized;
    public final MediatorLiveData target;
    /**
     * Values of the other two sources, in the order they fill the free Triple slots; the field
     * names match the default kind only.
     */
    public final Ref.ObjectRef lastA;
    public final Ref.ObjectRef lastB;
    /**
     * Receives obj on every call, emitted or not.
     */
    public final Ref.ObjectRef lastC;
    /**
     * Set true after the first call so the other two sources may begin emitting.
     */
    public final Ref.BooleanRef lastCInitialized;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Ref.BooleanRef booleanFlag = this.firstInitialized;
                Ref.BooleanRef booleanFlag2 = this.secondInitialized;
                MediatorLiveData liveData = this.target;
                Ref.ObjectRef valueHolder = this.lastA;
                Ref.ObjectRef valueHolder2 = this.lastB;
                Ref.ObjectRef valueHolder3 = this.lastC;
                Ref.BooleanRef booleanFlag3 = this.lastCInitialized;
                j_2.e(booleanFlag, "$lastBInitialized");
                j_2.e(booleanFlag2, "$lastCInitialized");
                j_2.e(liveData, "$this_apply");
                j_2.e(valueHolder, "$lastB");
                j_2.e(valueHolder2, "$lastC");
                j_2.e(valueHolder3, "$lastA");
                j_2.e(booleanFlag3, "$lastAInitialized");
                if (booleanFlag.element && booleanFlag2.element) {
                    // Example for kind 0: with B holding 2 and C holding 3, a value 1 sets a
                    // Triple of 1, 2 and 3.
                    liveData.setValue(new Triple(obj, valueHolder.element, valueHolder2.element));
                }
                valueHolder3.element = obj;
                booleanFlag3.element = true;
                break;
            case 1:
                Ref.BooleanRef booleanFlag4 = this.firstInitialized;
                Ref.BooleanRef booleanFlag5 = this.secondInitialized;
                MediatorLiveData liveData2 = this.target;
                Ref.ObjectRef valueHolder4 = this.lastA;
                Ref.ObjectRef valueHolder5 = this.lastB;
                Ref.ObjectRef valueHolder6 = this.lastC;
                Ref.BooleanRef booleanFlag6 = this.lastCInitialized;
                j_2.e(booleanFlag4, "$lastAInitialized");
                j_2.e(booleanFlag5, "$lastCInitialized");
                j_2.e(liveData2, "$this_apply");
                j_2.e(valueHolder4, "$lastA");
                j_2.e(valueHolder5, "$lastC");
                j_2.e(valueHolder6, "$lastB");
                j_2.e(booleanFlag6, "$lastBInitialized");
                if (booleanFlag4.element && booleanFlag5.element) {
                    // Here the lastB field holds C's value, so the Triple reads A, obj, C.
                    liveData2.setValue(new Triple(valueHolder4.element, obj, valueHolder5.element));
                }
                valueHolder6.element = obj;
                booleanFlag6.element = true;
                break;
            default:
                Ref.BooleanRef booleanFlag7 = this.firstInitialized;
                Ref.BooleanRef booleanFlag8 = this.secondInitialized;
                MediatorLiveData liveData3 = this.target;
                Ref.ObjectRef valueHolder7 = this.lastA;
                Ref.ObjectRef valueHolder8 = this.lastB;
                Ref.ObjectRef valueHolder9 = this.lastC;
                Ref.BooleanRef booleanFlag9 = this.lastCInitialized;
                j_2.e(booleanFlag7, "$lastAInitialized");
                j_2.e(booleanFlag8, "$lastBInitialized");
                j_2.e(liveData3, "$this_apply");
                j_2.e(valueHolder7, "$lastA");
                j_2.e(valueHolder8, "$lastB");
                j_2.e(valueHolder9, "$lastC");
                j_2.e(booleanFlag9, "$lastCInitialized");
                // If either flag is false, for example C arriving before A, obj is only stored and
                // nothing is set.
                if (booleanFlag7.element && booleanFlag8.element) {
                    liveData3.setValue(new Triple(valueHolder7.element, valueHolder8.element, obj));
                }
                valueHolder9.element = obj;
                booleanFlag9.element = true;
                break;
        }
    }

    /**
     * The constructor stores each Ref as given, so instances built with the same Ref objects see
     * one another's writes.
     */
    public TripleObserver(Ref.BooleanRef booleanFlag, Ref.BooleanRef booleanFlag2, MediatorLiveData liveData, Ref.ObjectRef valueHolder, Ref.ObjectRef valueHolder2, Ref.ObjectRef valueHolder3, Ref.BooleanRef booleanFlag3, int i) {
        this.kind = i;
        this.firstInitialized = booleanFlag;
        this.secondInitialized = booleanFlag2;
        this.target = liveData;
        this.lastA = valueHolder;
        this.lastB = valueHolder2;
        this.lastC = valueHolder3;
        this.lastCInitialized = booleanFlag3;
    }
}
