package app.mockserver

import ap.o0_2
import app.contracts.AppWorkingModeFlow

class InterceptedCall(
    val chain : AppWorkingModeFlow,
    val call : o0_2
)
