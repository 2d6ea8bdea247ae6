/*
 * Immutable display state for one photo in photo moderation, pairing its group type and image URLs
 * with edit, progress and camera flags.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation

import camera.CameraFacing
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType

/**
 * isProgress, imageSignature and cameraType have defaults, so callers may leave them out;
 * imageSignature then defaults to 0 and the camera to the back one.
 */
data class ShowPhotoModel(
    val groupType: PhotoCheckGroupType,
    val id: String,
    val url: String,
    val title: String,
    val isEditMode: Boolean,
    val isProgress: Boolean = false,
    val imageSignature: Long = 0L,
    val previewUrlLight: String,
    val previewUrlDark: String,
    val cameraPreviewIcon: String,
    val imagePreviewText: String,
    val cameraType: CameraFacing = CameraFacing.BACK_CAMERA
)
