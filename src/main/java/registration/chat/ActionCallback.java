/*
 * Calls the stored action with the stored value each time d is invoked; both type branches do the
 * same thing, so type does not change behaviour.
 */
package registration.chat;

import oj.f_2;
import kotlin.jvm.functions.Function1;
import wk.j_2;

public final class ActionCallback implements f_2 {

    public final int type;

    public final Function1 action;

    public final Object value;

    public ActionCallback(Function1 function1, Object obj, int i) {
        this.type = i;
        this.action = function1;
        this.value = obj;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                Function1 function1 = this.action;
                Object t = this.value;
                // The argument is only cast to String and never used: a non-String argument throws
                // ClassCastException, while null passes.
                String str = (String) obj;
                j_2.e(function1, "$action");
                function1.invoke(t);
                return;
            default:
                Function1 function12 = this.action;
                Object t2 = this.value;
                String str2 = (String) obj;
                j_2.e(function12, "$action");
                function12.invoke(t2);
                return;
        }
    }
}
