/*
 * Declares a FileProvider configured by the provider_path XML resource.
 */
package com.mirator.facefix.provider

import androidx.core.content.FileProvider
import com.mirator.facefix.R

class ComposeFileProvider : FileProvider(R.xml.provider_path)
