package com.galrotro.android.sdk.user

/** A call that needs a signed-in user was made while signed out. */
class UserNotAuthenticatedException : IllegalStateException("No user is signed in")
