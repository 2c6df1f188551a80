package no.ixvora.chatsdk.chat.core

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

object DI {
    fun setup(application: Application) {
        val koinApp = application.run {
           // koinApplication builds a private container instead of starting the global Koin, so a
           // host app using Koin does not clash with it.
           koinApplication {
                androidContext(this@run)
                modules(frameworkModule, networkModule, useCaseModule, vmModule)
            }
        }
        // Must run before any IsolatedKoinComponent or FileStore resolves a dependency, or the
        // lateinit read throws.
        MyIsolatedKoinContext.koin = koinApp.koin
    }
}
