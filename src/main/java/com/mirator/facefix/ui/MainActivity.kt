/*
 * Sets the activity's Compose content to MainContent inside AppTheme, passing the activity itself
 * in as a parameter.
 */
package com.mirator.facefix.ui

import activity.BaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import navigation.AppNavigator
import theme.AppTheme

class MainActivity: BaseActivity() {
    private var navigator: AppNavigator? = null
    
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            AppTheme {
                MainContent(activity = this)
            }
        }
    }
}
