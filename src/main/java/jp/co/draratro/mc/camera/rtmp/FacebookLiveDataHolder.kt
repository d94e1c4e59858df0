/*
 * Keeps, for the whole app, where a Facebook live video can go (the user's timeline, the groups
 * they run, the live videos they planned), the destination chosen, and the live video prepared for
 * streaming with its stream URL.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType

object FacebookLiveDataHolder {
    /** A destination: the user, group or planned live video's id, its name and its type. */
    data class SelectedLiveData(val id: String, val title: String, val type: FacebookLiveType)

    /**
     * The live video streamed to; privacyMismatch when Facebook gave it another audience than the
     * app asked for.
     */
    data class StreamLiveVideo(val id: String = "", val streamUrl: String = "", val privacyMismatch: Boolean = false)

    @Volatile
    var liveList: List<SelectedLiveData> = emptyList()

    @Volatile
    var selectedData = SelectedLiveData("", "", FacebookLiveType.getDefaultValue())

    @Volatile
    var streamLiveVideo = StreamLiveVideo()
}
