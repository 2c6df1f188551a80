/*
 * Implements Promise by storing the outcome in public fields instead of sending it anywhere. Each
 * reject overload funnels into rej, which takes a code, a message and a throwable.
 */
package com.reactlibrary.example;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

/** PromiseImpl.reject builds a WritableNativeMap directly (native); this one records instead. */
public class RecordingPromise implements Promise {
  /**
   * Plain unsynchronized fields, written by whichever thread settles the promise.
   */
  public Object value; public String code; public String message; public Throwable error; public boolean resolved, rejected;
  @Override public void resolve(Object v) { resolved = true; value = v; }
  @Override public void reject(String code, String message) { rej(code, message, null); }
  /**
   * The message comes from the throwable when one is given; a null throwable leaves it null.
   */
  @Override public void reject(String code, Throwable t) { rej(code, t == null ? null : t.getMessage(), t); }
  @Override public void reject(String code, String message, Throwable t) { rej(code, message, t); }
  /**
   * Calls t.getMessage(), so t must be non-null here.
   */
  @Override public void reject(Throwable t) { rej(null, t.getMessage(), t); }
  @Override public void reject(Throwable t, WritableMap userInfo) { rej(null, t.getMessage(), t); }
  /**
   * Each userInfo map is ignored by every overload that takes one.
   */
  @Override public void reject(String code, WritableMap userInfo) { rej(code, null, null); }
  @Override public void reject(String code, Throwable t, WritableMap userInfo) { rej(code, t == null ? null : t.getMessage(), t); }
  @Override public void reject(String code, String message, WritableMap userInfo) { rej(code, message, null); }
  @Override public void reject(String code, String message, Throwable t, WritableMap userInfo) { rej(code, message, t); }
  @Override @Deprecated public void reject(String message) { rej(null, message, null); }
  /**
   * Sets rejected without clearing resolved, so a promise resolved and then rejected shows both
   * flags true.
   */
  private void rej(String c, String m, Throwable t) { rejected = true; code = c; message = m; error = t; }
}
