/*
 * Enumerates two run states, STARTED and STOPPED, carrying no other data.
 */
package com.simple.pdf.reader.utils.handleNewFile

enum class ServiceState {
    STARTED,
    STOPPED,
}
