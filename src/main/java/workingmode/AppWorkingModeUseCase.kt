package workingmode

import lj.o_2

/** The app's working mode as it changes (AppWorkingModeProvider). */
interface AppWorkingModeUseCase {
    val appWorkingMode: o_2<AppWorkingMode>
}
