/*
 * A RecyclerView adapter that lists hidden audio files as rows that can be played, paused and
 * sought. Binding a local (non-cloud) row decrypts the encrypted copy into the preview directory
 * on an IO coroutine, with a loading overlay and an error dialog on failure; cloud-backed rows
 * only show a download prompt. Pressing play builds a new PlayAudio whose onPrepared callback
 * starts a Timer that moves the row's seek bar in 1% steps, and releasing the seek bar seeks to
 * that percentage of the duration. One playAudio field is shared by all rows and always holds the
 * instance from the latest play press.
 */
package com.rendatra.applock.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.applock.R
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Decoder
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.PlayAudio
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ItemPlayAudioBinding
import com.rendatra.applock.models.HiddenFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowAudioAdapter constructor(
    val context: Context,
    val activity: Activity
) : RecyclerView.Adapter<ShowAudioAdapter.PlayAudioViewHolder>() {
    /**
     * Reassigned on every play press in any row, so pause, seek and stopPlay act on the most
     * recently created player; it stays unassigned until the first play press.
     */
    lateinit var playAudio: PlayAudio
    val dialogHelper: DialogHelper

    /**
     * Backing list for all positions; setItems replaces it and removeItem shrinks it.
     */
    private val listAudio = mutableListOf<HiddenFile>()
    init {
        dialogHelper = DialogHelper(context, activity)
    }
    class PlayAudioViewHolder(binding: ItemPlayAudioBinding):
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemPlayAudioBinding = binding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayAudioViewHolder {
        return PlayAudioViewHolder(
            ItemPlayAudioBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listAudio.size
    }

    override fun onBindViewHolder(
        holder: PlayAudioViewHolder, position: Int
    ) {
        val hiddenFile = listAudio[position]
        // This path also serves as a cache: if the file already exists, decryption is skipped and
        // the existing copy is played.
        val decryptedFile = File(
            FileUtils.getPreviewDirectory(context),
            hiddenFile.fileOriginName
        )

        holder.binding.tvAudioName.text = decryptedFile.name
        // Only rows whose backup state is not cloud are decrypted and made playable here.
        if (hiddenFile.fileBackupState != Constants.BACKUP_STATE_CLOUD) {
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    holder.binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
                }
                // Set to RESULT_SUCCESS when the file already exists or decryption finishes, and
                // to RESULT_FAIL on any exception.
                var resultCode: Int =
                    try {
                        if (!decryptedFile.exists()) {
                            val encryptedFile = File(
                                context.getExternalFilesDir(""),
                                hiddenFile.fileEncryptName
                            )

                            Decoder.decrypt(
                                FileInputStream(encryptedFile),
                                FileOutputStream(decryptedFile)
                            )

                        }
                        Constants.RESULT_SUCCESS
                    }
                    catch (exception: Exception) {
                        LogUtil.d("exceptionnn", exception.message)
                        // Deleting the partial output stops the exists() check from accepting a
                        // half-written file on the next bind, so decryption is retried.
                        decryptedFile.delete()
                        Constants.RESULT_FAIL
                    }

                withContext(Dispatchers.Main) {
                    holder.binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                    if (resultCode == Constants.RESULT_FAIL) {
                        dialogHelper.showErrorDialog(
                            context.getString(R.string.an_error_occurred),
                            context.getString(R.string.error_try_again)
                        )
                    }
                }
            }
            // These run at once on the main thread while the coroutine is still working, so the
            // play button shows before decryption completes.
            holder.binding.clPlay.visibility = View.VISIBLE
            holder.binding.tvDownloadToViewFile.visibility = View.INVISIBLE
        } else {
            holder.binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
            holder.binding.clPlay.visibility = View.INVISIBLE
            holder.binding.tvDownloadToViewFile.visibility = View.VISIBLE
        }

        //get play animation
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.button_click_infinite)

        // Per-bind state captured by both this row's seek listener and its play listener; duration
        // stays 0 until onPrepared runs for this row.
        var duration = 0
        var updateProgressTimer: Timer? = null
        holder.binding.sbDuration.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // With no known duration, the thumb snaps back to 0 instead of seeking.
                if (duration == 0) {
                    seekBar.progress = 0
                } else {
                    // Maps percent to milliseconds, e.g. duration 180000 ms and progress 25 gives
                    // 180000 * 25 / 100 = 45000 ms.
                    val milisWantToSeek = (duration * seekBar.progress / 100)
                    try {
                        playAudio.seekTo(milisWantToSeek)
                    } catch (exception: Exception) {
                        LogUtil.d("exceptionnn", exception.message)
                    }
                    holder.binding.tvProgress.text =
                        Utils.getFormattedVideoDuration(milisWantToSeek.toLong())
                }
            }
        })

        //play audio
        holder.binding.ivPlay.setOnClickListener {
            // Each press creates a fresh player, so the length check below sees a new instance.
            playAudio = PlayAudio(
                context,
                object : PlayAudio.PlayAudioListener {
                    override fun onFinishedPlayAudio() {
                        holder.binding.ivAudio.clearAnimation()
                        holder.binding.ivPause.visibility = View.INVISIBLE
                        holder.binding.ivPlay.visibility = View.VISIBLE
                        updateProgressTimer?.cancel()
                        holder.binding.sbDuration.progress = 0
                        holder.binding.tvProgress.text = "00:00"
                    }

                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                        duration = mediaPlayer!!.duration
                        LogUtil.d("asssssssss", "" + duration)
                        holder.binding.tvDuration.text = "/" + Utils.getFormattedVideoDuration(duration.toLong())
                        // Chosen so about 100 ticks span the track: 180000 ms gives a 1800 ms
                        // period, and 1234 ms gives ceil(12.34) = 13 ms.
                        val period = ceil(duration / 100.0).toLong()
                        // Cancels any earlier timer for this row before a new one starts, so two
                        // timers never advance the same bar.
                        updateProgressTimer?.cancel()
                        updateProgressTimer = Timer()
                        updateProgressTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                activity.runOnUiThread {
                                    LogUtil.d("asssssssss", "running")
                                    // The bar advances by tick count, not by real position; once
                                    // period * progress reaches the duration (at most about 100
                                    // ticks), the timer cancels itself.
                                    if (period * holder.binding.sbDuration.progress < duration) {
                                        try {
                                            // Ticks that happen while paused leave both the bar
                                            // and the text unchanged, so a paused track keeps its
                                            // place.
                                            if(mediaPlayer.isPlaying) {
                                                holder.binding.tvProgress.text =
                                                    Utils.getFormattedVideoDuration((mediaPlayer.currentPosition.toLong()))
                                                holder.binding.sbDuration.progress += 1
                                            }
                                        } catch (exception: java.lang.Exception) {
                                            LogUtil.d(
                                                "asssssssss",
                                                "err " + exception.message
                                            )
                                        }
                                    } else {
                                        updateProgressTimer?.cancel()
                                    }
                                }
                            }
                        }, 0, period)
                    }
                }
            )

            holder.binding.ivAudio.startAnimation(animation)
            holder.binding.ivPause.visibility = View.VISIBLE
            holder.binding.ivPlay.visibility = View.INVISIBLE
            // A length of -1 starts playback of the decrypted file; any other value resumes
            // instead.
            if (playAudio.length == -1) {
                playAudio.playAudio(decryptedFile, false)
            } else {
                playAudio.resume()
            }
        }

        //pause audio
        holder.binding.ivPause.setOnClickListener {
            // The timer keeps running while paused, but its isPlaying check keeps progress from
            // moving.
            holder.binding.ivAudio.clearAnimation()
            holder.binding.ivPause.visibility = View.INVISIBLE
            holder.binding.ivPlay.visibility = View.VISIBLE
            playAudio.pause()
        }
    }

    /**
     * Replaces the whole list and rebinds every row, which also resets the per-row duration and
     * timer references.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<HiddenFile>) {
        listAudio.clear()
        listAudio.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Needs a prior play press so that playAudio is assigned.
     */
    fun stopPlay() {
        playAudio.stopPlay()
    }

    /**
     * Rebinding the row resets its views and installs fresh listeners with duration back at 0.
     */
    fun onFinishedPlayAudio(position: Int) {
        notifyItemChanged(position);
    }

    /**
     * The position must be a valid index, or removeAt throws before any notification is sent.
     */
    fun removeItem(position: Int) {
        listAudio.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Reads straight from the backing list, so it reflects the latest setItems or removeItem.
     */
    fun getItem(position: Int): HiddenFile {
        return listAudio[position]
    }
}
