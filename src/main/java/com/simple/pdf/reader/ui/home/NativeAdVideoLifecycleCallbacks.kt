/*
 * Video callbacks for native ads that override nothing, so every default applies.
 */
package com.simple.pdf.reader.ui.home

import com.google.android.gms.ads.VideoController

class NativeAdVideoLifecycleCallbacks : VideoController.VideoLifecycleCallbacks()
