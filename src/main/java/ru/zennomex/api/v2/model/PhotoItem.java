package ru.zennomex.api.v2.model;

/** One photo of an upload request (UploadPhotosRequest, UploadGroupPhotosRequest); no field of it is read or set. */
public class PhotoItem {
}
