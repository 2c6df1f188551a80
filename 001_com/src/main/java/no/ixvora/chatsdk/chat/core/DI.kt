/*
 * Builds a standalone Koin container for the chat SDK and stores it in MyIsolatedKoinContext and
 * LifecycleVars, so the SDK resolves dependencies from it and not from any global Koin. Four
 * modules cover storage and config, HTTP clients and APIs, use cases, and view models. Each
 * definition body looks up its dependencies through MyIsolatedKoinContext rather than its own
 * scope. Koin runs these bodies lazily, on first resolution, so setup must have assigned koin
 * before anything is resolved.
 */
package no.ixvora.chatsdk.chat.core

import android.app.Application
import kotlinx.coroutines.Dispatchers
import no.ixvora.chatsdk.chat.KindlySDKConfig
import no.ixvora.chatsdk.chat.data.FileStore
import no.ixvora.chatsdk.chat.domain.DeleteLogUseCase
import no.ixvora.chatsdk.chat.domain.GetDownloadLinkLogsUseCase
import no.ixvora.chatsdk.chat.domain.GetSettingsUseCase
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.domain.cache.SettingsEventsFlow
import no.ixvora.chatsdk.chat.presentation.chat.ChatViewModel
import no.ixvora.chatsdk.chat.presentation.downloadscreen.DownloadConversationViewModel
import no.ixvora.chatsdk.chat.presentation.language.LanguageViewModel
import no.ixvora.chatsdk.chat.presentation.mainscreen.MainScreenViewModel
import no.ixvora.chatsdk.chat.presentation.settings.SettingViewModel
import no.ixvora.chatsdk.chat.sdk.data.api.AuthGenerator
import no.ixvora.chatsdk.chat.sdk.data.api.AuthInterceptor
import no.ixvora.chatsdk.chat.sdk.data.api.NetworkCalls
import no.ixvora.chatsdk.chat.sdk.data.api.provideApi
import no.ixvora.chatsdk.chat.sdk.data.api.provideOkHttpClient
import no.ixvora.chatsdk.chat.sdk.data.api.provideOkHttpClientWithoutInterceptor
import no.ixvora.chatsdk.chat.sdk.data.api.provideRetrofit
import no.ixvora.chatsdk.chat.sdk.data.api.provideSettingsApi
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars
import no.ixvora.chatsdk.chat.sdk.data.core.Session
import no.ixvora.chatsdk.chat.sdk.data.store.LocalDataStore
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.get
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object DI {
    fun setup(application: Application) {
        // koinApplication creates a container that is not registered as the global Koin instance,
        // which is why it has to be stored by hand below.
        val koinApp = application.run {
           koinApplication {
                androidContext(this@run)
                modules(frameworkModule, networkModule, useCaseModule, vmModule)
            }
        }
        // Both holders get the same Koin instance, so objects reached through either one share the
        // same singles.
        MyIsolatedKoinContext.koin = koinApp.koin
        LifecycleVars.koin = koinApp.koin
    }
}

val frameworkModule = module {
    single {
        LocalDataStore(androidContext())
    }
    // The dispatcher is registered once as Dispatchers.IO, so every dispatcher argument resolved
    // below is the IO dispatcher.
    single { Dispatchers.IO }
    single { SettingsEventsFlow() }
    // botKey and languageCode are read from the config only when this single is first created, and
    // the values are kept for the life of the container.
    single {
        CacheSettings(
            MyIsolatedKoinContext.get<KindlySDKConfig>().botKey,
            MyIsolatedKoinContext.get<KindlySDKConfig>().languageCode
        )
    }
    single { FileStore(context = MyIsolatedKoinContext.get()) }
    single {
        // The config receives the container itself, so it can resolve further objects from it.
        KindlySDKConfig(koin = MyIsolatedKoinContext.getKoin())
    }
    single {
        Session()
    }
}

