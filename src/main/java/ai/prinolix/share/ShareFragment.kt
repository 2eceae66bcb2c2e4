/*
 * Wires a data-bound share sheet to ShareViewModel: the view model receives the content URI and
 * feeds the option list, and this fragment turns the view model's LiveData events into share
 * intents, the dialog and save progress. Saving as PDF asks for a destination through
 * CreateDocument and hands the chosen URI to UriResultHandler, and progress returns through
 * saveResult to showSaveState.
 */
package ai.prinolix.share

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.photoeditor.framework.utils.EventObserver
import ai.prinolix.share.databinding.ShareBaseBinding
import ai.prinolix.share.databinding.ShareBinding
import ai.prinolix.share.listing.ShareOptionAdapter
import ai.prinolix.share.models.ShareState
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.mirator.facefix.R

/**
 * Share sheet for the selected image (argument "contentUri"): share to an app, save as PDF, full
 * preview, and a close button that shows ShareDialog.
 */
class ShareFragment : BaseShareBottomSheet(), ShareDialog.ShareDialogListener {

    lateinit var analytics: AnalyticsConsumer

    val viewModel: ShareViewModel by viewModels()

    @JvmField
    var binding: ShareBaseBinding? = null

    var shareDialog: ShareDialog? = null

    val shareListAdapter by lazy { ShareOptionAdapter(viewModel) }

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires; the MIME type makes the created document a PDF.
     */
    private val saveAsPdf =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf"), UriResultHandler(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments or no contentUri, select receives null.
        viewModel.select(arguments?.getParcelable("contentUri"))
        val shareBinding = ShareBinding(null, inflater.inflate(R.layout.share_fragment, container, false))
        shareBinding.setViewModel(viewModel)
        // Using the view's lifecycle lets LiveData expressions in the layout update while the view
        // exists and stop with it.
        shareBinding.lifecycleOwner = viewLifecycleOwner
        shareBinding.shareOptionsList.adapter = shareListAdapter
        // Kept for showSaveState; once onDestroyView clears it, that method returns early.
        binding = shareBinding
        return shareBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.shareTargets.observe(viewLifecycleOwner, FunctionObserver(ShareListLambda(this)))
        viewModel.shareIntentData.observe(viewLifecycleOwner, EventObserver<Intent?> { it?.let(StartShareIntentLambda(this)) })
        viewModel.dialogEventData.observe(viewLifecycleOwner, EventObserver<Unit?> { ShowShareDialogLambda(this)(Unit) })
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver(::showSaveState))
        view.findViewById<TextView>(R.id.saveStatus)!!.setOnClickListener {
            // The millisecond timestamp gives each suggested name its own suffix, for example
            // PhotoStudio_1700000000000.pdf.
            saveAsPdf.launch("PhotoStudio_${System.currentTimeMillis()}.pdf")
        }
        view.findViewById<View>(R.id.ivPreviewTitle)!!.setOnClickListener {
            // Does nothing until a URI has been selected.
            viewModel.selectedUriData.value?.let(NavigateToPreviewLambda(this))
        }
    }

    private fun showSaveState(state: ShareState?) {
        val status = binding?.root?.findViewById<TextView>(R.id.saveStatus) ?: return
        when (state) {
            is ShareState.Saving -> status.setText(R.string.saving)
            is ShareState.Saved -> {
                status.setText(R.string.saved)
                // Queued on saveAnimation's message queue rather than run inline; nothing is
                // posted if the binding or saveAnimation is null.
                binding?.saveAnimation?.post(DeferredActionRunnable(this, 0))
            }
            is ShareState.Failed -> status.setText(R.string.something_went_wrong)
            null -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cancelling ShareDialog does nothing here, so the sheet stays open.
     */
    override fun onCancel() {
    }

    override fun onDismiss() {
        DismissFragmentLambda(this)(Unit)
    }
}
