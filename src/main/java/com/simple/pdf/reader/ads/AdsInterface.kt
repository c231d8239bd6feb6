package com.simple.pdf.reader.ads

/**
 * Implemented by callers that need hooks around showing an ad.
 */
interface AdsInterface {
    fun onStart()// con tap showads start
    fun onNext()
}
