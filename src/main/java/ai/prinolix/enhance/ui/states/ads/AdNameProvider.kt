package ai.prinolix.enhance.ui.states.ads

// Maps the reward result to a label: true = rewarded, false = dismissed, null = failed.
internal val AdNameProvider: (rewarded: Boolean?) -> String = { rewarded ->
    when (rewarded) {
        // The labels differ in case, so any exact string match must use these spellings.
        true -> "Rewarded"
        false -> "dismiss"
        null -> "failed"
    }
}
