/*
 * Gives the two outcomes a photo check result can have.
 */
package ru.zennomex.driver.feature.photomoderationv2.api.model.domain

enum class PhotoCheckStatus {
    SUCCESS,
    FAIL
}
