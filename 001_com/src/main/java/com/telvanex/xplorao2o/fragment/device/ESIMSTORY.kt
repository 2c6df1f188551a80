/*
 * Enum with three cases: initInstall, management and reInstall.
 */
package com.telvanex.xplorao2o.fragment.device

enum class ESIMSTORY{
    initInstall,
    management,
    reInstall;
}
