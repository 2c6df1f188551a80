/*
 * Callable that runs one of six fixed calls, chosen by the constructor's int d, passing the stored
 * object e to that call or calling a method on it. Codes 0 to 4 select the bitmap loader, campaign
 * cache, display callbacks, installations and remote config default calls; any other value reads
 * from a ConfigStorageClient.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final /* synthetic */ class d implements Callable {
    public final /* synthetic */ int d;
    public final /* synthetic */ Object e;

    public /* synthetic */ d(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws FirebaseInstallationsException, IOException {
        int i = this.d;
        // e is cast only in the chosen branch, so an object of the wrong type fails with
        // ClassCastException when call runs, not at construction.
        Object obj = this.e;
        switch (i) {
            case 0:
                return DataSourceBitmapLoader.b((byte[]) obj);
            case 1:
                return CampaignCacheClient.a((CampaignCacheClient) obj);
            case 2:
                return DisplayCallbacksImpl.a((TaskCompletionSource) obj);
            case 3:
                return FirebaseInstallations.e((FirebaseInstallations) obj);
            case 4:
                return ((RemoteConfigComponent) obj).getDefault();
            default:
                return ((ConfigStorageClient) obj).read();
        }
    }
}
