/*
 * Supplies a flag's integer stream by asking the repository for the given boolean and passing
 * ResultMapper.errorToFailure to q.
 */
package app.dsat.impl

import app.dsat.DsatRepository
import app.mapper.common.ResultMapper
import lj.w_2
import settings.flags.FlagSource

class DsatStatusProvider(
    private val dsatRepository: DsatRepository
) : FlagSource {

    override fun observeFlag(flag: Boolean): w_2<Int> {
        return dsatRepository
            .observeFlag(flag)
            .q(ResultMapper.errorToFailure)
    }
}
