/*
 * Binds each Album to an item row showing its name, child count and a rounded, center-cropped
 * Glide thumbnail, and passes row taps to AlbumClickListener. Callers supply data through
 * setItems, which replaces the whole list and triggers a full rebind.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendatra.applock.R
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ItemAlbumBinding
import com.rendatra.applock.models.Album

class AlbumAdapter(private val context: Context, private val listener: AlbumClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; setItems copies entries into it, so later additions or
     * removals in the caller's list do not reach it.
     */
    private var listAlbum = mutableListOf<Album>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAlbumBinding.inflate(LayoutInflater.from(context), parent, false)
        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val album = listAlbum[position]
        // The cast holds because onCreateViewHolder only ever returns AlbumViewHolder.
        val binding = (holder as AlbumViewHolder).binding
        binding.tvAlbumName.text = album.name
        binding.tvChildCount.text = album.childCount.toString()

        // Placeholder and error use the same directory icon, so a missing or failed thumbnail
        // looks the same as one still loading; the corner radius is 10 dp passed through
        // Utils.dpToPx.
        Glide.with(context).load(album.thumbnailPath)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(context, 10f)))
            )
            .placeholder(R.drawable.ic_directory)
            .error(R.drawable.ic_directory)
            .into(binding.ivThumbnail)

        binding.clAlbum.setOnClickListener {
            listener.onAlbumClick(album)
        }
    }

    override fun getItemCount(): Int {
        return listAlbum.size
    }

    fun setItems(list: List<Album>) {
        listAlbum.clear()
        listAlbum.addAll(list)
        notifyDataSetChanged()
    }

    class AlbumViewHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    interface AlbumClickListener {
        fun onAlbumClick(album: Album)
    }
}
