/*
 * Runs a timed sound-and-vibration routine on a screen with two tabs: tab 0 plays the speaker
 * sound and tab 1 the cleaning sound, then a result screen opens. A start click calls switchOutput
 * to route audio and raise a stream to its maximum. startPlayback then starts the MediaPlayer, a
 * repeating vibration and a once-a-second handler message that moves the progress bar. When
 * playback completes, the base class executeTask is called; onTaskFinished, handed over through
 * createRunnableInfo, releases the player and launches RuYiResultActivity. stopPlayback, onStop
 * and onDestroy undo the same shared state.
 */
package com.syrelio.server.ctslink.function.ash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.View
import app.lib.analytics.Analytics
import app.lib.analytics.AnalyticsParams
import app.module.base.core.databinding.ActivityAshRemovalBinding
import app.module.base.core.feature.viewmodel.AshRemovalViewModel
import app.module.base.core.util.helper.FastClickUtil
import app.module.base.core.util.helper.WeakHandler
import app.module.base.core.util.result.ResultData
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultType
import com.syrelio.server.ctslink.utils.setGone
import com.syrelio.server.ctslink.utils.setVisible

/**
 * Activity implementing the ash removal (dust clearing and water draining) function.
 */
class RuYiAshRemovalActivity(
    override val layoutId: Int = R.layout.ruyi_activity_ash_removal,
    override val viewModelClass: Class<AshRemovalViewModel> = AshRemovalViewModel::class.java
) : RuYiBaseTaskRunActivity<AshRemovalViewModel, ActivityAshRemovalBinding>(), View.OnClickListener {

    /**
     * Selected tab, 0 or 1, set only through selectTab; it picks the sound, animation, analytics
     * type and result text.
     */
    var tabIndex: Int = 0
        private set

    private var mediaPlayer: MediaPlayer? = null

    var vibrator: Vibrator? = null
        private set

    /**
     * Guards startPlayback and the start clicks, so a second press while sound plays does nothing;
     * only stopPlayback clears it.
     */
    private var isRunning: Boolean = false

    /**
     * Assigned in initView; reading it earlier throws, and in onDestroy the try block catches
     * that.
     */
    lateinit var audioManager: AudioManager

    /**
     * Captured in initView before switchOutput raises any stream to maximum, and written back in
     * onDestroy.
     */
    private var musicVolume: Int = 0

    private var voiceVolume: Int = 0

    /**
     * Last choice made by switchOutput; onTaskFinished reads it to log speaker or earpiece for tab
     * 0.
     */
    private var isSpeakerPhoneOpen = false

    private var dialog2: Dialog? = null

    // Updates the progress bar with the playback position once a second.
    val handler: Handler =
    object : WeakHandler<RuYiAshRemovalActivity>(this, Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            // The activity is held weakly, so once it has been collected the message is dropped
            // and the loop ends.
            val activity = getReference().get() ?: return
            when (message.what) {
                // Copies the player position in milliseconds into the bar, whose max is the
                // duration; for a 30000 ms sound the bar is about a third full after 10 ticks.
                0 -> {
                    val mediaPlayer = activity.mediaPlayer
                    mediaPlayer?.let {
                        activity.binding.progressBar.progress = it.currentPosition
                    }
                    // Reposts even when the player is null, so the loop runs until stopPlayback or
                    // onDestroy removes all messages.
                    activity.handler.sendEmptyMessageDelayed(0, 1000L)
                }
            }
        }
    }

    override fun initView() {
        Analytics.onEvent("event_clear_dust_page_show")
        with(binding) {
            lottieView.setAnimation("lottie/ruyi_ash_ysq.json")
            tvClick1.setOnClickListener(this@RuYiAshRemovalActivity)
            tvClick2.setOnClickListener(this@RuYiAshRemovalActivity)
            tvStop.setOnClickListener(this@RuYiAshRemovalActivity)
            layoutTab1.setOnClickListener(this@RuYiAshRemovalActivity)
            layoutTab2.setOnClickListener(this@RuYiAshRemovalActivity)
        }
        selectTab(0)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Read before any switchOutput call, so onDestroy can restore the levels that were set
        // when the screen opened.
        this.musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        this.voiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
    }

    /**
     * Passes onTaskFinished to the base class together with 0 and "clear_dust";
     * onPlaybackCompleted later calls executeTask.
     */
    override fun createRunnableInfo(context: Context): RuYiBaseTaskRunActivity.RunnableInfo {
        return RuYiBaseTaskRunActivity.RunnableInfo(
            this::onTaskFinished,
            0,
            "clear_dust"
        )
    }

    /**
     * Locks both tabs while sound plays, so tabIndex cannot change mid-run; the stop branch and
     * onStop unlock them.
     */
    fun setButtonsEnabled(isEnabled: Boolean) {
        with(binding) {
            layoutTab1.isEnabled = isEnabled
            layoutTab2.isEnabled = isEnabled
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ruyi_tab1 -> {
                selectTab(0)
            }

            R.id.ruyi_tab2 -> {
                selectTab(1)
            }

            // Tab 0 turns the speakerphone on at full music volume, and tab 1 uses the call
            // stream. startPlayback picks its sound from tabIndex alone, not from this output.
            R.id.ruyi_clean_btn -> {
                // 清灰开始
                if (!isRunning) {
                    startPlayback()
                    if (tabIndex == 0) {
                        Analytics.onEventWithValue("event_clear_dust_clean_click", "type", "earpiece")
                        switchOutput(true)
                        binding.lottieView.setAnimation("lottie/ruyi_ash_ysq.json")
                        binding.lottieView.s()
                    } else {
                        Analytics.onEventWithValue("event_clear_dust_clean_click", "type", "drainage")
                        switchOutput(false)
                        binding.lottieView.setAnimation("lottie/ruyi_ash_ps.json")
                        binding.lottieView.s()
                    }
                    binding.layoutProgress.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    setButtonsEnabled(false)
                }
            }

            // Always uses the call-stream output, whichever tab is shown, and has its own
            // animation. Like the stop branch, it ignores clicks that FastClickUtil reports as too
            // quick.
            R.id.ruyi_drainage_btn -> {
                val fastClick = FastClickUtil.getInstance()!!
                if (fastClick.isFastClick(view)) {
                    return
                }
                if (!isRunning) {
                    Analytics.onEventWithValue("event_clear_dust_clean_click", "type", "speaker")
                    switchOutput(false)
                    startPlayback()
                    binding.layoutProgress.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    setButtonsEnabled(false)
                    binding.lottieView.setAnimation("lottie/ruyi_ash_tt.json")
                    binding.lottieView.s()
                }
            }

            R.id.ruyi_stop_button -> {
                val fastClick = FastClickUtil.getInstance()!!
                if (fastClick.isFastClick(view)) {
                    return
                }
                // Ends sound, vibration and progress updates, then reruns selectTab to bring back
                // the start buttons that startPlayback hid.
                stopPlayback()
                binding.layoutProgress.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                setButtonsEnabled(true)
                selectTab(tabIndex)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.onEvent("event_clear_dust_page_close")
        // Ends the progress loop before the player is released below.
        handler.removeCallbacksAndMessages(null)
        // Restores the captured volumes and returns audio to normal mode with the speakerphone
        // off. Any exception is only printed, so the rest of the cleanup still runs.
        try {
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.musicVolume, 0)
            this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, this.voiceVolume, 0)
            this.audioManager.isSpeakerphoneOn = false
            this.audioManager.mode = AudioManager.MODE_NORMAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The player may already be null after stopPlayback or onTaskFinished, and this check
        // avoids releasing it twice.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        }
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        mediaPlayer = null
        if (dialog2 != null && dialog2!!.isShowing) {
            dialog2!!.dismiss()
        }
    }

    /**
     * Leaving the screen cancels a run: no sound or vibration continues in the background, and the
     * next visit starts from the idle layout. selectTab here logs a tab click event again.
     */
    override fun onStop() {
        super.onStop()
        stopPlayback()
        binding.layoutProgress.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        setButtonsEnabled(true)
        selectTab(tabIndex)
    }

    /**
     * Completion listener target; the player argument is unused, and the work goes through the
     * base class executeTask.
     */
    private fun onPlaybackCompleted(activity: RuYiAshRemovalActivity, mediaPlayer: MediaPlayer?) {
        activity.executeTask()
    }

    /**
     * Releases the player and vibration as stopPlayback does, but leaves the views alone because
     * the activity finishes right after.
     */
    private fun onTaskFinished() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        vibrator?.cancel()
        mediaPlayer = null

        val analyticsParams = AnalyticsParams()
        val content: String
        // Tab 0 logs speaker if the last switchOutput turned the speakerphone on and earpiece
        // otherwise; tab 1 always logs water.
        if (tabIndex == 0) {
            if (isSpeakerPhoneOpen) analyticsParams.put(
                "type",
                "speaker"
            ) else analyticsParams.put("type", "earpiece")
            content = "手机清灰已完成"
        } else {
            analyticsParams.put("type", "water")
            content = "手机排水已完成"
        }
        Analytics.onEventWithParams("event_clear_dust_finish_page_show", analyticsParams.build())


        RuYiResultActivity.launch(
            this, ResultData(
                "清灰排水",
                content,
                "",
                RuYiResultType.DASHING_DRAIN_AWAY_WATER
            )
        )
        // Closes this screen once the result screen starts, so going back does not return to a
        // finished run.
        finish()
    }

    /**
     * The selected tab gets the more opaque text colour and its indicator. Tab 0 shows both start
     * buttons, tab 1 only the first, and both hide the stop button. Any other index is stored but
     * changes no views. Every call logs a tab click event, including the calls from initView, the
     * stop branch and onStop.
     */
    fun selectTab(index: Int) {
        tabIndex = index
        when (tabIndex) {
            0 -> {
                // 扬声器
                Analytics.onEvent("event_clear_dust_speaker_tab_click")
                binding.tvTab1.setTextColor(Color.parseColor("#CC000000"))
                binding.viewIndicator1.visibility = View.VISIBLE
                binding.tvTab2.setTextColor(Color.parseColor("#99000000"))
                binding.viewIndicator2.visibility = View.GONE
                binding.lottieView.setAnimation("lottie/ruyi_ash_ysq.json")
                binding.tvClick1.visibility = View.VISIBLE
                binding.tvClick2.visibility = View.VISIBLE
                binding.tvStop.setGone()
                binding.tvClick1.text = resources.getString(R.string.ruyi_ash_removal_remove)
                binding.tvClick2.setText(R.string.ruyi_ash_removal_drain_away_water)
                binding.tvClick2.setBackgroundResource(R.drawable.ruyi_dynamic_background)
            }

            1 -> {
                // 排水
                Analytics.onEvent("event_clear_dust_drainage_tab_click")
                binding.tvTab2.setTextColor(Color.parseColor("#CC000000"))
                binding.viewIndicator2.visibility = View.VISIBLE
                binding.tvTab1.setTextColor(Color.parseColor("#99000000"))
                binding.viewIndicator1.visibility = View.GONE
                binding.lottieView.setAnimation("lottie/ruyi_ash_ps.json")
                binding.tvClick1.visibility = View.VISIBLE
                binding.tvClick1.text = resources.getString(R.string.ruyi_ash_removal_drain)
                binding.tvClick2.visibility = View.GONE
                binding.tvStop.setGone()
            }

        }
    }

    /**
     * true puts the music stream at maximum with the speakerphone on in normal mode; false puts
     * the call stream at maximum with the speakerphone off in communication mode.
     */
    fun switchOutput(isOpenSpeakerPhone: Boolean) {
        audioManager?.let {
            isSpeakerPhoneOpen = isOpenSpeakerPhone
            if (isSpeakerPhoneOpen) {
                it.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    it.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    0
                )
                //2.关掉听筒
                it.isSpeakerphoneOn = true
                //3.开启扬声器,要设置模式才有效果！
                it.mode = AudioManager.MODE_NORMAL
            } else {
                it.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    it.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                    0
                )
                //1.开启听筒
                it.isSpeakerphoneOn = false
                //2.关掉扬声器
                it.mode = AudioManager.MODE_IN_COMMUNICATION
            }
        }
    }

    /**
     * Returns at once while running, so repeated calls neither create a second player nor stack
     * handler loops.
     */
    fun startPlayback() {
        if (isRunning) {
            return
        }

        // Swaps the start buttons for the stop button; selectTab reverses this.
        binding.tvClick2.setGone()
        binding.tvClick1.setGone()
        binding.tvStop.setVisible()
        binding.tvStop.text = "停止"
        isRunning = true

        // Tab 0 plays the speaker sound and any other tab the clean sound. MediaPlayer.create
        // returns null if the resource cannot be prepared, and the !! below then throws.
        mediaPlayer = MediaPlayer.create(
            this, if (tabIndex == 0)
                R.raw.ruyi_ash_removal_sound_speaker
            else R.raw.ruyi_ash_removal_sound_clean
        )
        mediaPlayer!!.let {
            it.setVolume(1f, 1f)
            it.start()
            // Both the max and the currentPosition value the handler writes are in milliseconds.
            binding.progressBar.max = it.duration
            it.setOnCompletionListener { mp ->
                onPlaybackCompleted(this@RuYiAshRemovalActivity, mp)
            }
        }

        // The pattern waits 1000 ms, vibrates 2000 ms, pauses 3000 ms and vibrates 4000 ms. Repeat
        // index 0 loops it every 10000 ms until a cancel in stopPlayback, onTaskFinished or
        // onDestroy. The vibrator field is only set in initView.
        vibrator!!.vibrate(longArrayOf(1000, 2000, 3000, 4000), 0)
        // First progress tick comes one second after the start.
        handler.sendEmptyMessageDelayed(0, 1000L)
    }

    /**
     * Works when nothing plays, because each step either checks for null or only resets views and
     * flags, which is why onStop calls it unconditionally.
     */
    fun stopPlayback() {
        with(binding.lottieView) {
            r()
        }
        binding.layoutProgress.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        isRunning = false
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        vibrator?.cancel()
        // Clearing the field lets onDestroy and the handler skip the released player.
        mediaPlayer = null
        binding.progressBar.progress = 0
    }

    companion object {
        /**
         * location is only logged as an analytics value; the Intent carries no extras.
         */
        fun launch(ctx: Context, location: String) {
            Analytics.onEventWithValue("event_clear_dust_click", "location", location)
            ctx.startActivity(Intent(ctx, RuYiAshRemovalActivity::class.java))
        }
    }

}
