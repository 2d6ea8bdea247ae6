// Stand-in for the map SDK's native directory search (not served): the value types the Kotlin
// wrapper in src/main/java/ru/alneria/sdk/directory names; the engine hands their values.
package ru.alneria.sdk.directory

enum class ParkingType
enum class ParkingPurpose
enum class ParkingAccess
enum class ParkingPavingType
enum class ObjectType
enum class SortingType
enum class SearchResultType
enum class SpecialSpaceType
enum class SuggestedType
enum class SuggestorType

class ParkingCapacity
class DirectoryObject
class Page
class ItemMarkerInfo
class MarkedUpText
class IncompleteTextHandler
class IsOpenNow
