// Stand-in for the map SDK's native location value (not served); the navigation model hands it
// on unread.
package ru.alneria.sdk.positioning

class Location
