// Stand-in for the document SDK's UI helper type com.artifex.sonui.a_2. The project only declares
// a field of this type and never creates or calls it.
package com.artifex.sonui

class a_2
