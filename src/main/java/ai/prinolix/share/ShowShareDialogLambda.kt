/*
 * Builds a ShareDialog listening to the fragment, stores it there, then shows it.
 */
package ai.prinolix.share

class ShowShareDialogLambda(val fragment: ShareFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        fragment.shareDialog = ShareDialog(fragment.requireContext(), fragment)
        fragment.shareDialog?.show()

    }
}
