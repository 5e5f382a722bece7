/*
 * Lists contacts with their name, or a fallback string when the name is empty, and their number,
 * lets the user toggle a check mark on each, and narrows the list by name as the user searches.
 * listContactFull keeps everything given to setItems while listContact holds the rows shown, and
 * the Filter rebuilds listContact from listContactFull on each query. The two lists share the same
 * Contact objects, so check state carries across searches. Selection changes go to
 * ContactClickListener and search outcomes go to the shared AudioAdapter.SearchListener.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.applock.R
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.VnCharUtil
import com.rendatra.applock.databinding.ItemContactBinding
import com.rendatra.applock.models.Contact
import java.util.Locale

class ContactAdapter(
    private val context: Context,
    private val listener: ContactClickListener,
    private val searchListener: AudioAdapter.SearchListener
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>(), Filterable {

    /**
     * Rows currently displayed; positions passed to unselectItem index into this list.
     */
    private val listContact: MutableList<Contact> = mutableListOf()
    /**
     * Source for every filter pass; only setItems refreshes it.
     */
    private val listContactFull: MutableList<Contact> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        if (listContact.size > 0) {
            val contact = listContact[position]
            val binding = holder.binding
            // Empty names show the name_unknown string instead of a blank row.
            if (contact.name.isEmpty()) {
                binding.tvContactName.setText(R.string.name_unknown)
            } else {
                binding.tvContactName.text = contact.name
            }
            binding.tvContent.text = contact.number
            if (!contact.isChecked) {
                binding.ivChecked.visibility = View.GONE
            } else {
                binding.ivChecked.visibility = View.VISIBLE
                binding.ivChecked.setImageResource(R.drawable.ic_checked2)
            }
            // Toggles the check on the Contact itself, then notifies the listener; the reported
            // position is the one captured when this row was bound.
            binding.ivChecked.setOnClickListener {
                if (!contact.isChecked) {
                    binding.ivChecked.visibility = View.VISIBLE
                    binding.ivChecked.setImageResource(R.drawable.ic_checked2)
                    contact.isChecked = true
                    listener.onContactSelected(position, contact)
                } else {
                    LogUtil.d("adadsss", "uncheck")
                    binding.ivChecked.visibility = View.GONE
                    contact.isChecked = false
                    listener.onContactUnselected()
                }
            }
            // performClick runs the icon's listener even while the icon is GONE, so a row tap both
            // selects and unselects.
            binding.clContact.setOnClickListener {
                binding.ivChecked.performClick()
            }
        }
    }

    override fun getItemCount(): Int {
        return listContact.size
    }

    fun setItems(list: List<Contact>) {
        listContact.clear()
        listContact.addAll(list)
        listContactFull.clear()
        listContactFull.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears the check and rebinds the row so the icon hides; no onContactUnselected callback is
     * sent.
     */
    fun unselectItem(position: Int) {
        val contact = listContact[position]
        contact.isChecked = false
        listContact[position] = contact
        notifyItemChanged(position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a Filter worker thread; an empty query copies the whole full list back, and
             * both name and query are lowercased with the default locale before accent removal.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val list = mutableListOf<Contact>()
                if (charSequence.isEmpty()) {
                    list.addAll(listContactFull)
                } else {
                    // Case- and accent-insensitive substring match on the contact name
                    listContactFull.forEach { contact ->
                        if (VnCharUtil.removeAccent(
                                contact.name.lowercase(Locale.getDefault())
                            ).contains(
                                VnCharUtil.removeAccent(charSequence.toString().lowercase(Locale.getDefault()))
                            )) {
                            list.add(contact)
                        }
                    }
                }

                return FilterResults().apply {
                    values = list
                }
            }

            /**
             * Runs on the main thread; the search listener is told the outcome only after the
             * shown list has been replaced and rebound.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                listContact.clear()
                listContact.addAll(filterResults.values as MutableList<Contact>)
                notifyDataSetChanged()
                if (listContact.size == 0) {
                    searchListener.onNoResultsFound()
                } else {
                    searchListener.onShowSearchResults()
                }
            }
        }
    }

    class ContactViewHolder(val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root)

    interface ContactClickListener {
        fun onContactSelected(adapterPosition: Int, contact: Contact)
        fun onContactUnselected()
    }
}
