/*
 * Declares the method that Hilt's fragment component exposes for ChatFragmentUpdate;
 * Hilt_ChatFragmentUpdate casts its component to this type and calls it on the first attach.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject ChatFragmentUpdate.
 */
@OriginatingElement(
    topLevelClass = ChatFragmentUpdate.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatFragmentUpdate_GeneratedInjector {
  void injectChatFragmentUpdate(ChatFragmentUpdate chatFragmentUpdate);
}
