/*
 * Qualifier that selects the ApolloClient from getRecaptchaApolloClient.
 */
package com.telvanex.xplorao2o.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RecaptchaApi
