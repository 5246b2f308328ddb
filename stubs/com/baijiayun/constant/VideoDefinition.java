// Stand-in for the Baijiayun player SDK's video definitions, which no registry here serves.
package com.baijiayun.constant;

public enum VideoDefinition {
    SD, HD, SHD, _720P, _1080P, Audio
}
