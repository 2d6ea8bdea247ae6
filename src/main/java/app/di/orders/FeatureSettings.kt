/*
 * Exposes a m_2 preferences value and an integer version.
 */
package app.di.orders

import k3.m_2

interface FeatureSettings {
    val preferences: m_2
    val version: Int
}
