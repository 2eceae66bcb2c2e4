/*
 * Holds the share screen's state as LiveData: the selected image, the fixed list of share targets,
 * and one-shot Event streams for share intents, dialogs, errors and save results. The fragment
 * observes these and forwards taps through ShareOptionListener, and onShareOptionClick builds an
 * ACTION_SEND intent from the current selection and posts it for the fragment to start. Jobs such
 * as SaveAsPdfJob write saveResult directly and take their Context from storage.
 */
package ai.prinolix.share

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.prinolix.photoeditor.framework.utils.Event
import ai.prinolix.share.listing.ShareOption
import ai.prinolix.share.listing.ShareOptionListener
import ai.prinolix.share.listing.ShareTarget
import ai.prinolix.share.models.ShareState
import com.mirator.facefix.R

class ShareViewModel(val storage: ShareStorage) : ViewModel(), ShareOptionListener {

    /**
     * Null until select is called; SaveAsPdfJob and the share intent both read the current value.
     */
    val selectedUriData: LiveData<Uri?>
        get() = _selectedUri
    private var _selectedUri: MutableLiveData<Uri?> = MutableLiveData()

    val subscriptionStatus: LiveData<Boolean> get() = _subscriptionStatus
    private val _subscriptionStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Five options in display order with Generic last, each pairing a ShareTarget with its icon
     * drawable.
     */
    val shareTargets = MutableLiveData(
        arrayOf(
            ShareOption(ShareTarget.Instagram, R.drawable.ic_insta),
            ShareOption(ShareTarget.Facebook, R.drawable.ic_fb),
            ShareOption(ShareTarget.WhatsApp, R.drawable.ic_whatsapp),
            ShareOption(ShareTarget.Snapchat, R.drawable.ic_snapchat),
            ShareOption(ShareTarget.Generic, R.drawable.ic_generic_share)
        ).toList()
    )

    val shareIntentData: LiveData<Event<Intent?>>
        get() = _shareIntent
    private var _shareIntent: MutableLiveData<Event<Intent?>> = MutableLiveData()

    val shareErrorState: MutableLiveData<Event<String?>> = MutableLiveData()

    val dialogEventData: LiveData<Event<Unit?>>
        get() = _dialogEvent
    @JvmField val _dialogEvent: MutableLiveData<Event<Unit?>> = MutableLiveData()

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    val saveState: MutableLiveData<Boolean> = MutableLiveData()

    val saveResult: MutableLiveData<Event<ShareState?>> = MutableLiveData()

    /** Selects the image to share, save and preview. */
    fun select(uri: Uri?) {
        _selectedUri.value = uri
    }

    /**
     * Posts the share intent for the tapped target: the selected image sent to the target's app
     * (Generic leaves the choice to the system).
     */
    override fun onShareOptionClick(target: ShareTarget) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, selectedUriData.value)
            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            target.packageName?.let(::setPackage)
        }
        _shareIntent.value = Event(intent)
    }
}
