/*
 * Screen states for a freight contract request: in progress, failed, or loaded with its data.
 */
package app.ui2

sealed class FreightContractState {

    object Loading : FreightContractState()

    object Failed : FreightContractState()

    class Loaded(val freightContract: FreightContract) : FreightContractState()
}
