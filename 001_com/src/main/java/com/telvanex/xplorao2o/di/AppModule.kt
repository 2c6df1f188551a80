package com.telvanex.xplorao2o.di

import android.app.Application
import android.content.Context
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.storage.UserDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module // Indicates that this is a Dagger Module.
@InstallIn(SingletonComponent::class) // Specifies that the module's dependencies live in the application component (lifecycle of the application).
class AppModule {

    // --- Provide core dependencies that rely on the Application instance ---

    /**
     * Provides the Application Context.
     * This context is tied to the application's lifecycle and is safe to use
     * in components that live longer than an activity or fragment (like Singletons).
     */
    @Provides
    @Singleton // Ensures only one instance of the application context is available.
    fun provideApplicationContext(application: Application): Context {
        // Returns the application context even if a caller passes an Application subclass, so
        // nothing here can hold an activity.
        return application.applicationContext
    }

    /**
     * Provides the PrefsManager instance.
     * Similar to the context, ensures only one instance is created for the entire app.
     * It takes the Application as a dependency, which Hilt provides.
     */
    @Provides
    @Singleton
    fun providePrefsManager(application: Application): PrefsManager {
        // Delegates to the class's own getInstance, so code that calls PrefsManager.getInstance
        // directly and code injected by Hilt use the same instance.
        return PrefsManager.getInstance(application)
    }

    /**
     * Provides the CryptoPrefsManager instance.
     * Follows the same Singleton pattern.
     */
    @Provides
    @Singleton
    fun provideCryptoPrefsManager(application: Application): CryptoPrefsManager {
        // Same delegation as PrefsManager: injected and directly fetched CryptoPrefsManager stay
        // one object.
        return CryptoPrefsManager.getInstance(application)
    }

    // --- Provide other dependencies that need Context ---

    /**
     * Provides the UserDatabase instance.
     * It requires the context qualified with @ApplicationContext.
     */
    @Provides
    @Singleton
    fun provideUserDatabase(@ApplicationContext context: Context): UserDatabase {
        // Takes the @ApplicationContext qualified Context rather than the one from
        // provideApplicationContext.
        return UserDatabase.getInstance(context)
    }
}
