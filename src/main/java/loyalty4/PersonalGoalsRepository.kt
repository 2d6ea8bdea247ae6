/*
 * Keeps a read flag for each goal id in a BehaviorSubject for observers and writes it to key-value
 * storage under one key on every change. Each mutation reads the current map, builds a new one and
 * saves it through saveReadMap inside a Completable that subscribes on the provider's singleThread
 * scheduler.
 */
package loyalty4

import app.prefs.KeyValueStorage
import io.reactivex.Completable
import lj.a_2
import lj.w_2
import lj.o_2 as Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import loyalty.LoyaltyProgramStore
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import schedulers.SchedulerProvider

class PersonalGoalsRepository(
	private val prefs: KeyValueStorage,
	schedulerProvider: SchedulerProvider
) : LoyaltyProgramStore {

	/**
	 * Seeded from storage at construction, with an empty map as fallback, so subscribers get a
	 * current value at once.
	 */
	private val readGoalsMap: BehaviorSubject<Map<String, Boolean>> =
		BehaviorSubject.createDefault(prefs.getObjectOrDefault(PERSONAL_GOALS_MAP_KEY, mutableMapOf<String, Boolean>()))

	private val scheduler = schedulerProvider.singleThread()

	fun getReadMap(): Map<String, Boolean> = readGoalsMap.value ?: emptyMap()

	fun saveReadMap(readSet: Map<String, Boolean>) {
		readGoalsMap.onNext(readSet)
		prefs.putObject(PERSONAL_GOALS_MAP_KEY, readSet.toMap())
	}

	override fun removeProgram(id: String): a_2 = a_2.of(Completable
		.fromAction { saveReadMap(getReadMap() - id) }
		.subscribeOn(scheduler))

	override fun leaveProgram(id: String): a_2 = a_2.of(Completable
		.fromAction { saveReadMap(getReadMap() + (id to true)) }
		.subscribeOn(scheduler))

	/** A shown DormeTix header is marked read, as leaveProgram marks an id. */
	override fun markHeaderShown(headerId: String): a_2 = leaveProgram(headerId)

	/**
	 * Emits a key set only when it changes, so flipping a read flag alone does not notify
	 * subscribers.
	 */
	override fun getSavedGoalIds(): Observable<Set<String>> = Observable.of(readGoalsMap
		.map { it.keys }
		.distinctUntilChanged())

	override fun observeGoalIds(): w_2<Set<String>> = w_2.of(Single.fromCallable { getReadMap().keys }
		.subscribeOn(scheduler))

	override fun updatePersonalGoals(goalSet: Set<LoyaltyProgram.Goal.Personal>): a_2 =
		a_2.of(Completable
			.fromAction {
				// Rebuilds the map to match goalSet exactly: existing flags are kept, new goals
				// start unread and all other ids are dropped; for example, {a=true, b=false} with
				// goals a and c gives {a=true, c=false}.
				val readMap = getReadMap()
				saveReadMap(goalSet.associate { goal -> goal.goalId to (readMap[goal.goalId] ?: false) })
			}
			.subscribeOn(scheduler))

	companion object {
		const val PERSONAL_GOALS_MAP_KEY = "PERSONAL_GOALS_READ_MAP"
	}
}
