/*
 * Holds just the dictionary code to look up, as a string.
 */
package com.weldadex.network.paramvo;

/**
 * Dictionary lookup by code.
 */
public class DictParamVo {

    private String dictCode;

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
