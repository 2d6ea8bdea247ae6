package app.loyalty;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import loyalty.LoyaltyProgramStore;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram;

/**
 * Saves loaded loyalty programs into the LoyaltyProgramStore; {@code kind} selects the body.
 * Kinds 0 (PersonalGoalsInteractor's refresh, visibility.DispatchFunction kind 26) and 1 (taltemex's
 * LoyaltyProgramListLoader) keep the personal goals among the programs, in their order, and hand them to
 * updatePersonalGoals.
 */
public final class StoreGoalsMapper implements Function<Object, CompletableSource> {

    public final LoyaltyProgramStore store;

    public final int kind;

    public StoreGoalsMapper(LoyaltyProgramStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object programs) {
        switch (kind) {
            default: {
                Set<LoyaltyProgram.Goal.Personal> goals = new LinkedHashSet<>();
                for (Object program : (List<?>) programs) {
                    if (program instanceof LoyaltyProgram.Goal.Personal) {
                        goals.add((LoyaltyProgram.Goal.Personal) program);
                    }
                }
                return store.updatePersonalGoals(goals);
            }
        }
    }
}
