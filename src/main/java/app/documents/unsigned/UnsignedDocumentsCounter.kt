/*
 * Provides unsigned-document values. source is built from the repository's count result, and
 * observe() returns the injected ProgressSource's progress stream unchanged.
 */
package app.documents.unsigned

import app.result.ValueProvider
import documents.loader.ProgressSource
import java.util.Objects
import lj.a_2
import lj.o_2
import orders.history3.OrdersRepository
import tj.m_2

class UnsignedDocumentsCounter(
    private val unsignedDocumentsNumberUpdateInteractor: ProgressSource,
    private val documentsListRepository: OrdersRepository
) : ValueProvider {
    override val source: a_2
        get() {
            val single = documentsListRepository.getCount()
            // Fails with "single is null" if the repository returns null, before the result is
            // wrapped in m_2.
            Objects.requireNonNull(single, "single is null")
            return m_2(single)
        }

    override fun observe(): o_2<Int> = unsignedDocumentsNumberUpdateInteractor.progress()
}
