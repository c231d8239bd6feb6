// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase): the services hang
// off it as extension properties (analytics, remoteConfig); no Firebase server can be had here.
package com.google.firebase.ktx

/** The receiver of the Firebase services' extension properties. */
object Firebase
