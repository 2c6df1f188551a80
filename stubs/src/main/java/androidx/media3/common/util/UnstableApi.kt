// Stand-in for androidx.media3.common.util.UnstableApi (media3 not served): the opt-in marker the chat SDK names.
package androidx.media3.common.util

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
