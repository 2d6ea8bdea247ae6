package app.search

import app.api.ApiRepository

/** The fuel SDK's gas-station search; KoinSetup provides it (nothing in the tree reads it yet). */
class SearchGasRepository(val apiRepository: ApiRepository)
