/*
 * Plain immutable holder for a photo's id, url and title.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.domain

data class PhotoModel(
    val id: String,
    val url: String,
    val title: String
)
