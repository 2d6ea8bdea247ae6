/*
 * Builds a full RegistrationDocument from an API message. Images go to RegistrationImageMapper and
 * the action group goes to RegistrationActionGroupMapper. The optional extra document only decides
 * editability.
 */
package app.registration.mapper

import mapping.BaseMapper
import registration.extras.RegistrationDocument
import ru.zennomex.api.v3.model.RegistrationMessage

class RegistrationMessageMapper(
    private val imageMapper: RegistrationImageMapper,
    private val actionGroupMapper: RegistrationActionGroupMapper
) : BaseMapper<RegistrationMessage, RegistrationDocument> {

    /**
     * With no extra, extra?.owner is null and never equals the mapped owner, so editable is true.
     * A missing image list or action group leaves that field null rather than empty.
     */
    override fun map(
        from: RegistrationMessage,
        extra: RegistrationDocument?
    ) = RegistrationDocument(
        id = from.publicId,
        sequenceNumber = from.position,
        type = from.messageType.toMessageType(),
        owner = from.owner.toOwner(),
        confirmed = from.isLoading,
        comment = from.text,
        images = from.images?.run { imageMapper.mapList(this) },
        details = from.actionGroup?.run { actionGroupMapper.map(this) },
        // A reply is needed when the owner differs from the given message's owner
        editable = extra?.owner != from.owner.toOwner(),
        note = from.alternativeText
    )
}
