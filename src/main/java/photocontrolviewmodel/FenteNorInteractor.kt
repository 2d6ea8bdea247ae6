package photocontrolviewmodel

/**
 * Loads the driver's photo control; force asks for a fresh load (NeedFenteNorFragment loads with
 * true when its sheet shows).
 */
interface FenteNorInteractor {

    fun load(force: Boolean): lj.a_2
}
