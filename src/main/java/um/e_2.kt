package um

/**
 * A c_2 that exposes a class descriptor through t().
 */
interface e_2 : c_2 {

    fun t(): ll.c_2
}
