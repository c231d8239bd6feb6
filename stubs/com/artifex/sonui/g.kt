// Stand-in for the document SDK's data-leak handlers (com.artifex.sonui.g): the hooks that decide
// where documents may go (open in, share). Here every document may go out; the project only
// creates it and registers it with Utilities.setDataLeakHandlers.
package com.artifex.sonui

class g
