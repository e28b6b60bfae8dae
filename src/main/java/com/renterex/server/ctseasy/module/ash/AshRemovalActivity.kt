/*
 * Runs a timed cleaning session that plays a bundled sound through either the loudspeaker or the
 * earpiece while vibrating, then opens a recommendation page and closes itself when playback ends.
 * Picking a tab sets which sound and buttons are shown, a click routes the audio with
 * setAudioMode, and startClean starts the player, the vibration and the once-a-second progress
 * updates. stopClean ends all three and restores the saved audio mode, and onStop calls it, so
 * leaving the screen cancels a session in progress. The companion object launches the screen only
 * when the last finished clean is more than an hour old, and otherwise goes straight to the
 * recommendation page.
 */
package com.renterex.server.ctseasy.module.ash

import ads.AdsManager.INSTANCE as AdsManager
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
import app.dialog.ConfirmStopDialog
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityAshRemovalBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import handler.WeakReferenceHandler
import util.ClickFilter
import util.PreferenceStore
import json.JsonParams
import analytics.EventTracker
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AshRemovalActivity : com.jalritec.ui.base.BaseActivity<BaseViewModel, ActivityAshRemovalBinding>(), View.OnClickListener {

    /**
     * Set by setAudioMode: true when the session routes sound to the earpiece. The completion
     * handler reads it to report "earpiece" or "speaker" as the event type.
     */
    var telephone_type = false
    /**
     * Current tab: 0 for the loudspeaker tab, 1 for the drain tab. It picks the sound file and the
     * finish title, and is reapplied by selectTab after a stop.
     */
    var select_index = 0
    private var mMediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    /**
     * Volumes saved in initView before any session raises them to maximum; onDestroy writes them
     * back.
     */
    var currentStreamVolumeMusic = 0
    var currentStreamVolumeCall = 0
    /**
     * Audio routing saved in initView; stopClean restores these two values but not the volumes.
     */
    private var originalAudioMode = AudioManager.MODE_NORMAL
    private var originalSpeakerphoneOn = false
    lateinit var audioManager: AudioManager
    private var confirmDialog: Dialog? = null
    private var deterrentDialog: ConfirmStopDialog? = null

    /**
     * True from startClean until stopClean. It turns tv_click2 into a stop button and blocks a
     * second start.
     */
    var isCleaning = false
    var source: String? = ""



    /**
     * Assigned in init, so it exists before initView and before any call to startClean.
     */
    var uiHandler: Handler


    init {
        // Refreshes the progress bar with the playback position once a second
        uiHandler = object : WeakReferenceHandler<AshRemovalActivity>(this, Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // The handler holds the activity weakly, so a message that arrives after the
                // activity is collected is dropped.
                val ref = reference.get() ?: return
                if (msg.what == 0) {
                    if (ref.mMediaPlayer != null) {
                        ref.binding.progressBar.progress = ref.mMediaPlayer!!.currentPosition
                    }
                    // Reposts itself on every tick, even while the player is null. The loop ends
                    // only through removeCallbacksAndMessages in stopClean or onDestroy.
                    ref.uiHandler.sendEmptyMessageDelayed(0, 1000)
                }
            }
        }
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_ash_removal
    }

    /**
     * Reads the launch extras, wires the click targets and shows the requested tab. It captures
     * the audio state before any click can change it, and requests the banner ad.
     */
    override fun initView() {
        source = intent.getStringExtra("source")
        val jsonObject: JSONObject = JSONObject().put("source", source)
        EventTracker.getTracker(App.getApp()).trackEvent("event_clear_dust_page_show", JsonParams.build(jsonObject))
        binding.imgBack.setOnClickListener(this)
        binding.tvClick1.setOnClickListener(this)
        binding.tvClick2.setOnClickListener(this)
        binding.flLoudspeaker.setOnClickListener(this)
        binding.flPaishui.setOnClickListener(this)
        // Reads the same key that openAshPage writes through its literal string, defaulting to the
        // loudspeaker tab.
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, 0))

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        currentStreamVolumeMusic = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        currentStreamVolumeCall = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        originalAudioMode = audioManager.mode
        originalSpeakerphoneOn = audioManager.isSpeakerphoneOn
        AdsManager.loadBannerAd(this, "dust_clean_after_standalone")
    }


    /**
     * The back key does not close the screen directly; only the dialog's stop path ends the
     * activity.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Tab frames switch tabs. tv_click1, visible only on tab 0, starts a loudspeaker session.
     * tv_click2 starts an earpiece session on tab 0, starts a drain session on tab 1, or stops a
     * running session.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.fl_loudspeaker -> {
                selectTab(0)
            }
            R.id.fl_paishui -> {
                selectTab(1)
            }
            R.id.tv_click1 -> {
                // Rapid repeat taps are dropped before any audio or state change.
                if (ClickFilter.getInstance().isFastClick(p0)) return

                // setAudioMode runs before startClean, so the sound plays at maximum music volume
                // through the speakerphone from its first moment.
                if (!isCleaning) {
                    setAudioMode(false)
                    startClean()
                    binding.tvCleaning.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    enableClick(false)
                    binding.ivShowYsq.playAnimation()
                    EventTracker.getTracker(App.getApp()).trackEvent("event_clear_dust_speaker_tab_click");
                }
            }
            R.id.tv_click2 -> {
                if (ClickFilter.getInstance().isFastClick(p0)) return

                if (!isCleaning) {
                    // On tab 0 this button chooses the earpiece. The speaker animation is hidden
                    // and the earpiece animation is shown in its place.
                    if (select_index == 0) {
                        EventTracker.getTracker(App.getApp()).trackEvent("event_clear_dust_earpiece_tab_click")
                        setAudioMode(true)
                        binding.ivShowTt.visibility = View.VISIBLE
                        binding.ivShowYsq.visibility = View.INVISIBLE
                        binding.ivShowTt.playAnimation()
                    } else {
                        EventTracker.getTracker(App.getApp()).trackEvent("event_clear_water_click");
                        setAudioMode(false)
                        binding.ivShowPs.playAnimation()
                    }
                    binding.tvCleaning.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    enableClick(false)
                    startClean()
                } else {
                    stopClean()
                    binding.tvCleaning.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.INVISIBLE
                    enableClick(true)
                    selectTab(select_index)
                }
            }
            R.id.img_back -> {
                showDeterrentDialog()
            }

        }
    }

    /**
     * Locks the tab frames during a session, so select_index cannot change while a sound is
     * playing.
     */
    private fun enableClick(enable: Boolean) {
        binding.flLoudspeaker.isEnabled = enable
        binding.flPaishui.isEnabled = enable
    }

    /**
     * A new dialog is built on each call and kept in deterrentDialog, so onDestroy can close the
     * most recent one.
     */
    fun showDeterrentDialog() {
        val dialog = ConfirmStopDialog(this)
        deterrentDialog = dialog
        // Confirming stop closes the dialog, then finishes the activity after the ad step in
        // loadInterruptAd.
        dialog.setStopListener {
            EventTracker.getTracker(App.getApp()).trackEvent("event_clear_dust_page_close")
            EventTracker.getTracker(App.getApp()).trackEvent("event_clean_cancel_dialog_confirm_click")
            dialog.close()
            loadInterruptAd()
        }
        dialog.setContinueListener {
            EventTracker.getTracker(App.getApp()).trackEvent("event_clean_cancel_dialog_cancel_click")
            dialog.close()
        }
        // The dialog is shown, and its show event tracked, only while the activity is still valid.
        if (ActivityUtils.isValid(this)) {
            dialog.show()
            EventTracker.getTracker(App.getApp()).trackEvent("event_clean_cancel_dialog_show")
        }

    }

    /**
     * The finish runs in the callback passed to AdsManager.showAdOrRun, and only if the activity
     * is still valid at that time.
     */
    private fun loadInterruptAd() {
        AdsManager.showAdOrRun(this, "dust_clean_after_standalone") {
            if (ActivityUtils.isValid(this)) {
                finish()
            }
        }

    }

    /**
     * Highlights the chosen tab and sets which animation and buttons are visible. Tab 0 shows both
     * buttons with speaker and earpiece labels; tab 1 hides tv_click1 and relabels tv_click2 as
     * the drain start. Indices other than 0 and 1 only update select_index.
     */
    private fun selectTab(index: Int) {
        select_index = index
        when (index) {
            0 -> {
                binding.tvLoudspeaker.setTextColor(Color.parseColor("#3BED91"))
                binding.viewLoudspeaker.visibility = View.VISIBLE
                binding.tvTelephoneReceiver.setTextColor(Color.parseColor("#ffffff"))
                binding.viewTelephoneReceiver.visibility = View.GONE
                binding.ivShowTt.visibility = View.INVISIBLE
                binding.ivShowPs.visibility = View.INVISIBLE
                binding.ivShowYsq.visibility = View.VISIBLE
                binding.tvClick1.visibility = View.VISIBLE
                binding.tvClick2.visibility = View.VISIBLE
                binding.tvClick1.setText(R.string.fun_ash_ysq)
                binding.tvClick2.setText(R.string.fun_ash_tt)
            }
            1 -> {
                binding.tvLoudspeaker.setTextColor(Color.parseColor("#ffffff"))
                binding.tvTelephoneReceiver.setTextColor(Color.parseColor("#3BED91"))
                binding.viewTelephoneReceiver.visibility = View.VISIBLE
                binding.viewLoudspeaker.visibility = View.GONE
                binding.ivShowTt.visibility = View.INVISIBLE
                binding.ivShowPs.visibility = View.VISIBLE
                binding.ivShowYsq.visibility = View.INVISIBLE
                binding.tvClick1.visibility = View.INVISIBLE
                binding.tvClick2.visibility = View.VISIBLE
                binding.tvClick2.setText(R.string.fun_ash_start_drain)
            }
        }
    }

    /**
     * true routes audio to the earpiece: max voice-call volume, speakerphone off, in-call mode.
     * false routes it to the loudspeaker: max music volume, speakerphone on, normal mode.
     */
    private fun setAudioMode(con: Boolean) {
        if (audioManager != null) {
            telephone_type = con

            if (con) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0)
                audioManager.isSpeakerphoneOn = false
                audioManager.setMode(AudioManager.MODE_IN_CALL)
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
                audioManager.isSpeakerphoneOn = true
                audioManager.setMode(AudioManager.MODE_NORMAL)
            }
        }
    }


    /**
     * The early return makes repeated calls during a session do nothing. A fresh MediaPlayer is
     * created for each session.
     */
    private fun startClean() {
        if (isCleaning) {
            return
        }
        binding.tvClick1.visibility = View.INVISIBLE
        binding.tvClick2.text = "停止"
        isCleaning = true
        // Tab 0 plays the speaker-cleaning sound (for both speaker and earpiece); any other tab
        // plays the drain sound.
        mMediaPlayer = MediaPlayer.create(this@AshRemovalActivity, if (select_index == 0) R.raw.speaker_cleaning else R.raw.phone_drain)
        mMediaPlayer!!.setVolume(1f, 1f)
        mMediaPlayer!!.start()
        // The progress bar is sized to the clip length in milliseconds to match the
        // currentPosition values the handler writes.
        binding.progressBar.max = mMediaPlayer!!.duration
        mMediaPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mediaPlayer: MediaPlayer?) {
                // On natural completion the player is released and the vibration cancelled here.
                // The handler loop and the audio mode are left for onStop, which runs when finish
                // takes the activity off screen.
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
                vibrator?.cancel()
                mMediaPlayer = null

                var jsonObject: JSONObject = JSONObject();
                var finishPageTitle = "";
                // The event type and page title come from the tab and from telephone_type. For
                // example, tab 0 with the earpiece reports "earpiece", and tab 1 always reports
                // "water".
                if (select_index == 0) {
                    if (telephone_type) {
                        jsonObject.put("type", "earpiece")
                    } else {
                        jsonObject.put("type", "speaker")
                    }
                    finishPageTitle = "清灰排水已完成"
                } else {
                    jsonObject.put("type", "water")
                    finishPageTitle = "手机排水已完成"
                }
                EventTracker.getTracker(App.getApp()).trackEvent("event_clear_dust_finish_page_show", JsonParams.build(jsonObject))
                //记录时间
                PreferenceStore.putLong(PRE_ASH_TIME, System.currentTimeMillis())
                RecommendPage.startRecommendSimple(
                    this@AshRemovalActivity,
                    "清灰排水",
                    finishPageTitle,
                    "",
                    FeatureType.ASH_REMOVE,
                    "event_finish_page_show",
                    "clear_dust",
                    "event_clear_dust_finish_page_close"
                )
                finish()
            }
        })

        // Repeat index 0 loops the whole pattern: wait 1000 ms, vibrate 2000 ms, wait 3000 ms,
        // vibrate 4000 ms. That makes a 10-second cycle until cancel is called.
        vibrator!!.vibrate(longArrayOf(
            1000,
            2000,
            3000,
            4000),
            0
        )

        // Starts the once-a-second progress loop, with the first update one second after the
        // start.
        uiHandler.sendEmptyMessageDelayed(0, 1000)
    }

    /**
     * Can be called with no session running, as onStop does. It pauses all three animations, stops
     * the progress loop, releases the player and resets the progress bar.
     */
    private fun stopClean() {
        binding.ivShowYsq.pauseAnimation()
        binding.ivShowTt.pauseAnimation()
        binding.ivShowPs.pauseAnimation()
        isCleaning = false
        uiHandler.removeCallbacksAndMessages(null)
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        // Puts back the mode and speakerphone state saved in initView. The raised stream volumes
        // stay until onDestroy.
        audioManager.mode = originalAudioMode
        audioManager.isSpeakerphoneOn = originalSpeakerphoneOn
        mMediaPlayer = null
        binding.progressBar.progress = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        if (deterrentDialog != null) {
            deterrentDialog?.close()
        }
        // Clears any pending progress tick, so none reaches the handler after teardown.
        uiHandler.removeCallbacksAndMessages(null)
        // Volume changes are wrapped because setStreamVolume can throw, for example under
        // do-not-disturb restrictions. A failure is only logged, and the player and vibrator
        // cleanup below still runs.
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentStreamVolumeMusic, 0)
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentStreamVolumeCall, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        if (vibrator != null) {
            vibrator!!.cancel()
        }
        mMediaPlayer = null
        if (confirmDialog != null && confirmDialog!!.isShowing()) {
            confirmDialog!!.dismiss()
        }
    }

    /**
     * Any session is cancelled when the screen is no longer visible, and the UI returns to the
     * idle state of the current tab.
     */
    override fun onStop() {
        super.onStop()
        stopClean()
        binding.tvCleaning.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        enableClick(true)
        selectTab(select_index)
    }

    companion object {
        private const val EXTRA_TAB_INDEX = "extra_tab_index"

        /**
         * Minimum gap between finished cleans: 60 minutes, that is 3,600,000 ms.
         */
        private var mScanIntervalTime: Long = TimeUnit.MINUTES.toMillis(60)

        const val PRE_ASH_TIME = "pre_ash_clean_time"

        /**
         * Entry point. If the gate has not passed, the activity is skipped and the finished
         * recommendation page opens with the same arguments the completion path uses for tab 0.
         */
        fun openAshPage(ctx: Context, source: String, tabIndex: Int = 0) {
            if (isCleanDue()) {
                val intent = Intent(ctx, AshRemovalActivity::class.java)
                intent.putExtra("source", source)
                intent.putExtra("extra_tab_index", tabIndex)
                ctx.startActivity(intent)
            } else {
                RecommendPage.startRecommendSimple(
                    ctx,
                    "清灰排水",
                    "清灰排水已完成",
                    "",
                    FeatureType.ASH_REMOVE,
                    "event_finish_page_show",
                    "clear_dust",
                    "event_clear_dust_finish_page_close"
                )
            }
        }

        // True once the scan interval has passed since the last finished clean
        fun isCleanDue(): Boolean {
            val lastTime = PreferenceStore.getLong(PRE_ASH_TIME, 0L);
            // With no saved time the default is 0, so the gap equals the current epoch time and a
            // clean is due. A clean finished 30 minutes ago gives 1,800,000 ms, which is not
            // greater than 3,600,000, so the result is false.
            val interval = System.currentTimeMillis() - lastTime
            return interval > mScanIntervalTime
        }

        /**
         * Exposed as a static method for Java callers; here the tab index has no default and must
         * be given.
         */
        @JvmStatic
        fun launch(context: Context, source: String, tabIndex: Int) {
            openAshPage(context, source, tabIndex)
        }
    }


}
