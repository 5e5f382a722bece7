/*
 * Loads the device's contacts into a searchable list where one contact can be chosen, and saves
 * the chosen contact through HiddenFileHelper when the hide button is tapped. Loading and hiding
 * run in IO coroutines, then switch to the main thread to toggle the loading overlay and update
 * views, but only while Utils.isActivityValid passes. The adapter calls back into this activity on
 * selection and search changes, which keeps selectedFile and selectedPosition in step and restyles
 * the hide button. A successful hide sets RESULT_OK, may show a warning dialog, then either shows
 * an interstitial ad or finishes; closing the ad also finishes.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.adapters.AudioAdapter
import com.rendatra.applock.adapters.ContactAdapter
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.App
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.HiddenFileHelper
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivitySelectContactBinding
import com.rendatra.applock.models.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectContactActivity : BaseActivity(),
    InterstitialAdsHelper.InterstitialAdListener,
    ContactAdapter.ContactClickListener, AudioAdapter.SearchListener {

    private lateinit var binding: ActivitySelectContactBinding
    private lateinit var adapter: ContactAdapter
    /**
     * The contact waiting to be hidden; while it is null, onClickHide does nothing.
     */
    private var selectedFile: Contact? = null
    /**
     * Adapter position of the current selection, or -1 when none, kept so the previous row can be
     * unselected when another is picked.
     */
    private var selectedPosition = -1
    /**
     * Lets showSearchBar act only once until cancelSearch resets it.
     */
    private var isSearching = false
    private lateinit var dialogHelper: DialogHelper
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        interstitialAdsHelper = InterstitialAdsHelper(this, this, this)
        dialogHelper = DialogHelper(this, this)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListFile.layoutManager = layoutManager
        adapter = ContactAdapter(this, this, this)
        binding.rvListFile.adapter = adapter
        getListContact()
        handleOnBackPressed()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The trimmed query decides both whether the clear icon shows and what the adapter
            // filters on; whitespace-only input counts as empty.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()

                if (text.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE

                } else {
                    binding.ivClearText.visibility = View.INVISIBLE
                }

                // A failing filter shows a retry toast instead of letting the exception escape the
                // text callback.
                try {
                    adapter.filter.filter(text)
                } catch (e: Exception) {
                    Toast.makeText(
                        App.getAppContext(),
                        App.getAppContext().getString(R.string.error_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        binding.ivSearch.setOnClickListener {
            showSearchBar()
        }

        binding.ivClearText.setOnClickListener {
            clearText()
        }

        binding.tvCancelSearch.setOnClickListener {
            cancelSearch()
        }

        binding.tvHide.setOnClickListener {
            onClickHide()
        }
    }

    override fun onInterstitialAdLoaded() {}

    override fun onInterstitialAdFailedToLoad() {}

    override fun onInterstitialAdOpened() {}

    /**
     * Closing the ad is what ends this screen after a successful hide when an ad was available.
     */
    override fun onInterstitialAdClosed() {
        finish()
    }

    /**
     * The activity tracks a single selection: choosing row 3 and then row 5 calls unselectItem(3)
     * before storing 5, and the hide button takes its enabled styling.
     */
    override fun onContactSelected(adapterPosition: Int, contact: Contact) {
        if (selectedPosition != -1) {
            adapter.unselectItem(selectedPosition)
        }

        selectedFile = contact
        selectedPosition = adapterPosition
        binding.tvHide.background = Utils.getDrawable(this, R.drawable.bg_button_blue)
        binding.tvHide.setTextColor(Utils.getColor(this, R.color.color_text_white))
    }

    /**
     * Restores the disabled look. The click listener stays attached, but onClickHide returns early
     * because selectedFile is now null.
     */
    override fun onContactUnselected() {
        selectedFile = null
        selectedPosition = -1
        binding.tvHide.background = Utils.getDrawable(this, R.drawable.bg_button_disable)
        binding.tvHide.setTextColor(Utils.getColor(this, R.color.colorGrey4))
    }

    /**
     * Shows the no-results overlay, which onShowSearchResults hides again when the filter finds
     * matches.
     */
    override fun onNoResultsFound() {
        binding.layoutNoResultsFound.clNoResultsFound.visibility = View.VISIBLE
    }

    override fun onShowSearchResults() {
        binding.layoutNoResultsFound.clNoResultsFound.visibility = View.INVISIBLE
    }

    private fun onClickHide() {
        // The name and number are read from the selected contact, asserted non-null, and passed to
        // HiddenFileHelper on the IO dispatcher.
        selectedFile?.let {
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
                }

                val name = it.name
                val phone = it.number
                val asyncResponse = async {
                    HiddenFileHelper.addHiddenContact(this@SelectContactActivity, name!!, phone!!)
                }
                val response = asyncResponse.await()

                withContext(Dispatchers.Main) {
                    // If the activity is no longer valid, the result is dropped and the views are
                    // left untouched.
                    if (Utils.isActivityValid(this@SelectContactActivity)) {
                        // Only Constants.RESULT_SUCCESS counts as success; any other response
                        // hides the overlay and shows the error dialog.
                        if (response == Constants.RESULT_SUCCESS) {
                            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                            // The result is set before the dialog or ad, so it is already in place
                            // when finish runs later.
                            setResult(Activity.RESULT_OK)

                            // When SharedPref asks for the warning, the ad step waits for the
                            // dialog's callback; otherwise it runs at once.
                            if (SharedPref.getInstance(this@SelectContactActivity).needShowContactWarningDialog()) {
                                DialogHelper.showContactWarningDialog(this@SelectContactActivity) {
                                    showInterstitialAd()
                                }
                            } else {
                                showInterstitialAd()
                            }
                        } else {
                            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                            dialogHelper.showErrorDialog(
                                getString(R.string.an_error_occurred),
                                getString(R.string.error_try_again)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getListContact() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }

            // FileUtils is called on the IO thread, and its contacts are copied into a new list
            // before being handed to the adapter on the main thread.
            val list = ArrayList<Contact>().apply { addAll(FileUtils.getListContact(this@SelectContactActivity)) }
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@SelectContactActivity)) {
                    adapter.setItems(list)

                    // The empty-state layout is shown only when no contacts came back.
                    if (list.size > 0) {
                        binding.layoutEmptyList.clEmptyList.visibility = View.INVISIBLE
                    } else {
                        binding.layoutEmptyList.clEmptyList.visibility = View.VISIBLE
                    }
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Without a loaded ad the activity finishes right away; with one, finishing waits for
     * onInterstitialAdClosed.
     */
    fun showInterstitialAd() {
        val ad = interstitialAdsHelper.getInterstitialAd()
        if (ad != null) {
            ad.show(this)
        } else {
            finish()
        }
    }

    private fun showSearchBar() {
        if (!isSearching) {
            isSearching = true
            binding.clSearch.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.INVISIBLE
        }
    }

    /**
     * Setting the text runs afterTextChanged, which hides the clear icon and filters again with an
     * empty query.
     */
    private fun clearText() {
        binding.etSearch.setText("")
    }

    /**
     * Leaving search mode hides the bar, brings back the search icon and clears the query.
     */
    private fun cancelSearch() {
        isSearching = false
        binding.clSearch.visibility = View.GONE
        binding.ivSearch.visibility = View.VISIBLE
        clearText()
    }

    /**
     * The back icon sends its tap through the dispatcher, so it and the system back action both
     * reach the callback below and finish the activity.
     */
    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
