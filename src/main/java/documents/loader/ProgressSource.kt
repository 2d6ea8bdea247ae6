package documents.loader

import lj.o_2

/** The number that the documents screens show, set by one side and observed by another. */
interface ProgressSource {
    fun progress(): o_2<Int>

    fun setProgress(progress: Int)
}
