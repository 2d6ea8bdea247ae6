/*
 * Turns the injected MediaCodecList into one CodecInfo per codec, holding its name and supported
 * types, with runOrDefault given an empty list as its default.
 */
package app.device

import android.media.MediaCodecList
import util.runOrDefault

class CodecInfoProvider(
    private val codecList: MediaCodecList
) : CodecInfoLoader {

    /**
     * Codec order and each codec's type order follow the list's own arrays.
     */
    override fun getCodecInfos(): List<CodecInfo> = runOrDefault(
        default = emptyList(),
        action = {
            codecList
                .codecInfos
                .map { info ->
                    CodecInfo(
                        codecName = info.name,
                        types = info.supportedTypes.toList()
                    )
                }
        }
    )
}
