/*
 * Holds the three outcomes LoyaltyProgramViewModel publishes: loading, loaded with a status, or
 * failed.
 */
package app.loyaltyprogram

sealed class LoyaltyProgramState {

    object Loading : LoyaltyProgramState()

    class Loaded(val status: LoyaltyProgramStatus) : LoyaltyProgramState()

    object Failed : LoyaltyProgramState()
}
