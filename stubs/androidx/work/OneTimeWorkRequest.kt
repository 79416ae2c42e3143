// Stand-in for androidx.work:work-runtime-ktx (not served by the registry): the one builder
// function the code calls, on top of work-runtime's OneTimeWorkRequest.Builder.
package androidx.work

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)
