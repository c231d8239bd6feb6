/*
 * Waits 500 ms, then runs checkRecommendVersion only if checkRequiredVersion returns false.
 */
package com.simple.pdf.reader.ui.home

import kotlinx.coroutines.delay

internal suspend fun AllFileFragment.checkVersionAfterDelay() {
    delay(500L)
    if (!checkRequiredVersion()) {
        checkRecommendVersion()
    }
}
