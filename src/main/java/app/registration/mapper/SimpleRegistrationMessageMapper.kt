package app.registration.mapper

import mapping.BaseMapper
import registration.extras.RegistrationDocument
import ru.zennomex.api.v3.model.RegistrationMessage

class SimpleRegistrationMessageMapper(
    private val imageMapper: RegistrationImageMapper
) : BaseMapper<RegistrationMessage, RegistrationDocument?> {

    /**
     * Maps the same fields as RegistrationMessageMapper but ignores extra. The action group is
     * always dropped and needReply is always false.
     */
    override fun map(
        from: RegistrationMessage,
        extra: RegistrationDocument?
    ) = RegistrationDocument(
        publicId = from.publicId,
        position = from.position,
        inputType = from.messageType.toMessageType(),
        owner = from.owner.toOwner(),
        isLoading = from.isLoading,
        text = from.text,
        images = from.images?.run { imageMapper.mapList(this) },
        actionGroup = null,
        needReply = false,
        alternativeText = from.alternativeText
    )
}
