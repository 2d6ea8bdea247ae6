package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Triple;
import wk.j_2;
import wk.u_2;
import wk.y_2;

/**
 * Combines three sources into one triple on target. kind gives this source's slot: 0 first, 1
 * second, any other third. The remaining two slots take lastA and lastB, in that order.
 */
public final class TripleObserver implements Observer {
    public final int kind;
    public final u_2 firstInitialized;
    public final u_2 secondInitialized;
    public final MediatorLiveData target;
    public final y_2 lastA;
    public final y_2 lastB;
    public final y_2 lastC;
    public final u_2 lastCInitialized;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                u_2 booleanFlag = this.firstInitialized;
                u_2 booleanFlag2 = this.secondInitialized;
                MediatorLiveData liveData = this.target;
                y_2 valueHolder = this.lastA;
                y_2 valueHolder2 = this.lastB;
                y_2 valueHolder3 = this.lastC;
                u_2 booleanFlag3 = this.lastCInitialized;
                j_2.e(booleanFlag, "$lastBInitialized");
                j_2.e(booleanFlag2, "$lastCInitialized");
                j_2.e(liveData, "$this_apply");
                j_2.e(valueHolder, "$lastB");
                j_2.e(valueHolder2, "$lastC");
                j_2.e(valueHolder3, "$lastA");
                j_2.e(booleanFlag3, "$lastAInitialized");
                // Emits only after both other sources have delivered once. Example: A=1 and B=2
                // emit nothing, C=3 emits (1, 2, 3), then B=5 emits (1, 5, 3).
                if (booleanFlag.a && booleanFlag2.a) {
                    liveData.setValue(new Triple(obj, valueHolder.a, valueHolder2.a));
                }
                // Whatever the kind, this observer's own value always goes into lastC and its flag
                // into lastCInitialized, so those must be this source's holders.
                valueHolder3.a = obj;
                booleanFlag3.a = true;
                break;
            case 1:
                u_2 booleanFlag4 = this.firstInitialized;
                u_2 booleanFlag5 = this.secondInitialized;
                MediatorLiveData liveData2 = this.target;
                y_2 valueHolder4 = this.lastA;
                y_2 valueHolder5 = this.lastB;
                y_2 valueHolder6 = this.lastC;
                u_2 booleanFlag6 = this.lastCInitialized;
                j_2.e(booleanFlag4, "$lastAInitialized");
                j_2.e(booleanFlag5, "$lastCInitialized");
                j_2.e(liveData2, "$this_apply");
                j_2.e(valueHolder4, "$lastA");
                j_2.e(valueHolder5, "$lastC");
                j_2.e(valueHolder6, "$lastB");
                j_2.e(booleanFlag6, "$lastBInitialized");
                if (booleanFlag4.a && booleanFlag5.a) {
                    liveData2.setValue(new Triple(valueHolder4.a, obj, valueHolder5.a));
                }
                valueHolder6.a = obj;
                booleanFlag6.a = true;
                break;
            default:
                u_2 booleanFlag7 = this.firstInitialized;
                u_2 booleanFlag8 = this.secondInitialized;
                MediatorLiveData liveData3 = this.target;
                y_2 valueHolder7 = this.lastA;
                y_2 valueHolder8 = this.lastB;
                y_2 valueHolder9 = this.lastC;
                u_2 booleanFlag9 = this.lastCInitialized;
                j_2.e(booleanFlag7, "$lastAInitialized");
                j_2.e(booleanFlag8, "$lastBInitialized");
                j_2.e(liveData3, "$this_apply");
                j_2.e(valueHolder7, "$lastA");
                j_2.e(valueHolder8, "$lastB");
                j_2.e(valueHolder9, "$lastC");
                j_2.e(booleanFlag9, "$lastCInitialized");
                if (booleanFlag7.a && booleanFlag8.a) {
                    liveData3.setValue(new Triple(valueHolder7.a, valueHolder8.a, obj));
                }
                valueHolder9.a = obj;
                booleanFlag9.a = true;
                break;
        }
    }

    /**
     * firstInitialized and secondInitialized must be the flags of the sources whose values sit in
     * lastA and lastB. Each source's holder and flag must also appear as lastC and
     * lastCInitialized in its own observer.
     */
    public TripleObserver(u_2 booleanFlag, u_2 booleanFlag2, MediatorLiveData liveData, y_2 valueHolder, y_2 valueHolder2, y_2 valueHolder3, u_2 booleanFlag3, int i) {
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
