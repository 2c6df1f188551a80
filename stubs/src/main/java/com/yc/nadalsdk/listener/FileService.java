// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.listener;

public class FileService {
    public interface Callback {
        void onProgress(int progress, int total);

        void onCompleted();

        void onFail(int code, Throwable throwable);
    }
}
