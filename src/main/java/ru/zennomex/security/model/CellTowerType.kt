/*
 * Seven radio technology labels, used as the type field of a cell tower record.
 */
package ru.zennomex.security.model

enum class CellTowerType {
    GSM,
    LTE,
    WCDMA,
    CDMA,
    TDSCDMA,
    NR,
    UNKNOWN
}
