/*
 * Pairs an image id with its title; equality compares both fields.
 */
package ru.zennomex.driver.feature.registration.torsano.data.db

data class ImageForUploadEntity(
    val imageId: String,
    val title: String
)
