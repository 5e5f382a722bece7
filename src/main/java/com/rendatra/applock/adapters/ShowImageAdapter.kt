/*
 * Shows hidden images in a RecyclerView. For each row, a background coroutine decrypts the item's
 * encrypted copy from the app's external files directory into a preview file. Glide then loads
 * that preview on the main thread. Preview files act as a cache: once one exists, later binds
 * reuse it instead of decrypting again. The adapter owns its list, which setItems replaces
 * wholesale and removeItem shrinks.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.rendatra.applock.R
import com.rendatra.applock.base.Decoder
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.databinding.ItemShowImageBinding
import com.rendatra.applock.models.HiddenFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowImageAdapter(val context: Context) : RecyclerView.Adapter<ShowImageAdapter.ImageViewHolder>() {
    private val listImage = mutableListOf<HiddenFile>()

    class ImageViewHolder(val binding: ItemShowImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemShowImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val hiddenFile = getItem(position)
        // Tagging the view with the bound item lets the main-thread step below tell whether this
        // holder was recycled for another item while decryption ran.
        holder.binding.ivImage.tag = hiddenFile
        CoroutineScope(Dispatchers.IO).launch {
            val decryptedFile = File(
                FileUtils.getPreviewDirectory(context), hiddenFile.fileOriginName
            )
            // Decrypt into the preview directory only when no preview copy exists yet
            if (!decryptedFile.exists()) {
                try {
                    val encryptedFile =
                        File(context.getExternalFilesDir(""), hiddenFile.fileEncryptName)
                    val inputStream = FileInputStream(encryptedFile)
                    val outputStream = FileOutputStream(decryptedFile)

                    Decoder.decrypt(inputStream, outputStream)
                } catch (ex:java.lang.Exception) {
                    LogUtil.d("exceptionnn", ex.message)
                    // The partial output is removed because the exists check above would otherwise
                    // treat a broken file as a finished preview on every later bind.
                    decryptedFile.delete()
                }
            }

            withContext(Dispatchers.Main) {
                // This identity check drops stale results: if item 3's decryption finishes after
                // the holder was rebound to item 9, item 3's image is not drawn.
                if (holder.binding.ivImage.tag === hiddenFile) {
                    Glide.with(context).load(decryptedFile.path).apply(RequestOptions().transform(FitCenter()))
                        .placeholder(R.drawable.ic_image_default).error(R.drawable.ic_image_default)
                        .into(holder.binding.ivImage)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listImage.size
    }

    /**
     * Copies the caller's elements into the adapter's own list, so later edits to the caller's
     * list are not shown until the next call.
     */
    fun setItems(list: MutableList<HiddenFile>) {
        listImage.clear()
        listImage.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): HiddenFile {
        return listImage[position]
    }

    /**
     * The position must be in 0 until size; later items shift down by one, and only this row is
     * animated out.
     */
    fun removeItem(position: Int) {
        listImage.removeAt(position)
        notifyItemRemoved(position)
    }
}
