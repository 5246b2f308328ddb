// Stand-in for the Talkfun SDK's PreDownLoad, which no registry here serves.
package com.talkfun.sdk.offline.http;

public class PreDownLoad {

    public interface OnappendDownloadListener {
        void success();

        /** code 2: the device has no room for the playback; 1: its address cannot be read. */
        void fail(int code, String message);
    }
}
