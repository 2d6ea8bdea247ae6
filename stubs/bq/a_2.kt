// org.koin.core.scope.Scope under its shortened name.
package bq

typealias a_2 = org.koin.core.scope.Scope
