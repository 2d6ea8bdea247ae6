/*
 * Keeps a local list of photo checks and edits single photos inside it. load replaces that list's
 * contents on every emission of the repository's load stream, and it builds its result from that
 * stream and checksRelay through lj.o_2.T. Every photo edit goes through updateCheckItem, which
 * swaps one photo in the matching EditPhotoCheck, recounts currentCount and hands the list to
 * checksRelay. An edit therefore needs a loaded list that holds the photo. observeChecks deletes
 * the files of one group's photos and passes the urgent dismiss stream to f.
 */
package photocheck.feature

import photocheck.repository.PhotoControlRepository
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.EditPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import suggest2.SuggestDismissSource

internal class PhotoCheckFeedImpl(
    val fenteNorRepository: PhotoControlRepository,
    private val removeSuggestUseCase: SuggestDismissSource,
    val photoFilesUseCase: PhotoFilesUseCase
) : PhotoCheckFeed {

    /**
     * Gets the checks list after each photo edit and is passed to lj.o_2.T in load.
     */
    val checksRelay = jk.c_2<List<PhotoCheckState>>()
    /**
     * Filled only by load's callback and rewritten in place by updateCheckItem; observeChecks
     * reads it as well.
     */
    val checks = mutableListOf<PhotoCheckState>()

    override val statusMessage: String
        get() = fenteNorRepository.statusMessage

    override val errorMessage: String
        get() = fenteNorRepository.errorMessage

    override fun markPhotoDone(photo: ShowPhotoModel?) {
        // A null photo leaves both checks and checksRelay untouched, as does a null original in
        // setPhotoUrl.
        if (photo != null) {
            // Done = no longer in progress (ShowPhotoModel has no isDone flag).
            val updatedPhoto = photo.copy(
                isProgress = false
            )
            updateCheckItem(updatedPhoto)
        }
    }

    override fun savePhoto(photo: ShowPhotoModel) = updateCheckItem(photo)

    override fun clearPhotoUrl(photo: ShowPhotoModel) {
        // An empty url also lowers the check's currentCount, which counts only non-empty urls.
        val updatedPhoto = photo.copy(
            url = ""
        )
        updateCheckItem(updatedPhoto)
    }

    override fun setPhotoUrl(
        url: String,
        originalPhoto: ShowPhotoModel?
    ) {
        if (originalPhoto != null) {
            // The image signature records when the url was set, in epoch milliseconds (a new image for the cache).
            val updatedPhoto = originalPhoto.copy(
                url = url,
                imageSignature = System.currentTimeMillis()
            )
            updateCheckItem(updatedPhoto)
        }
    }

    override fun observeChecks(groupType: PhotoCheckGroupType): lj.a_2 {
        // The lambda picks the first loaded check of this group and throws NoSuchElementException
        // if checks holds none.
        val checkSource = yj.b_2<PhotoCheckState>({ checks.first { it.groupType == groupType } }, 1)
        // Only photos whose own groupType matches are deleted: a check of 3 photos with 2 in the
        // group gives 2 deletePhoto calls, and a null itemsList gives none.
        val checkComplete = lj.a_2.of(io.reactivex.Single.wrap(checkSource).flatMapCompletable { check ->
            lj.a_2.u(
                *check.itemsList.orEmpty()
                    .filter { photo -> photo.groupType == groupType }
                    .map { photo -> photoFilesUseCase.deletePhoto(photo) }
                    .toTypedArray()
            )
        })
        // urgent checks also drop their suggest afterwards
        return checkComplete.f(
            if (groupType == PhotoCheckGroupType.URGENT_CHECK) removeSuggestUseCase.observeDismiss() else tj.i_2.a
        )
    }

    private fun updateCheckItem(model: ShowPhotoModel) {
        // Only an EditPhotoCheck is edited, matched by group type and by holding a photo with this
        // id; if none matches, first throws NoSuchElementException.
        val existCheck = checks.filterIsInstance<EditPhotoCheck>().first {
            it.groupType == model.groupType && it.itemsList.any { photo ->
                photo.id == model.id
            }
        }

        // Cannot be -1, since existCheck was picked for holding this id; with duplicate ids only
        // the first photo is replaced.
        val index = existCheck.itemsList.indexOfFirst { photo ->
            photo.id == model.id
        }

        val newPhoto = existCheck.itemsList.toMutableList().apply {
            set(index, model)
        }

        // currentCount (the uploaded count) is recomputed from the urls: 3 photos with 2 non-empty urls give 2.
        checks[checks.indexOf(existCheck)] = existCheck.copy(
            itemsList = newPhoto,
            currentCount = newPhoto.filter { it.url.isNotEmpty() }.size
        )
        // Passes the checks list object itself, which later loads and edits go on changing.
        checksRelay.f(checks)
    }

    override fun load(): lj.o_2<List<PhotoCheckState>> {
        val checksObservable: lj.o_2<List<PhotoCheckState>> = fenteNorRepository
            .load()
            .q { loadedChecks: List<PhotoCheckState> -> loadedChecks }
            .F()
        // keeps the local copy in sync with every loaded list
        return lj.o_2.T(
            checksObservable.z(
                { newChecks: List<PhotoCheckState> ->
                    checks.clear()
                    // Clearing before adding replaces everything, so edits made before this
                    // emission give way to the newly loaded list.
                    checks.addAll(newChecks)
                },
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c
            ),
            checksRelay
        )
    }
}
