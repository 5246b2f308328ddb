// Stand-in for the Baijiayun player SDK's HttpException, which no registry here serves.
package com.baijiayun.network;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
