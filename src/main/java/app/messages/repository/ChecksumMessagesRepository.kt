package app.messages.repository

import io.reactivex.Single

/** The registration chat's messages checksum, which the messages use case waits for before each reload. */
interface ChecksumMessagesRepository {

    fun getChecksum(): Single<String>
}
