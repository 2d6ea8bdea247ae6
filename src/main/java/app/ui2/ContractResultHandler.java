/*
 * Handles one of three outcomes of fetching a freight contract, chosen by variant. Each branch
 * logs an event with the order id hash through the view model's support logger, then writes
 * Loading, Loaded or Failed into the view model's state LiveData. The error branch also reports
 * the Throwable and adds its text to the logged parameters. Every branch reads only the owner and
 * hash fields, so the same view model and hash drive all three.
 */
package app.ui2;

import androidx.lifecycle.MutableLiveData;

import app.analytics5.EventSink;

import gf.s0_2;

import java.util.Objects;

import lk.e_2;

import oj.f_2;

import ru.zennomex.driver.R;

import wk.j_2;

public final class ContractResultHandler implements f_2 {
    /**
     * The variant decides how o is cast in d: 0 expects a disposable, 1 a FreightContract,
     * anything else a Throwable. Any other argument type throws ClassCastException.
     */
    public final int variant;
    /**
     * Supplies both the supportLogger and the state that every branch touches.
     */
    public final FreightContractViewModel owner;
    public final String orderIdHash;

    @Override
    public final void d(Object o) {
        switch (variant) {
            case 0:
                {
                    // Subscription started: log it and show the loading state.
                    FreightContractViewModel vm = owner;
                    String hash = orderIdHash;
                    nj.b_2 disposable = (nj.b_2) o;
                    j_2.e(vm, "this$0");
                    j_2.e(hash, "$orderIdHash");
                    SupportLogger logger = vm.supportLogger;
                    Objects.requireNonNull(logger);
                    logger.logger.logEvent(
                            R.string.freight_contract_log_freight_contract_screen_receiving_info,
                            s0_2.Q(new e_2<>("order_id_hash", hash)), null);
                    // The state changes only after the event is logged, so a null logger fails at
                    // requireNonNull and leaves the previous state in place.
                    vm.state.setValue(FreightContractState.Loading.INSTANCE);
                    return;
                }
            case 1:
                {
                    // Contract received.
                    FreightContractViewModel vm = owner;
                    String hash = orderIdHash;
                    FreightContract result = (FreightContract) o;
                    j_2.e(vm, "this$0");
                    j_2.e(hash, "$orderIdHash");
                    SupportLogger logger = vm.supportLogger;
                    Objects.requireNonNull(logger);
                    logger.logger.logEvent(
                            R.string.freight_contract_log_freight_contract_screen_info_received_successfully,
                            s0_2.Q(new e_2<>("order_id_hash", hash)), null);
                    MutableLiveData<FreightContractState> s = vm.state;
                    j_2.d(result, "contract");
                    // Loaded carries the received contract object itself.
                    s.setValue(new FreightContractState.Loaded(result));
                    return;
                }
            default:
                {
                    // Loading failed.
                    FreightContractViewModel vm = owner;
                    String hash = orderIdHash;
                    Throwable err = (Throwable) o;
                    j_2.e(vm, "this$0");
                    j_2.e(hash, "$orderIdHash");
                    // Wrapping in a new Exception gives the report a stack trace from this point,
                    // with err as its cause.
                    Exception wrapped = new Exception(err);
                    t11.a_2.a.e(wrapped);
                    SupportLogger logger2 = vm.supportLogger;
                    // The error text is logged alongside the hash, giving two parameters instead
                    // of the one used by the other branches.
                    String errStr = err.toString();
                    Objects.requireNonNull(logger2);
                    j_2.e(errStr, "error");
                    logger2.logger.logEvent(
                            R.string.freight_contract_log_freight_contract_screen_info_retrieval_error,
                            s0_2.Q(new e_2<>("order_id_hash", hash),
                                    new e_2<>("error", errStr)), null);
                    vm.state.setValue(FreightContractState.Failed.INSTANCE);
                    return;
                }
        }
    }

    /**
     * Argument order differs from field order: the variant comes last.
     */
    public ContractResultHandler(FreightContractViewModel vm, String orderIdHash, int variant) {
        this.variant = variant;
        this.owner = vm;
        this.orderIdHash = orderIdHash;
    }
}
