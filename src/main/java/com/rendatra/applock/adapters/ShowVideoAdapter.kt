/*
 * Lists hidden videos in a RecyclerView. Each row shows the file's stored thumbnail through Glide,
 * and its play button opens PlayVideoActivity. The activity receives only the encrypted file name
 * as an extra. The list is owned by the adapter and changes only through setItems and removeItem.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.rendatra.applock.R
import com.rendatra.applock.activities.vault.PlayVideoActivity
import com.rendatra.applock.databinding.ItemShowVideoBinding
import com.rendatra.applock.models.HiddenFile

class ShowVideoAdapter(private val context: Context) :
    RecyclerView.Adapter<ShowVideoAdapter.VideoViewHolder>() {
    private val listVideo = mutableListOf<HiddenFile>()

    class VideoViewHolder(val binding: ItemShowVideoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VideoViewHolder {
        val binding = ItemShowVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder, position: Int
    ) {
        val file = getItem(position)
        Glide.with(context).load(file.thumbnail).apply(RequestOptions().transform(FitCenter()))
            .placeholder(R.drawable.ic_image_default).error(R.drawable.ic_image_default)
            .into(holder.binding.ivThumbnail)

        // The listener captures the item bound at this moment and is replaced on every bind, so a
        // recycled row plays the video it currently shows.
        holder.binding.ivPlay.setOnClickListener {
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("extraHiddenFileEncryptedName", file.fileEncryptName)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return listVideo.size
    }

    /**
     * Copies the given elements into the adapter's own list and redraws every row, since no finer
     * change is reported.
     */
    fun setItems(list: MutableList<HiddenFile>) {
        listVideo.clear()
        listVideo.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): HiddenFile {
        return listVideo[position]
    }

    /**
     * The position must be in 0 until size; later items move up one index, so rows bound before
     * the removal still hold their old items until rebound.
     */
    fun removeItem(position: Int) {
        listVideo.removeAt(position)
        notifyItemRemoved(position)
    }
}
