/*
 * Single callback that receives each SearchEvent; the adapter hands it to every row holder it
 * creates.
 */
package addressselector.search

interface SearchEventHandler {

    fun handle(event: SearchEvent)
}
