package ai.prinolix.photoeditor.gallery.ui.contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContracts

/**
 * A [ActivityResultContracts.TakePicture] contract that also grants the camera application
 * read and write access to the target [Uri] the photo is saved at.
 */
class CaptureImageContract : ActivityResultContracts.TakePicture() {

    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
            .apply {
                // Lets the camera app use the output Uri; without these flags it cannot write to a
                // content Uri this app owns.
                val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                addFlags(flags)
            }
    }
}
