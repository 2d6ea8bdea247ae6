package app.repository

/** The fuel SDK's fueling store; KoinSetup provides it (nothing in the tree reads it yet). */
class FuelRepository
