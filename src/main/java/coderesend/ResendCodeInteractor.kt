package coderesend

import selfemployed.documents.TordaNorCodeSender

/**
 * Resends the signing code (SwitchedFunction kind 23): after the attempt limit a new code is
 * requested for the documents and its delay is used.
 */
class ResendCodeInteractor internal constructor(
    @JvmField internal val documentsRepository: TordaNorCodeSender
)
