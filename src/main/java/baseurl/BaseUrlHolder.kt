/*
 * Declares an empty class whose only member is an empty companion object.
 */
package baseurl

class BaseUrlHolder {

    companion object
}
