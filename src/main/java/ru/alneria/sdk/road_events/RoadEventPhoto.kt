package ru.alneria.sdk.road_events

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.TimePoint

/**
 * Интерфейс фотографии, добавленной при создании события на дороге
 */
class RoadEventPhoto(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Every property below calls into native code on each read, and nothing is cached.
     */
    private external fun _author(): AuthorInfo

    private external fun _timestamp(): TimePoint

    private external fun _photoUrl(): String

    /**
     * Returns null when the photo has no remover.
     */
    private external fun _remover(): Remover?

    /**
     * Автор опубликовавший фото.
     */
    val author: AuthorInfo
        get() = _author()

    /**
     * Время публикации фото.
     */
    val timestamp: TimePoint
        get() = _timestamp()

    /**
     * URL фотографии максимального размера.
     */
    val photoUrl: String
        get() = _photoUrl()

    /**
     * Получить URL фотографии преодоставленного размера.
     *
     * @param desiredSize желаемый размер фотографии.
     * @return url фотографии.
     */
    external fun previewUrl(desiredSize: ScreenSize): String

    /**
     * Remover фотографии. Если отсутствует, то равен null.
     */
    val remover: Remover?
        get() = _remover()

    /**
     * Отправить жалобу на фотографию.
     *
     * @return Future<ActionResult> Результат выполнения действия.
     */
    external fun report(): Future<ActionResult>

    /**
     * Frees the native object if the owner never called close().
     */
    public fun finalize() {
        close()
    }

    companion object {}
}
