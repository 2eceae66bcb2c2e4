/*
 * Full-screen dialog whose close and OK buttons both dismiss it and then tell the listener it was
 * cancelled.
 */
package ai.prinolix.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import ai.prinolix.share.databinding.BetaDialogBaseBinding
import com.mirator.facefix.R

class ShareDialog(context: Context, private val listener: ShareDialogListener) :
    Dialog(context, R.style.Theme_PhotoEditor_DialogStyle) {

    private var binding: BetaDialogBaseBinding? = null

    /**
     * Every dismissal, whether from a button or elsewhere, reports onDismiss to the listener after
     * the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        listener.onDismiss()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BetaDialogBaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // dismiss() already calls onDismiss, so a tap on either button reports onDismiss followed
        // by onCancel.
        binding?.closeButton?.setOnClickListener {
            dismiss()
            listener.onCancel()
        }

        binding?.okButton?.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }

    interface ShareDialogListener {

        fun onCancel()

        fun onDismiss()
    }
}
