/*
 * Predicates for RxJava filtering; each shared constant fixes a kind that test() branches on.
 * Kinds 0, 1, 2, 6 and 7 pass a Boolean as it is. Kind 3 passes an Optional holding a non-blank
 * CharSequence, kind 4 a Chunked other than the shared empty one, and kind 5 a present Optional.
 * Kind 8 passes an order wait response that carries a new paid wait time, and kind 9 and any
 * unlisted kind pass a suggestion of photo-check type. test() casts its argument to the type its
 * kind expects, so an argument of another type throws ClassCastException, and a null argument
 * fails Kotlin's null check.
 */
package app.driver.gateway;

import chunked.ChunkedValues;

import io.reactivex.functions.Predicate;

import api.response.OrderWaitResponse;

import kotlin.text.StringsKt;
import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.driver.data.suggest.api.model.SuggestModel;
import ru.zennomex.driver.data.suggest.api.model.SuggestType;

import app.common.Optional;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestFilter implements Predicate {
    /**
     * Constant names do not follow kind order: BOOLEAN_PASS_THREE is kind 6 and BOOLEAN_PASS_FOUR
     * is kind 7. The five Boolean kinds behave alike.
     */
    public static final SuggestFilter BOOLEAN_PASS_FOUR = new SuggestFilter(7);
    public static final SuggestFilter BOOLEAN_PASS_ONE = new SuggestFilter(1);
    public static final SuggestFilter BOOLEAN_PASS_THREE = new SuggestFilter(6);
    public static final SuggestFilter BOOLEAN_PASS_TWO = new SuggestFilter(2);
    public static final SuggestFilter BOOLEAN_PASS_ZERO = new SuggestFilter(0);
    public static final SuggestFilter CHUNKED_NOT_EMPTY = new SuggestFilter(4);
    public static final SuggestFilter FLAG_PASS = new SuggestFilter(5);
    public static final SuggestFilter TEXT_NOT_BLANK = new SuggestFilter(3);
    public static final SuggestFilter PAID_WAIT_CHANGED = new SuggestFilter(8);
    public static final SuggestFilter PHOTO_CHECK = new SuggestFilter(9);
    public final int kind;

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool, "it");
                return bool.booleanValue();
            } else if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        // The comparison is by reference, so a Chunked built apart from
                        // ChunkedValues.EMPTY passes even if it is equal to it.
                        Chunked chunked = (Chunked) obj;
                        Chunked empty = ChunkedValues.EMPTY;
                        Intrinsics.checkNotNullParameter(chunked, "it");
                        // Compared by reference with the shared empty instance
                        if (chunked != ChunkedValues.EMPTY) {
                            return true;
                        }
                        return false;
                    } else if (i == 5) {
                        Optional optional = (Optional) obj;
                        Intrinsics.checkNotNullParameter(optional, "it");
                        // Only present is read; a present Optional passes whatever its value.
                        return optional.present;
                    } else if (i == 6) {
                        Boolean bool2 = (Boolean) obj;
                        Intrinsics.checkNotNullParameter(bool2, "it");
                        return bool2.booleanValue();
                    } else if (i != 7) {
                        if (i != 8) {
                            SuggestModel suggestModel = (SuggestModel) obj;
                            Intrinsics.checkNotNullParameter(suggestModel, "item");
                            // Only the exact PHOTO_CHECK_SUGGEST type passes.
                            return suggestModel.getType() == SuggestType.PHOTO_CHECK_SUGGEST;
                        }
                        OrderWaitResponse orderWaitResponse = (OrderWaitResponse) obj;
                        Intrinsics.checkNotNullParameter(orderWaitResponse, "it");
                        // Needs both a state other than 1 and a non-null new paid wait time. For
                        // example, state 2 with a time passes, while state 1 or a null time fails.
                        if (orderWaitResponse.getState() != 1 && orderWaitResponse.getNewPaidWaitTime() != null) {
                            return true;
                        }
                        return false;
                    } else {
                        Boolean bool3 = (Boolean) obj;
                        Intrinsics.checkNotNullParameter(bool3, "it");
                        return bool3.booleanValue();
                    }
                } else {
                    Optional optional2 = (Optional) obj;
                    Intrinsics.checkNotNullParameter(optional2, "it");
                    CharSequence charSequence = (CharSequence) optional2.value;
                    // A null value, "" or whitespace such as "  " fails; "a" passes.
                    if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                        return true;
                    }
                    return false;
                }
            } else {
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool4, "it");
                return bool4.booleanValue();
            }
        } else {
            Boolean bool5 = (Boolean) obj;
            Intrinsics.checkNotNullParameter(bool5, "it");
            return bool5.booleanValue();
        }
    }

    public SuggestFilter(int i) {
        this.kind = i;
    }
}
