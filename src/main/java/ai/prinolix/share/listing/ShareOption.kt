package ai.prinolix.share.listing

import androidx.annotation.DrawableRes

/**
 * One entry of the share list: the target and its icon (item_share_option binds both).
 */
data class ShareOption(@JvmField val type: ShareTarget, @JvmField @DrawableRes val iconRes: Int)
