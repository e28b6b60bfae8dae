// Stand-in for the channel reader that takes the install channel from the APK's signing
// block. No channel block exists in this build, so it finds none (the caller then looks in
// META-INF and at the saved channel).
package channel

import android.content.Context

object ChannelReader {
    fun getChannel(context: Context): String? = null
}
