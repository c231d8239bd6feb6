// Stand-in for the document SDK's persistent storage handler (com.artifex.sonui.h). The project
// only creates it and registers it with Utilities.setPersistentStorage.
package com.artifex.sonui

class h
