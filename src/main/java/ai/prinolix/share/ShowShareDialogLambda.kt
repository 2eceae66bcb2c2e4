package ai.prinolix.share

class ShowShareDialogLambda(val obj: ShareFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        // Keeps the dialog on the fragment, which also acts as its listener.
        obj.shareDialog = ShareDialog(obj.requireContext(), obj)
        obj.shareDialog?.show()

    }
}
