/*
 * outerRule runs before the Compose rule it wraps, so ComponentActivity is registered with
 * Robolectric's package manager before that rule launches it; addActivityIfNotPresent leaves an
 * existing entry alone.
 */
package ai.prinolix

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/** Runs a Compose rule in its ComponentActivity host, registered first: the app's manifest does not declare it. */
fun hostedIn(compose: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}).around(compose)