val networkModule = module {
    single {
        AuthInterceptor(
            localDataStore = MyIsolatedKoinContext.get(),
            authGenerator = MyIsolatedKoinContext.get()
        )
    }
    // There are two OkHttpClient singles, told apart by qualifier: ClientWith is built from an
    // argument resolved from the container, and ClientWithout takes none.
    single(qualifier = named("ClientWith")) {
        provideOkHttpClient(MyIsolatedKoinContext.get())
    }
    single(qualifier = named("ClientWithout")) {
        provideOkHttpClientWithoutInterceptor()
    }
    // Each Retrofit is paired with one client: retroAuth sits on ClientWith and retroOnly on
    // ClientWithout. provideApi uses retroAuth and provideSettingsApi uses retroOnly, so settings
    // requests go through the client built without that argument.
    single(qualifier = named("retroAuth")) {
        provideRetrofit(MyIsolatedKoinContext.getKoin().get(qualifier = named("ClientWith")))
    }
    single(qualifier = named("retroOnly")) {
        provideRetrofit(MyIsolatedKoinContext.getKoin().get(qualifier = named("ClientWithout")))
    }
    single {
        provideApi(MyIsolatedKoinContext.getKoin().get(qualifier = named("retroAuth")))
    }
    single {
        provideSettingsApi(MyIsolatedKoinContext.getKoin().get(qualifier = named("retroOnly")))
    }
    single {
        NetworkCalls(
            coroutineDispatcher = MyIsolatedKoinContext.get(),
            session = MyIsolatedKoinContext.get()
        )
    }
}

val useCaseModule = module {
    // ChatManager is a factory, so each resolution makes a new instance. The AuthGenerator single
    // keeps the one it got when it was first created, and the use cases each get their own.
    factory {
        ChatManager(
            koin = MyIsolatedKoinContext.getKoin(),
            dispatcher = MyIsolatedKoinContext.get(),
            fileStore = MyIsolatedKoinContext.get(),
            config = MyIsolatedKoinContext.get(),
            session = MyIsolatedKoinContext.get(),
            networkCalls = MyIsolatedKoinContext.get(),
            cacheSettings = MyIsolatedKoinContext.get()
        )
    }

    single {
        AuthGenerator(
            chatManager = MyIsolatedKoinContext.get(),
            dispatcher = MyIsolatedKoinContext.get(),
            localDataStore = MyIsolatedKoinContext.get(),
            config = MyIsolatedKoinContext.get(),
        )
    }

    // The use cases are factories, so each one gets a fresh ChatManager.
    factory {
        DeleteLogUseCase(
            dispatcher = MyIsolatedKoinContext.get(),
            chatManager = MyIsolatedKoinContext.get()
        )
    }
    factory {
        GetDownloadLinkLogsUseCase(
            chatManager = MyIsolatedKoinContext.get(),
            dispatcher = MyIsolatedKoinContext.get(),
            fileStore = MyIsolatedKoinContext.get()
        )
    }
    factory {
        GetSettingsUseCase(
            chatManager = MyIsolatedKoinContext.get(),
            cacheSettings = MyIsolatedKoinContext.get(),
            dispatcher = MyIsolatedKoinContext.get()
        )
    }
}
val vmModule = module {
    // ChatViewModel is a single, so one instance lasts as long as the container, unlike the
    // factory view models below, which are new on each get.
    single {
        ChatViewModel(
            chatManager = MyIsolatedKoinContext.get(),
            settingsCache = MyIsolatedKoinContext.get(),
            cacheSettings = MyIsolatedKoinContext.get(),
            store = MyIsolatedKoinContext.get()
        )
    }
    factory {
        DownloadConversationViewModel(
            downloadChatUseCase = MyIsolatedKoinContext.get()
        )
    }
    factory {
        SettingViewModel(
            useCase = MyIsolatedKoinContext.get(),
            settingsCache = MyIsolatedKoinContext.get()
        )
    }
    factory {
        MainScreenViewModel(
            cacheSettings = MyIsolatedKoinContext.get(),
            settingsObserver = MyIsolatedKoinContext.get(),
            settingsCache = MyIsolatedKoinContext.get<CacheSettings>(),
            chatManager = MyIsolatedKoinContext.get()
        )
    }
    factory {
        LanguageViewModel(
            cacheSettings = MyIsolatedKoinContext.get(),
            settingsEventsFlow = MyIsolatedKoinContext.get(),
        )
    }
}
