// org.koin.core.parameter.ParametersHolder under its shortened name.
package yp

typealias a_2 = org.koin.core.parameter.ParametersHolder
