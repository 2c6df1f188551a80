/*
 * Builds the app's network clients once per application, each through a RetrofitBuilder call, and
 * hands them to Hilt. The three ApolloClient bindings share one type, so the open and recaptcha
 * ones carry qualifiers; injecting either needs the matching annotation.
 */
package com.telvanex.xplorao2o.di

import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.handler.JsonService
import com.telvanex.xplorao2o.network.RetrofitBuilder
import com.telvanex.xplorao2o.storage.AppUserData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideApiClient(appUserData: AppUserData): ApolloClient {
        return RetrofitBuilder.getApolloClient(appUserData)
    }

    /**
     * Unlike the other three providers, this one takes no AppUserData.
     */
    @Provides
    @Singleton
    @OpenApi
    fun provideOpenApiClient(): ApolloClient {
        return RetrofitBuilder.getOpenApolloClient()
    }

    @Provides
    @Singleton
    @RecaptchaApi
    fun provideRecaptchaApiClient(appUserData: AppUserData): ApolloClient {
        return RetrofitBuilder.getRecaptchaApolloClient(appUserData)
    }

    @Provides
    @Singleton
    fun provideRetrofit(appUserData: AppUserData): JsonService {
        return RetrofitBuilder.getRetrofitClient(appUserData)
    }
}
