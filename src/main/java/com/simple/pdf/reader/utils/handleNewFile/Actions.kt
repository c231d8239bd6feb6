package com.simple.pdf.reader.utils.handleNewFile

/** What an intent to CheckFileEndlessService asks (its action is the name). */
enum class Actions {
    START,
    STOP
}
