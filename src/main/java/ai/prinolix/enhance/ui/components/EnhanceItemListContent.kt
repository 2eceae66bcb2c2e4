/*
 * Shows the given models as equal-width tappable items in one row, and sends each tap to either
 * the lock handler or the selection handler.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.enhance.models.EnhanceModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.EnhanceItemListContent(
    models: List<EnhanceModel>,
    enabled: Boolean,
    onSelected: (EnhanceModel) -> Unit,
    onLocked: (EnhanceModel) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        for (model in models) {
            // With weight(1f) on every item, the row's width is split evenly, so three models each
            // get a third.
            ModelItem(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // When not enabled, only premium models go to onLocked, so enabled=false
                        // with premium=false still calls onSelected.
                        if (!enabled && model.premium) onLocked(model) else onSelected(model)
                    },
                model = model,
                unlocked = enabled
            )
        }
    }
}
