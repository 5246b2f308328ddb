// Stand-in for the Baijiayun player SDK's download states, which no registry here serves.
package com.baijiayun.download.constant;

public enum TaskStatus {
    New, Downloading, Pause, Error, Finish
}
