// Stand-in for the map SDK's native geometry kind (not served); the engine hands its values.
package ru.alneria.sdk.geometry

enum class GeometryKind
