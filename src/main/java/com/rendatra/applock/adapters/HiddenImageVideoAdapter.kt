/*
 * Shows HiddenFile records as image and video thumbnails in a single row layout, with no
 * per-category view types. setItems fills the adapter's own list, and onBindViewHolder loads each
 * thumbnail with Glide and shows a duration only for videos. A tap on a row passes the record,
 * with its position read at tap time, to the HiddenFileListener.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendatra.applock.R
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ItemImageVideoFileBinding
import com.rendatra.applock.models.HiddenFile

class HiddenImageVideoAdapter(
    private val context: Context,
    private val listener: HiddenFileListener
) : RecyclerView.Adapter<HiddenImageVideoAdapter.HiddenImageVideoViewHolder>() {

    private var listHiddenFile: ArrayList<HiddenFile> = arrayListOf()

    interface HiddenFileListener {
        fun onClickHiddenFile(hiddenFile: HiddenFile, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenImageVideoViewHolder {
        val binding =
            ItemImageVideoFileBinding.inflate(LayoutInflater.from(context), parent, false)
        return HiddenImageVideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HiddenImageVideoViewHolder, position: Int) {
        val hiddenFile = listHiddenFile[position]
        val binding = holder.binding
        binding.tvFileName.text = hiddenFile.fileOriginName
        // Any category other than "categoryImage" gets the video placeholder, which is used both
        // while loading and when the load fails.
        val placeholder = when (hiddenFile.fileCategory) {
            "categoryImage" -> R.drawable.ic_image_default
            else ->R.drawable.ic_video_default
        }
        Glide.with(context)
            .load(hiddenFile.thumbnail)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(context, 10f)))
            )
            .placeholder(placeholder)
            .error(placeholder)
            .into(binding.ivThumbnail)
        // Both branches set visibility, so a recycled row does not keep a duration left over from
        // an earlier video.
        if (hiddenFile.fileCategory == "categoryVideo") {
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDuration.text = Utils.getFormattedVideoDuration(hiddenFile.fileDuration)
        } else binding.tvDuration.visibility = View.INVISIBLE
        // The check icon is always hidden here, since this adapter keeps no selection.
        binding.ivChecked.visibility = View.INVISIBLE
        binding.clFile.setOnClickListener { listener.onClickHiddenFile(hiddenFile, holder.layoutPosition) }
    }

    override fun getItemCount(): Int {
        return listHiddenFile.size
    }

    /**
     * Copies the given elements into the adapter's own list and rebinds every row.
     */
    fun setItems(list: List<HiddenFile>) {
        listHiddenFile.clear()
        listHiddenFile.addAll(list)
        notifyDataSetChanged()
    }

    class HiddenImageVideoViewHolder(val binding: ItemImageVideoFileBinding) :
        RecyclerView.ViewHolder(binding.root)
}
