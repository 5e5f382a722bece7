package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendatra.applock.R
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ItemBackupFileBinding
import com.rendatra.applock.models.HiddenFile

/**
 * The vault items of the backup screen with their backup state: 0 only on the device (the cloud
 * icon uploads it), 1 only on Drive (the device icon downloads it), 2 on both (checked).
 */
class BackupFileAdapter(
    private val context: Context,
    private val listener: BackupFileListener
) : RecyclerView.Adapter<BackupFileAdapter.BackupFileViewHolder>() {

    private val listBackupFile: ArrayList<HiddenFile> = arrayListOf()

    interface BackupFileListener {
        fun onClickBackupFile(hiddenFile: HiddenFile, position: Int)
        fun onClickUpload(hiddenFile: HiddenFile, position: Int)
        fun onClickDownload(hiddenFile: HiddenFile, position: Int)
    }

    companion object {
        fun isText(hiddenFile: HiddenFile) = hiddenFile.fileCategory in listOf("categoryContact", "categoryNote", "categoryLink")

        /** The title for contacts, notes and links, the original file name otherwise. */
        fun nameOf(hiddenFile: HiddenFile): String = if (isText(hiddenFile)) hiddenFile.fileTitle else hiddenFile.fileOriginName

        fun iconOf(hiddenFile: HiddenFile) = when (hiddenFile.fileCategory) {
            "categoryImage" -> R.drawable.ic_image_default
            "categoryVideo" -> R.drawable.ic_video_default
            "categoryAudio" -> R.drawable.ic_audio_file
            "categoryContact" -> R.drawable.ic_contact
            "categoryNote" -> R.drawable.ic_note
            else -> R.drawable.ic_link
        }
    }

    class BackupFileViewHolder(val binding: ItemBackupFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupFileViewHolder =
        BackupFileViewHolder(ItemBackupFileBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: BackupFileViewHolder, position: Int) {
        val hiddenFile = listBackupFile[position]
        val binding = holder.binding
        binding.tvTextFileName.text = nameOf(hiddenFile)
        binding.tvContent.text = if (isText(hiddenFile)) Utils.getFullFormattedDate(context, hiddenFile.fileDate)
        else "${FileUtils.getFormattedFileSize(context, hiddenFile.fileSize)}  |  ${Utils.getFullFormattedDate(context, hiddenFile.fileDate)}"
        val icon = iconOf(hiddenFile)
        if (hiddenFile.thumbnail != null) {
            Glide.with(context).load(hiddenFile.thumbnail).placeholder(icon).error(icon).into(binding.ivFileIcon)
        } else {
            binding.ivFileIcon.setImageResource(icon)
        }
        binding.ivVideo.visibility = if (hiddenFile.fileCategory == "categoryVideo") View.VISIBLE else View.GONE
        val state = hiddenFile.fileBackupState
        binding.ivLocal.setImageResource(if (state == Constants.BACKUP_STATE_CLOUD) R.drawable.ic_local_red else R.drawable.ic_local)
        binding.ivCloud.setImageResource(if (state == Constants.BACKUP_STATE_LOCAL) R.drawable.ic_backup_red else R.drawable.ic_upload_cloud)
        binding.ivChecked.visibility = if (state == Constants.BACKUP_STATE_LOCAL_CLOUD) View.VISIBLE else View.INVISIBLE
        binding.ivLocal.setOnClickListener {
            if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_CLOUD) listener.onClickDownload(hiddenFile, holder.layoutPosition)
        }
        binding.ivCloud.setOnClickListener {
            if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL) listener.onClickUpload(hiddenFile, holder.layoutPosition)
        }
        binding.clFile.setOnClickListener { listener.onClickBackupFile(hiddenFile, holder.layoutPosition) }
        binding.tvDivider.visibility = if (position == listBackupFile.size - 1) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount(): Int = listBackupFile.size

    fun setItems(list: List<HiddenFile>) {
        listBackupFile.clear()
        listBackupFile.addAll(list)
        notifyDataSetChanged()
    }

    fun getListBackupFile(): List<HiddenFile> = listBackupFile

    fun getItem(position: Int): HiddenFile? = listBackupFile.getOrNull(position)

    fun updateItem(position: Int, hiddenFile: HiddenFile) {
        listBackupFile[position] = hiddenFile
        notifyItemChanged(position)
    }

    fun removeItem(position: Int) {
        listBackupFile.removeAt(position)
        notifyItemRemoved(position)
        // From the row before, so a new last row is rebound and hides its divider.
        val from = maxOf(position - 1, 0)
        notifyItemRangeChanged(from, listBackupFile.size - from)
    }
}
